/*
 * Fetches a StatusRoomJoined result by calling RoomRepository.statusJoinedRoomById with a map of
 * parameters, then passes that stream and the observer to runObservableWithErrorResumeNext.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.domain.StatusRoomJoined
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class StatusJoinedRoomById(
    val repository: RoomRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    /**
     * The map is passed unchanged, so any required keys are decided by the repository and not
     * checked here.
     */
    fun execute(
        observer: DisposableObserver<StatusRoomJoined>,
        params: Map<String, String>
    ) {
        runObservableWithErrorResumeNext(
            observer,
            repository.statusJoinedRoomById(params)
        )
    }
}
