/*
 * Loads a page of posts: queryParam copies the caller's filter map and adds a page number taken
 * from the base class's pagination state, and build sends that map to the repository.
 */
package com.peldavik.forum.domain.usecase.post

import com.peldavik.commons.domain.usecase.base.PaginatedUseCase
import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.forum.domain.repository.PostRepository
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import app.format.orDefault
import io.reactivex.Observable
import javax.inject.Inject
import app.paging.PagedResult
import pagination.PaginationUtils
import app.usecase.UseCaseParam

class GetPostsUseCase @Inject constructor(
  private val repository: PostRepository,
  compositeDisposable: CompositeDisposable,
  threadExecutor: ThreadExecutor,
  postThreadExecutor: PostThreadExecutor
) : PaginatedUseCase<List<Post>, Map<String, String>>(compositeDisposable, threadExecutor, postThreadExecutor) {

  override fun queryParam(param: UseCaseParam<Map<String, String>>): Map<String, String> {
    // The payload is copied into a new mutable map, so the caller's map is left untouched; the
    // page key is written after the copy, so it replaces any page entry in the payload.
    val queryParam = mutableMapOf<String, String>()
    queryParam.putAll(param.payload)
    queryParam["page"] = PaginationUtils.currentPage(pagination, param.isResetPage).orDefault(1).toString()

    return queryParam
  }

  override fun build(param: UseCaseParam<Map<String, String>>): Observable<PagedResult<List<Post>>> =
    repository.getPosts(queryParam(param)).toObservable()
}
