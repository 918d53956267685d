package app.paging

/**
 * One page of a paged list: where it lies among the pages, and its data. A null nextPage means it is
 * the last page.
 */
data class PagedResult<T>(
    val count: Int,
    val previousPage: Int?,
    val currentPage: Int,
    val nextPage: Int?,
    val totalPage: Int,
    val data: T
)
