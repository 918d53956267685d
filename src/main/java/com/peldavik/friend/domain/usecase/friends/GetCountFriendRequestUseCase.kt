/*
 * Reads the unread friend-request count from the repository as an ObservableUseCase with no input
 * that emits an Int.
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
 * One shared instance per component, like the other use cases here.
 */
@Singleton()
class GetCountFriendRequestUseCase @Inject constructor(
    private val repository: FriendsRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Int, NoParams>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor
) {

    /**
     * NoParams is not read. The repository's unreadFriendRequest result is adapted with
     * toObservable, so the Int reaches callers as the repository produced it, without clamping or
     * defaults.
     */
    override fun build(param: NoParams): Observable<Int> {
        return repository.unreadFriendRequest().toObservable()
    }
}
