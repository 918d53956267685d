/*
 * Removes a room admin. execute passes roomId and the RemoveRoomAdminRequest to
 * RoomRepository.removeRoomAdmin and hands the resulting Boolean stream and the observer to
 * runObservableWithErrorResumeNext.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.api.room.RemoveRoomAdminRequest
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class RemoveRoomAdmin(
    val repository: RoomRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    /**
     * Unlike the participant use cases, roomId precedes the payload here, and that order is
     * carried straight through to removeRoomAdmin.
     */
    fun execute(
        observer: DisposableObserver<Boolean>,
        roomId: String,
        payload: RemoveRoomAdminRequest
    ) {
        runObservableWithErrorResumeNext(
            observer,
            repository.removeRoomAdmin(roomId, payload)
        )
    }
}
