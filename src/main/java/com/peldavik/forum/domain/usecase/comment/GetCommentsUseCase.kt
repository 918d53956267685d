/*
 * Fetches the comments of a post using a caller-supplied query map. The result comes back as a
 * list.
 */
package com.peldavik.forum.domain.usecase.comment

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.forum.domain.entity.comment.Comment
import com.peldavik.forum.domain.repository.CommentRepository
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetCommentsUseCase @Inject constructor(
    private val repository: CommentRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<List<Comment>, Map<String, String>>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor
) {
    override fun build(param: Map<String, String>): Observable<List<Comment>> {
        // The map is forwarded unchanged. Unlike the paginated use cases, no "page" key is added
        // here, so any paging must already be in param.
        return repository.getCommentPost(param).toObservable()
    }
}
