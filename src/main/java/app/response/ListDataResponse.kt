package app.response

import com.google.gson.annotations.SerializedName

/**
 * Response body carrying a list under "data" and its paging under "meta".
 */
open class ListDataResponse<T> {
    @SerializedName("data")
    var data: List<T>? = null

    @SerializedName("meta")
    var meta: Meta? = null

    class Meta(
        @SerializedName("pagination")
        val pagination: PostPaginationResponse? = null
    )
}
