/*
 * Updates a room by forwarding the payload and roomId to RoomRepository.updateRoom and handing the
 * Boolean stream, with the observer, to runObservableWithErrorResumeNext.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.UpdateRoomRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class UpdateRoom(
    val repository: RoomRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    /**
     * The payload precedes roomId here, which is the reverse of RemoveRoomAdmin and
     * StatusNotificationRoom, even though they use the same RoomRepository.
     */
    fun execute(
        observer: DisposableObserver<Boolean>,
        payload: UpdateRoomRequestInterface,
        roomId: String
    ) {
        runObservableWithErrorResumeNext(
            observer,
            repository.updateRoom(payload, roomId)
        )
    }
}
