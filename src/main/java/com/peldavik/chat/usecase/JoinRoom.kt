/*
 * Joins the room with the given roomId through RoomRepository.joinRoom and delivers a Boolean to
 * the observer.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.RoomRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class JoinRoom(
    val repository: RoomRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(observer: DisposableObserver<Boolean>, roomId: String) {
        runObservableWithErrorResumeNext(observer, repository.joinRoom(roomId))
    }

}
