/*
 * Loads the full badge list as an ObservableUseCase with no input, since its parameter type is
 * Unit. The disposable container and the two executors are passed to the base class, and build
 * only supplies the repository stream.
 */
package com.peldavik.chat.domain.usecase.badge_user

import com.peldavik.chat.data.payload.api.badge.BadgeData
import com.peldavik.chat.data.persistences.repositories.BadgeRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase

import executor.PostThreadExecutor
import executor.ThreadExecutor

import io.reactivex.Observable

import io.reactivex.disposables.CompositeDisposable

class GetBadgesUseCase(
    private val repository: BadgeRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
): ObservableUseCase<List<BadgeData>, Unit>(compositeDisposable, threadExecutor, postThreadExecutor) {
    override fun build(param: Unit): Observable<List<BadgeData>> {
        // The Unit parameter is ignored, so every build returns the repository's getListBadge
        // stream as it is.
        return repository.getListBadge()
    }
}
