/*
 * Requests rooms from RoomRepository.getRoomList with the caller's params and emits SearchRoom
 * values to the observer via runObservableWithErrorResumeNext.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.domain.SearchRoom
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetRooms(
    val repository: RoomRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    /**
     * The observer takes a SearchRoom, not a list, so results come back inside that wrapper type.
     */
    fun execute(observer: DisposableObserver<SearchRoom>, params: Map<String, String>) {
        runObservableWithErrorResumeNext(observer, repository.getRoomList(params))
    }

}
