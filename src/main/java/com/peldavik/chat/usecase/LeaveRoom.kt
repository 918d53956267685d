/*
 * Leaves the room with roomId through RoomRepository.leaveRoom, the counterpart of JoinRoom, and
 * delivers the Boolean result to the observer.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.RoomRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class LeaveRoom(
    val repository: RoomRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(observer: DisposableObserver<Boolean>, roomId: String) {
        runObservableWithErrorResumeNext(observer, repository.leaveRoom(roomId))
    }

}
