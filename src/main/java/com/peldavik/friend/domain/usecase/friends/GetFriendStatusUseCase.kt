/*
 * Looks up the friendship status for one String key through the repository and emits it as a
 * Friends value, as an ObservableUseCase.
 */
package com.peldavik.friend.domain.usecase.friends

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.friend.domain.entity.friends.Friends
import com.peldavik.friend.domain.repository.FriendsRepository
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope, so the executors and CompositeDisposable passed to the superclass are shared by
 * every caller.
 */
@Singleton
class GetFriendStatusUseCase @Inject constructor(
    private val repository: FriendsRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Friends, String>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor
) {

    /**
     * The String goes to checkFriendStatus unchanged. This class neither maps nor filters the
     * returned Friends value.
     */
    override fun build(param: String): Observable<Friends> {
        return repository.checkFriendStatus(param).toObservable()
    }
}
