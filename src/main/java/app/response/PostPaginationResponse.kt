package app.response

import com.google.gson.annotations.SerializedName

/**
 * Where a list page lies among the pages; every field is null when the body has none.
 */
data class PostPaginationResponse(
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("current_page")
    val currentPage: Int? = null,
    @SerializedName("previous_page")
    val previousPage: Int? = null,
    @SerializedName("next_page")
    val nextPage: Int? = null,
    @SerializedName("total_pages")
    val totalPage: Int? = null
)
