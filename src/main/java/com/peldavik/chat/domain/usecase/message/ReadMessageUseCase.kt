/*
 * Marks messages as read by forwarding a read request to MessageRepository.readMessageRoom, with a
 * Boolean as the declared result type.
 */
package com.peldavik.chat.domain.usecase.message

import com.peldavik.chat.data.payload.contracts.ReadMessageRequestInterface
import com.peldavik.chat.repository.MessageRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor

/**
 * Only the repository is stored; the other three arguments go to ObservableUseCase.
 */
class ReadMessageUseCase(
        private val repository: MessageRepository,
        compositeDisposable: CompositeDisposable,
        threadExecutor: ThreadExecutor,
        postThreadExecutor: PostThreadExecutor
): ObservableUseCase<Boolean, ReadMessageRequestInterface>(compositeDisposable, threadExecutor, postThreadExecutor) {

    /**
     * The request object is passed through as given.
     */
    override fun build(param: ReadMessageRequestInterface) = repository.readMessageRoom(param)
}
