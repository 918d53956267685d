/*
 * Runs repository.findOrCreate(payload) through the base class's resuming path. A 401 refreshes
 * the token and retries once, a 429 waits with growing backoff, and the DirectMessage reaches the
 * observer on the observer scheduler.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.FindOrCreateDirectMessageRequestInterface
import com.peldavik.chat.data.persistences.repositories.DirectMessageRepository
import com.peldavik.chat.domain.DirectMessage
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver

class FindOrCreateDirectMessage(
    val repository: DirectMessageRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(
        observer: DisposableObserver<DirectMessage>,
        payload: FindOrCreateDirectMessageRequestInterface
    ) {
        runObservableWithErrorResumeNext(observer, repository.findOrCreate(payload))
    }
}
