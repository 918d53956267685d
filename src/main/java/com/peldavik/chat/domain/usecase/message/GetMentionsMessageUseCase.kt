/*
 * Fetches the mention list by passing a mention request to the channel repository rather than a
 * message repository. Apart from the repository, the class keeps no state; the disposable
 * container and both executors go straight to ObservableUseCase.
 */
package com.peldavik.chat.domain.usecase.message

import com.peldavik.chat.data.payload.contracts.GetMentionMessageRequestInterface
import com.peldavik.chat.data.persistences.repositories.ChannelRepository
import com.peldavik.chat.domain.Mention
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor

/*
Use case class for get mentioned list
*/
class GetMentionsMessageUseCase(
    private val repository: ChannelRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<List<Mention>, GetMentionMessageRequestInterface>(compositeDisposable, threadExecutor, postThreadExecutor) {

    /**
     * The request is forwarded unchanged to getMentions, and the inferred return type comes from
     * that call.
     */
    override fun build(param: GetMentionMessageRequestInterface) = repository.getMentions(param)
}
