/*
 * Turns one reaction update request into either a create call or a delete call on the reaction
 * repository, and exposes the resulting Post as an Observable. The base use case receives the
 * disposable container and both executors, and this class supplies only build.
 */
package com.peldavik.forum.domain.usecase.reaction

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.forum.data.payload.api.reaction.UpdatePostReactionRequest
import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.forum.domain.repository.ReactionRepository
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import android.text.TextUtils
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CreateOrDeletePostReactionUseCase @Inject constructor(
    private val repository: ReactionRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Post, UpdatePostReactionRequest>(compositeDisposable, threadExecutor, postThreadExecutor) {

    // With an emoji id the reaction is created, without one it is removed.
    override fun build(param: UpdatePostReactionRequest): Observable<Post> {
        // TextUtils.isEmpty is true for both null and "", so an emojiId of null or "" takes the
        // delete branch. The !! on the next line depends on this check having already ruled out
        // null.
        return if (!TextUtils.isEmpty(param.emojiId)) {
            repository.createReactionPost(param.postId, param.emojiId!!).toObservable()
        } else {
            repository.deleteReactionPost(param.postId).toObservable()
        }
    }
}
