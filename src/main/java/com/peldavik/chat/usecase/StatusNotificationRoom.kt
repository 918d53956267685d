/*
 * Updates a room's notification status. It forwards roomId and an
 * UpdateStatusNotificationRoomRequest to RoomRepository.updateStatusNotificationRoom, then hands
 * the Boolean stream and the observer to runObservableWithErrorResumeNext.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.api.room.UpdateStatusNotificationRoomRequest
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class StatusNotificationRoom(
    val repository: RoomRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    /**
     * roomId comes first, as in RemoveRoomAdmin and as in the repository method called below.
     */
    fun execute(
        observer: DisposableObserver<Boolean>,
        roomId: String,
        payload: UpdateStatusNotificationRoomRequest
    ) {
        runObservableWithErrorResumeNext(
            observer,
            repository.updateStatusNotificationRoom(roomId, payload)
        )
    }
}
