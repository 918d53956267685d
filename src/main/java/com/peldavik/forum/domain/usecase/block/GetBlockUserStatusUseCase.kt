/*
 * Asks BlockRepository.checkBlockUser whether the user in the BlockUserRequest is blocked. The
 * request type is the same one used for blocking and unblocking. The Boolean answer is exposed as
 * an Observable for ObservableUseCase, which receives the disposable container and executors.
 */
package com.peldavik.forum.domain.usecase.block

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.forum.data.payload.api.block.BlockUserRequest
import com.peldavik.forum.domain.repository.BlockRepository

import executor.PostThreadExecutor
import executor.ThreadExecutor

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

import io.reactivex.disposables.CompositeDisposable

@Singleton
class GetBlockUserStatusUseCase @Inject constructor(
    private val repository: BlockRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, BlockUserRequest>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor
) {
    override fun build(param: BlockUserRequest): Observable<Boolean> {
        // The resulting stream emits exactly one Boolean and then completes, or it emits one
        // error.
        return repository.checkBlockUser(param).toObservable()
    }
}
