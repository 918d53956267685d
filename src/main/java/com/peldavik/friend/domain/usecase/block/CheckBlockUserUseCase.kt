/*
 * Wraps the repository's block-status check as an ObservableUseCase from BlockFriendRequest to a
 * Boolean result.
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
 * One shared instance; the CompositeDisposable and both executors go to ObservableUseCase unchanged.
 */
@Singleton()
class CheckBlockUserUseCase @Inject constructor(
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
     * This takes the same request type as the block and unblock use cases, so one
     * BlockFriendRequest value can feed all three. checkBlockUser is invoked here at build time
     * with the request as given, and its result is converted with toObservable.
     */
    override fun build(param: BlockFriendRequest): Observable<Boolean> {
        return repository.checkBlockUser(param).toObservable()
    }
}
