package pagination

import app.paging.PagedResult

object PaginationUtils {

    /**
     * The page to load: the first on a reset or before any page came, else the one after the last
     * page; null when that was the last page.
     */
    fun currentPage(pagination: PagedResult<*>?, isResetPage: Boolean): Int? =
        if (isResetPage || pagination == null) 1 else pagination.nextPage
}
