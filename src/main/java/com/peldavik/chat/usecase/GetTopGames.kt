/*
 * Loads top games from GameRepository for the given params and hands that call, with the caller's
 * observer, to runObservable.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.GameRepository
import com.peldavik.chat.domain.Game
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetTopGames(
    val repository: GameRepository,
    compositeDisposable: CompositeDisposable,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {
    fun execute(observer: DisposableObserver<List<Game>>, params: Map<String, String>) {
        // Like GetRegions, this uses runObservable rather than the error-resume variant.
        runObservable(observer, repository.getTopGames(params))
    }
}
