/*
 * Loads the current user's posts page by page. The caller's query map is copied with a page number
 * taken from the base class's pagination state. The copy is passed to the repository, whose result
 * comes back as a PagedResult of posts.
 */
package com.peldavik.forum.domain.usecase.post

import com.peldavik.commons.domain.usecase.base.PaginatedUseCase
import com.peldavik.forum.domain.entity.post.Post
import com.peldavik.forum.domain.repository.PostRepository
import io.reactivex.disposables.CompositeDisposable
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import app.paging.PagedResult
import pagination.PaginationUtils
import app.usecase.UseCaseParam
import app.format.orZero
import app.format.orDefault
import app.format.toMinutes

@Singleton
class GetMyPostsUseCase @Inject constructor(
    private val repository: PostRepository,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor
) : PaginatedUseCase<List<Post>, Map<String, String>>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor
) {

    override fun queryParam(param: UseCaseParam<Map<String, String>>): Map<String, String> {
        val payload = mutableMapOf<String, String>()
        // Copying leaves the caller's payload untouched. A "page" key already present is replaced
        // below.
        payload.putAll(param.payload)

        // Page 1 is the fallback when currentPage yields nothing, for example on a reset with no
        // stored pagination.
        val page = (PaginationUtils.currentPage(pagination, param.isResetPage)).orDefault(1)
        payload["page"] = page.toString()

        return payload
    }

    override fun build(param: UseCaseParam<Map<String, String>>): Observable<PagedResult<List<Post>>> {
        // queryParam is evaluated on every build, so each request carries the page current at that
        // moment.
        return repository.getMyPosts(queryParam(param)).toObservable()
    }
}
