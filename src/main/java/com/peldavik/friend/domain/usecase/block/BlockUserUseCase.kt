/*
 * Turns the repository's block-user call into an ObservableUseCase that takes a BlockFriendRequest
 * and emits a Boolean. This class adds only build, and the ObservableUseCase superclass keeps the
 * disposable container and both executors.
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
 * One instance per component, so every caller shares this CompositeDisposable and both executors,
 * which pass to ObservableUseCase unchanged.
 */
@Singleton()
class BlockUserUseCase @Inject constructor(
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
     * The request goes to blockUser unchanged and unchecked. The repository method runs as soon as
     * build is called, and toObservable only adapts the stream it returns into the Observable type
     * that build must return.
     */
    override fun build(param: BlockFriendRequest): Observable<Boolean> {
        return repository.blockUser(param).toObservable()
    }
}
