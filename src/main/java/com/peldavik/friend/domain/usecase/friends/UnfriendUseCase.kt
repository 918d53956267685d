/*
 * Removes a friend through the repository, as an ObservableUseCase that takes a String and emits a
 * Boolean.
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

/**
 * Singleton scope, shared like the other friend use cases.
 */
@Singleton()
class UnfriendUseCase @Inject constructor(
    private val repository: FriendsRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, String>(compositeDisposable, threadExecutor, postThreadExecutor) {

    /**
     * The String is passed unchanged to deleteFriend. This class adds no checks, retries or result
     * mapping around that call.
     */
    override fun build(param: String): Observable<Boolean> {
        return repository.deleteFriend(param).toObservable()
    }
}
