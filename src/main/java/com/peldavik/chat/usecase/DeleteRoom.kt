/*
 * Runs repository.deleteRoom(roomId) through the base class's retrying path and delivers its
 * Boolean to the observer on the observer scheduler, recovering once from 401 or 429.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.RoomRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver

class DeleteRoom(
    val repository: RoomRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(observer: DisposableObserver<Boolean>, roomId: String) {
        runObservableWithErrorResumeNext(observer, repository.deleteRoom(roomId))
    }

}
