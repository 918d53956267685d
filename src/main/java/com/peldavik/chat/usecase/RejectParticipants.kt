/*
 * Rejects room participants by sending the request payload and roomId to
 * RoomParticipantRepository.reject, then giving the Boolean stream and the observer to
 * runObservableWithErrorResumeNext from BaseUseCase.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.RejectRoomParticipantsRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class RejectParticipants(
    val repository: RoomParticipantRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    /**
     * The payload comes before roomId here, matching the argument order of reject, while
     * RemoveRoomAdmin takes roomId first.
     */
    fun execute(
        observer: DisposableObserver<Boolean>,
        payload: RejectRoomParticipantsRequestInterface,
        roomId: String
    ) {
        runObservableWithErrorResumeNext(
            observer,
            repository.reject(payload, roomId)
        )
    }
}
