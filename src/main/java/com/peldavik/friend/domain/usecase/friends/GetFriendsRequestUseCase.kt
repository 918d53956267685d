/*
 * Fetches pending friend requests as a ListFriends through the repository, as an ObservableUseCase
 * whose input is a String-to-String map.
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
 * It shares its input and output types with GetMyFriendsUseCase but is a separate singleton with
 * its own injected dependencies.
 */
@Singleton()
class GetFriendsRequestUseCase @Inject constructor(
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
     * The map is forwarded whole to getFriendsRequest. Its keys and values are not read or checked
     * here, so an empty map also goes through.
     */
    override fun build(param: Map<String, String>): Observable<ListFriends> {
        return repository.getFriendsRequest(param).toObservable()
    }
}
