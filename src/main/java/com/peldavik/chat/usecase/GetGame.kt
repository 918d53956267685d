/*
 * Fetches a single Game by id from DGGameRepository and runs it with the caller's observer through
 * the base class's runObservable.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.DGGameRepository
import com.peldavik.chat.domain.Game
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetGame(
        val repository: DGGameRepository,
        compositeDisposable: CompositeDisposable,
        observerScheduler: Scheduler) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(observer: DisposableObserver<Game>, id: String) {
        // Unlike GetGames, this reads from DGGameRepository and uses the non-resuming runner.
        return runObservable(observer, repository.getGameById(id))
    }
}
