/*
 * Reverses a suspension. execute forwards the payload and roomId to
 * RoomParticipantRepository.unsuspend and hands the Boolean stream, with the observer, to
 * runObservableWithErrorResumeNext.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.UnSuspendedRoomParticipantRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class UnsuspendParticipants(
    val repository: RoomParticipantRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    /**
     * Mirrors SuspendParticipants with the same argument order and differs only in the payload
     * type and the repository method.
     */
    fun execute(
        observer: DisposableObserver<Boolean>,
        payload: UnSuspendedRoomParticipantRequestInterface,
        roomId: String
    ) {
        runObservableWithErrorResumeNext(
            observer,
            repository.unsuspend(payload, roomId)
        )
    }
}
