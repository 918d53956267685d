/*
 * Lists GamePlatform entries from DGGameRepository using a string parameter map, and runs the
 * stream with the caller's observer through the base class's runObservable.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.persistences.repositories.DGGameRepository
import com.peldavik.chat.domain.GamePlatform
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetPlatforms(
        val repository: DGGameRepository,
        compositeDisposable: CompositeDisposable,
        observerScheduler: Scheduler) : BaseUseCase(compositeDisposable, observerScheduler) {

    fun execute(observer: DisposableObserver<List<GamePlatform>>, params: Map<String, String>) {
        // The params map is forwarded without changes, and an empty map is passed on as it is.
        return runObservable(observer, repository.getPlatforms(params))
    }
}
