/*
 * Holds page totals and positions copied from a pagination meta response.
 */
package id.co.obrolia.model.base

class PaginationData: PaginationDataMappers {
    var total = 0
    var count = 0
    private var offset = 0
    var pageLimit = 0
    var currentPage = 0
    var totalPages = 0
}
