/*
 * Loads the regions list from GameRepository for the given params and delivers it to the caller's
 * observer through BaseUseCase.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.GameRepository
import com.peldavik.chat.domain.Region
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetRegions(
    val repository: GameRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    fun execute(observer: DisposableObserver<List<Region>>, params: Map<String, String>) {
        // Uses runObservable rather than the runObservableWithErrorResumeNext call made by most of
        // the use cases alongside it.
        runObservable(observer, repository.getRegions(params))
    }
}
