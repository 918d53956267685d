/*
 * Mutes the room with roomId through RoomRepository.muteRoom and delivers the Boolean outcome to
 * the observer.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.RoomRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class MuteRoom(
    val repository: RoomRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    /**
     * Unlike MuteDirectMessage, the target here is a bare roomId rather than a request payload.
     */
    fun execute(observer: DisposableObserver<Boolean>, roomId: String) {
        runObservableWithErrorResumeNext(observer, repository.muteRoom(roomId))
    }

}
