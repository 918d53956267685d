/*
 * Unblocks a user by passing the BlockUserRequest to BlockRepository.unBlockUser. It mirrors
 * BlockUserUseCase in structure and differs only in the repository method it calls. The Boolean
 * result becomes an Observable for ObservableUseCase, which gets the disposable container and
 * executors.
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
class UnBlockUserUseCase @Inject constructor(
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
        // The stream emits the Single's one Boolean and then completes, or it emits that Single's
        // error.
        return repository.unBlockUser(param).toObservable()
    }
}
