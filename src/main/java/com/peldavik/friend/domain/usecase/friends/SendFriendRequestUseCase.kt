/*
 * Sends a friend request through the repository, as an ObservableUseCase that takes a
 * SendFriendsRequest payload and emits a Boolean.
 */
package com.peldavik.friend.domain.usecase.friends

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.friend.data.payload.api.friends.SendFriendsRequest
import com.peldavik.friend.domain.repository.FriendsRepository
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton it hands the same CompositeDisposable and executors to the superclass for every
 * caller.
 */
@Singleton
class SendFriendRequestUseCase @Inject constructor(
    private val repository: FriendsRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, SendFriendsRequest>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor
) {

    /**
     * The payload is forwarded as given to sendFriendsRequest, which runs when build is invoked.
     * toObservable adapts its result for the superclass's Observable contract.
     */
    override fun build(param: SendFriendsRequest): Observable<Boolean> {
        return repository.sendFriendsRequest(param).toObservable()
    }
}
