/*
 * Turns the repository's unblock call into an ObservableUseCase from BlockFriendRequest to
 * Boolean, built the same way as the block use case.
 */
package com.peldavik.friend.domain.usecase.block

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.friend.data.payload.api.block.BlockFriendRequest
import com.peldavik.friend.domain.repository.BlockRepository
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped like the block and check use cases, so all callers share its CompositeDisposable.
 */
@Singleton()
class UnBlockUserUseCase @Inject constructor(
    private val repository: BlockRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, BlockFriendRequest>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor
) {

    /**
     * The request is forwarded with no checks, so any validation of its contents has to happen in
     * the repository or earlier. unBlockUser runs when build is called, not when a subscriber
     * arrives.
     */
    override fun build(param: BlockFriendRequest): Observable<Boolean> {
        return repository.unBlockUser(param).toObservable()
    }
}
