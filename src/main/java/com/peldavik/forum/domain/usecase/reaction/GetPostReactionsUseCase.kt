/*
 * Loads the per-emoji reaction counts for one post, whose id is the String parameter, and tags
 * each count with that id before emitting the list.
 */
package com.peldavik.forum.domain.usecase.reaction

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.forum.domain.entity.reaction.ReactionCount
import com.peldavik.forum.domain.repository.ReactionRepository
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetPostReactionsUseCase @Inject constructor(
    private val repository: ReactionRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<List<ReactionCount>, String>(compositeDisposable, threadExecutor, postThreadExecutor) {

    override fun build(param: String): Observable<List<ReactionCount>> {
        // Each ReactionCount is changed in place so that its postId equals the requested id; for
        // example, param "p1" gives every item the postId "p1". An empty list passes through
        // unchanged.
        return repository.getReactionCountPost(param).toObservable().map { reactions ->
            reactions.forEach { it.postId = param }
            reactions
        }
    }
}
