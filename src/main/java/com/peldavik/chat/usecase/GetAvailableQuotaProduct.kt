package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.ChatBotRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import s40.b_2

class GetAvailableQuotaProduct(
        val repository: ChatBotRepository,
        compositeDisposable: b_2,
        observerScheduler: Scheduler) : BaseUseCase(compositeDisposable, observerScheduler) {

    /**
     * The repository call is evaluated first, so getAvailableroduct(slug) runs even if the helper
     * never subscribes.
     */
    fun execute(observer: DisposableObserver<Int>, slug: String) {
        return runObservableWithErrorResumeNext(observer, repository.getAvailableroduct(slug))
    }
}
