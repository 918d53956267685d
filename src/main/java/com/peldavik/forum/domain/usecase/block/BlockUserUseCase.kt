/*
 * Blocks a user by sending the given BlockUserRequest to BlockRepository.blockUser. The Boolean
 * result is exposed as an Observable, so the call fits ObservableUseCase. The disposable container
 * and executors are handed to that base class. @Singleton gives one instance per injection scope.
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
class BlockUserUseCase @Inject constructor(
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
        // toObservable emits the Single's one Boolean and then completes, or it forwards the
        // Single's error.
        return repository.blockUser(param).toObservable()
    }
}
