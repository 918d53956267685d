/*
 * Fetches the whole badge list from BadgeRepository with no arguments, and runs the
 * List<BadgeData> stream with the caller's observer through the base class's runObservable.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.api.badge.BadgeData
import com.peldavik.chat.data.persistences.repositories.BadgeRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetListBadge(
        val repository: BadgeRepository,
        compositeDisposable: CompositeDisposable,
        observerScheduler: Scheduler) : BaseUseCase(compositeDisposable, observerScheduler) {
    fun execute(observer: DisposableObserver<List<BadgeData>>) {
        // Uses the same BadgeRepository type as GetBadgesUsers, but this query needs no request
        // payload.
        return runObservable(observer, repository.getListBadge())
    }
}
