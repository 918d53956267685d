/*
 * Fetches one GamePlatform by id from DGGameRepository and runs the stream with the caller's
 * observer through the base class's runObservable.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.DGGameRepository
import com.peldavik.chat.domain.GamePlatform
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetPlatform(
        val repository: DGGameRepository,
        compositeDisposable: CompositeDisposable,
        observerScheduler: Scheduler) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(observer: DisposableObserver<GamePlatform>, id: String) {
        // Pairs with GetPlatforms, which reads a list of platforms from the same repository.
        return runObservable(observer, repository.getPlatformById(id))
    }
}
