/*
 * Fetches a StatusRoomJoined result through RoomRepository.statusJoinedRoomByUniqueId. It follows
 * the same flow as StatusJoinedRoomById, and only the repository method differs.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.domain.StatusRoomJoined
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class StatusJoinedRoomByUniqueId(
    val repository: RoomRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    /**
     * Both lookups take a Map<String, String>, so nothing at compile time stops a caller from
     * passing params built for the other one.
     */
    fun execute(
        observer: DisposableObserver<StatusRoomJoined>,
        params: Map<String, String>
    ) {
        runObservableWithErrorResumeNext(
            observer,
            repository.statusJoinedRoomByUniqueId(params)
        )
    }
}
