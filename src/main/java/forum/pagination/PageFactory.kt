/*
 * Wraps any element in a PagedResult using an optional pagination response; absent count and
 * current page go through orZero, the total through orDefault(1), while previous and next pages
 * stay nullable.
 */
package forum.pagination

import app.format.orDefault
import app.format.orZero
import app.paging.PagedResult
import app.response.PostPaginationResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PageFactory @Inject constructor() {

    fun <T> createPage(element: T, meta: PostPaginationResponse?): PagedResult<T> {
        val count = meta?.count.orZero()
        val currentPage = meta?.currentPage.orZero()
        val previousPage = meta?.previousPage
        val nextPage = meta?.nextPage
        val totalPage = meta?.totalPage.orDefault(1).toInt()
        return PagedResult(count, previousPage, currentPage, nextPage, totalPage, element)
    }
}
