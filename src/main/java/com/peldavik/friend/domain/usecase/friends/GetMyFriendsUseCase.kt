/*
 * Loads the user's friend list as a ListFriends through the repository, as an ObservableUseCase
 * that takes a String-to-String map.
 */
package com.peldavik.friend.domain.usecase.friends

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.friend.domain.entity.friends.ListFriends
import com.peldavik.friend.domain.repository.FriendsRepository
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance per component, shared by all callers.
 */
@Singleton()
class GetMyFriendsUseCase @Inject constructor(
    private val repository: FriendsRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<ListFriends, Map<String, String>>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor
) {

    /**
     * This differs from GetFriendsRequestUseCase only in calling getFriends. The map passes
     * unchanged, and the repository call is made when build runs.
     */
    override fun build(param: Map<String, String>): Observable<ListFriends> {
        return repository.getFriends(param).toObservable()
    }
}
