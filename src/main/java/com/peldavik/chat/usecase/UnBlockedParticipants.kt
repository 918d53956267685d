/*
 * Unblocks participants by passing the payload to RoomParticipantRepository.unBlocked and handing
 * the Boolean stream, with the observer, to runObservableWithErrorResumeNext.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.UnBlockUserParticipantsRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class UnBlockedParticipants(
    val repository: RoomParticipantRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    /**
     * Unlike the other participant use cases here, no roomId is taken, and unBlocked receives the
     * payload alone.
     */
    fun execute(
        observer: DisposableObserver<Boolean>,
        payload: UnBlockUserParticipantsRequestInterface
    ) {
        runObservableWithErrorResumeNext(
            observer,
            repository.unBlocked(payload)
        )
    }
}
