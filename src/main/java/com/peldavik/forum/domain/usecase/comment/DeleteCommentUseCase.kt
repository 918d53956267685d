/*
 * Deletes a comment by id through the repository. The Boolean result is exposed as an Observable
 * for the ObservableUseCase base.
 */
package com.peldavik.forum.domain.usecase.comment

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.forum.domain.repository.CommentRepository
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeleteCommentUseCase @Inject constructor(
    private val repository: CommentRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, String>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor
) {
    override fun build(param: String): Observable<Boolean> {
        // No extra state is kept, so repeated calls each hit the repository.
        return repository.deleteComment(param).toObservable()
    }
}
