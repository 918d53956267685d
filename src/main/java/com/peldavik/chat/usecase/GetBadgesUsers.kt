/*
 * Fetches profiles for a badge request by passing the payload to BadgeRepository.getUsersBadges,
 * then hands the List<Profile> stream and the caller's observer to the base class's runObservable.
 */
package com.peldavik.chat.usecase

import com.peldavik.chat.data.payload.api.badge.GetBadgeUsersRequest
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.data.persistences.repositories.BadgeRepository
import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver
import io.reactivex.disposables.CompositeDisposable

class GetBadgesUsers(
        val repository: BadgeRepository,
        compositeDisposable: CompositeDisposable,
        observerScheduler: Scheduler) : BaseUseCase(compositeDisposable, observerScheduler) {
    fun execute(observer: DisposableObserver<List<Profile>>, payload: GetBadgeUsersRequest) {
        // Uses runObservable rather than the error-resuming runner that several sibling use cases
        // call; how the two differ is decided in BaseUseCase.
        return runObservable(observer, repository.getUsersBadges(payload))
    }
}
