/*
 * Wraps the repository's clear-unread-friend-request call as an ObservableUseCase that needs no
 * input and emits a Boolean.
 */
package com.peldavik.friend.domain.usecase.friends

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.friend.domain.repository.FriendsRepository
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import params.NoParams

/**
 * Singleton scope means all callers share this instance and its CompositeDisposable.
 */
@Singleton()
class DeleteCountFriendRequestUseCase @Inject constructor(
    private val repository: FriendsRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, NoParams>(compositeDisposable, threadExecutor, postThreadExecutor) {

    /**
     * The param is ignored. NoParams only fills the base type's input slot, and every call to
     * clearUnreadFriendRequest is made without arguments.
     */
    override fun build(param: NoParams): Observable<Boolean> {
        return repository.clearUnreadFriendRequest().toObservable()
    }
}
