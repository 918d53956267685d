/*
 * Fetches a single post's detail for a string parameter and exposes it as an Observable, handing
 * the disposable container and both executors to the base class.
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
class GetPostUseCase @Inject constructor(
  private val repository: PostRepository,
  compositeDisposable: CompositeDisposable,
  threadExecutor: ThreadExecutor,
  postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Post, String>(compositeDisposable, threadExecutor, postThreadExecutor) {

  /**
   * The parameter is passed unchanged to getDetailPost, and toObservable adapts the repository's
   * result for the base class.
   */
  override fun build(param: String): Observable<Post> =
    repository.getDetailPost(param).toObservable()
}
