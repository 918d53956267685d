/*
 * Sends the payload to repository.createCustomGame through runObservableWithErrorResumeNext. The
 * Game result reaches the observer scheduler after at most one token-refresh or backoff retry, and
 * a 400 completes without a result.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.contracts.CreateCustomGameRequestInterface
import com.peldavik.chat.data.persistences.repositories.GameRepository
import com.peldavik.chat.domain.Game
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver

class CreateCustomGame(
    val repository: GameRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(
        observer: DisposableObserver<Game>,
        payload: CreateCustomGameRequestInterface
    ) {
        runObservableWithErrorResumeNext(observer, repository.createCustomGame(payload))
    }
}
