/*
 * Looks up user profiles for a badge query as an ObservableUseCase whose input is a
 * GetBadgeUsersRequest. The base class receives the disposable container and both executors, and
 * build only hands over the repository stream for that request.
 */
package com.peldavik.chat.domain.usecase.badge_user

import com.peldavik.chat.data.payload.api.badge.GetBadgeUsersRequest
import com.peldavik.chat.data.payload.db.entities.Profile
import com.peldavik.chat.data.persistences.repositories.BadgeRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase

import executor.PostThreadExecutor
import executor.ThreadExecutor

import io.reactivex.Observable

import io.reactivex.disposables.CompositeDisposable

class GetUsersBadgeUseCase(
    private val repository: BadgeRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<List<Profile>, GetBadgeUsersRequest>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor
) {

    override fun build(param: GetBadgeUsersRequest): Observable<List<Profile>> {
        // The request object is forwarded unchanged; any filtering or paging it carries is applied
        // by the repository.
        return repository.getUsersBadges(param)
    }

}
