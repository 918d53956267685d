package app.response

import com.google.gson.annotations.SerializedName

/**
 * Response body carrying one payload object under "data"; data stays null when the body has none.
 */
open class SingleDataResponse<T> {
    @SerializedName("data")
    var data: T? = null
}
