/*
 * Suspends room participants. execute sends the payload and roomId to
 * RoomParticipantRepository.suspend and passes the resulting Boolean stream, with the observer, to
 * runObservableWithErrorResumeNext.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.SuspendedRoomParticipantRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class SuspendParticipants(
    val repository: RoomParticipantRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    /**
     * The (payload, roomId) order matches RejectParticipants, UnbanParticipants and
     * UnsuspendParticipants, which call the same repository type.
     */
    fun execute(
        observer: DisposableObserver<Boolean>,
        payload: SuspendedRoomParticipantRequestInterface,
        roomId: String
    ) {
        runObservableWithErrorResumeNext(
            observer,
            repository.suspend(payload, roomId)
        )
    }
}
