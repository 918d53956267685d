/*
 * Holds paging figures read by Gson from snake_case JSON keys such as current_page and
 * total_pages.
 */
package id.co.obrolia.data.model.tournament.bracket

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON simply leaves that value null.
 */
data class Pagination(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("links")
    val links: List<Any?>?,
    @SerializedName("per_page")
    val perPage: Int?,
    @SerializedName("total")
    val total: Int?,
    @SerializedName("total_pages")
    val totalPages: Int?
)
