/*
 * Runs repository.checkBlocked(payload) through runObservableWithErrorResumeNext, so auth and
 * rate-limit errors are recovered once before the observer sees them. The BlockUser result arrives
 * on the observer scheduler, and dispose() cancels the subscription.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.BlockUserParticipantsRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import com.peldavik.chat.domain.BlockUser
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver

class CheckBlockedParticipants(
    val repository: RoomParticipantRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    fun execute(
        observer: DisposableObserver<BlockUser>,
        payload: BlockUserParticipantsRequestInterface
    ) {
        runObservableWithErrorResumeNext(observer, repository.checkBlocked(payload))
    }
}
