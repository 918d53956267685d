/*
 * Wraps MessageRepository.deleteMessageRoom as an observable use case that yields a Boolean for a
 * delete request. Apart from the repository, the class keeps no state; the disposables and both
 * executors are passed to the base class.
 */
package com.peldavik.chat.domain.usecase.message

import com.peldavik.chat.data.payload.contracts.DeleteMessageRequestInterface
import com.peldavik.chat.repository.MessageRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor

// this class is used for delete message at specific room / channel
class DeleteMessageUseCase(
        private val repository: MessageRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
): ObservableUseCase<Boolean, DeleteMessageRequestInterface>(compositeDisposable, threadExecutor, postThreadExecutor) {

    /**
     * Forwards the request object untouched; any checks on its fields rest with the repository.
     */
    override fun build(param: DeleteMessageRequestInterface) = repository.deleteMessageRoom(param)
}
