/*
 * Runs repository.blocked(payload) through the base class's resuming path, so a 401 triggers a
 * token refresh and one retry, and the Boolean result reaches the observer on the observer
 * scheduler.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.BlockUserParticipantsRequestInterface
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver

class BlockedParticipants (
    val repository: RoomParticipantRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler){
    fun execute(observer: DisposableObserver<Boolean>, payload : BlockUserParticipantsRequestInterface){
        runObservableWithErrorResumeNext(observer, repository.blocked(payload))
    }
}
