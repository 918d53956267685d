/*
 * Marks mentions as read through the channel repository's readMention and types the use case's
 * result as Boolean.
 */
package com.peldavik.chat.domain.usecase.message

import com.peldavik.chat.data.payload.contracts.ReadMentionMessageRequestInterface
import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor

/**
 * Only the repository is stored; the disposable container and executors go straight to the base
 * constructor.
 */
class ReadMentionsMessageUseCase(
    private val repository: ChannelRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, ReadMentionMessageRequestInterface>(compositeDisposable, threadExecutor, postThreadExecutor) {

    /**
     * Forwards the request unchanged; no checks are made here.
     */
    override fun build(param: ReadMentionMessageRequestInterface) = repository.readMention(param)
}
