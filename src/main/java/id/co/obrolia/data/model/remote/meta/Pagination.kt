/*
 * Holds pagination metadata read by Gson and converts it to the domain PaginationData.
 */
package id.co.obrolia.data.model.remote.meta

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.pagination.PaginationData

data class Pagination(
    @SerializedName("total")
    private val total: Long? = 0,
    @SerializedName("count")
    private val count: Long? = 0,
    @SerializedName("per_page")
    private val perPage: Long? = 0,
    @SerializedName("current_page")
    private val currentPage: Long? = 0,
    @SerializedName("total_pages")
    private val totalPages: Long? = 0,
) : PaginationResponseMapper {
    /**
     * An explicit JSON null overrides the 0 defaults, hence the ?: 0 on each field. total_pages,
     * not total, becomes total, so per_page 20 and total_pages 3 give limit 20 and total 3.
     */
    fun toPaginationData(): PaginationData {
        return PaginationData(
            countItem = count?.toInt() ?: 0,
            limit = perPage?.toInt() ?: 0,
            current = currentPage?.toInt() ?: 0,
            total = totalPages?.toInt() ?: 0,
        )
    }
}
