/*
 * Lists games from GameRepository by querying it with a string parameter map, then runs the
 * List<Game> stream through the base class's error-resuming runner.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.GameRepository
import com.peldavik.chat.domain.Game
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetGames(
        val repository: GameRepository,
        compositeDisposable: CompositeDisposable,
        observerScheduler: Scheduler) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(observer: DisposableObserver<List<Game>>, params: Map<String, String>) {
        // Each call asks the repository for a new stream, so repeated calls do not reuse an
        // earlier result.
        return runObservableWithErrorResumeNext(observer, repository.getGames(params))
    }
}
