/*
 * Runs repository.checkRoomJoinStatus(roomId) through the base class's retrying path and hands its
 * String result to the observer on the observer scheduler, with one recovery attempt for 401 or
 * 429.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.RoomRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver

class CheckRoomJoinStatus (
    val repository: RoomRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(
        observer: DisposableObserver<String>,
        roomId: String
    ) {
        runObservableWithErrorResumeNext(observer, repository.checkRoomJoinStatus(roomId))
    }

}
