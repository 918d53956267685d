/*
 * Paging counters, all defaulting to zero; item count and limit are private.
 */
package id.co.obrolia.domain.model.entity.pagination

data class PaginationData (
    private var countItem:Int = 0,
    private var limit:Int = 0,
    var current:Int = 0,
    var total:Int = 0
)
