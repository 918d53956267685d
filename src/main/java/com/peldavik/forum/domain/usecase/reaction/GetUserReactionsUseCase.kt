/*
 * Requests the list of user reactions on a post. The post id and an extra string map are bundled
 * into one object because build accepts a single parameter.
 */
package com.peldavik.forum.domain.usecase.reaction

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.forum.domain.entity.reaction.Reaction
import com.peldavik.forum.domain.repository.ReactionRepository
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetUserReactionsUseCase @Inject constructor(
    private val repository: ReactionRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<List<Reaction>, GetUserReactionsUseCase.PostReaction>(compositeDisposable, threadExecutor, postThreadExecutor) {

    override fun build(param: PostReaction): Observable<List<Reaction>> {
        return repository.getUserListReaction(param.postId, param.param).toObservable()
    }

    /**
     * Both fields go to getUserListReaction as they are. This class never reads or checks the
     * map's entries, so an empty map is passed on as well.
     */
    data class PostReaction(
        val postId: String,
        val param: Map<String, String>
    )
}
