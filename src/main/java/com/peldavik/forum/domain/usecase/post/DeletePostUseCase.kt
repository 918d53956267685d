/*
 * Deletes a post by its id. It emits the same Post the caller passed in, so callers can tell which
 * item was removed.
 */
package com.peldavik.forum.domain.usecase.post

import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.forum.domain.repository.PostRepository
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeletePostUseCase @Inject constructor(
    private val repository: PostRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Post, Post>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor
) {
    override fun build(param: Post): Observable<Post> {
        // map discards the repository's result and returns param. An error from deletePost still
        // propagates instead.
        return repository.deletePost(param.id).toObservable().map { param }
    }
}
