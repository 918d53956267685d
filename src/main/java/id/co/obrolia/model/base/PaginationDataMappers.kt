/*
 * Copies a pagination meta block into a new PaginationData. A null input returns null rather than
 * an object of zeros, so callers must handle a missing pagination.
 */
package id.co.obrolia.model.base

import id.co.obrolia.data.remote.response.BaseMetaResponse

interface PaginationDataMappers {
    fun mapFromPagination(pagination: BaseMetaResponse.Pagination?): PaginationData? {
        return pagination?.run {
            // Inside apply, bare names target the new PaginationData, so this@run is needed to
            // read the source values.
            PaginationData().apply {
                total = this@run.total
                count = this@run.count
                pageLimit = this@run.pageLimit
                currentPage = this@run.currentPage
                totalPages = this@run.totalPages
            }
        }
    }
}
