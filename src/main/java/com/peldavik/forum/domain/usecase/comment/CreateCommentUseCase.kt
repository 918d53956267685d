/*
 * Creates a comment on a post. The CreateComment value is split into post id, content and media,
 * which go to the repository, and the created Comment comes back as an Observable.
 */
package com.peldavik.forum.domain.usecase.comment

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.forum.domain.entity.comment.Comment
import com.peldavik.forum.domain.entity.common.Media
import com.peldavik.forum.domain.repository.CommentRepository
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CreateCommentUseCase @Inject constructor(
    private val repository: CommentRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Comment, CreateCommentUseCase.CreateComment>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor
) {
    override fun build(param: CreateComment): Observable<Comment> {
        // Fields are passed in the order the repository call expects. Content and media are
        // forwarded without checks, so empty text or an empty media list go through as given.
        return repository.createComment(param.postId, param.content, param.media).toObservable()
    }

    /**
     * Groups the three inputs so the use case can take one param type.
     */
    data class CreateComment(
        val postId: String,
        val content: String,
        val media: List<Media>
    )
}
