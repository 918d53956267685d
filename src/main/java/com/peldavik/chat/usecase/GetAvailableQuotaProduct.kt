/*
 * Passes a slug to ChatBotRepository.getAvailableroduct and hands the resulting Int stream, with
 * the caller's observer, to the base class's runObservableWithErrorResumeNext.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.ChatBotRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetAvailableQuotaProduct(
        val repository: ChatBotRepository,
        compositeDisposable: CompositeDisposable,
        observerScheduler: Scheduler) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(observer: DisposableObserver<Int>, slug: String) {
        // The repository is asked for a new stream on every execute call, before the base class
        // receives it.
        return runObservableWithErrorResumeNext(observer, repository.getAvailableroduct(slug))
    }
}
