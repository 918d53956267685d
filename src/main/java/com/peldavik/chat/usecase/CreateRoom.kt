/*
 * Runs repository.createRoom(payload) through the base class's resuming path and delivers the
 * ChatRoom on the observer scheduler. A 400 reply completes the observer with no item instead of
 * an error.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.CreateRoomRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.chat.domain.ChatRoom
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver

class CreateRoom(
    val repository: RoomRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(observer: DisposableObserver<ChatRoom>, payload: CreateRoomRequestInterface) {
        runObservableWithErrorResumeNext(observer, repository.createRoom(payload))
    }

}
