package app.response

import com.google.gson.annotations.SerializedName

/**
 * Response body with a "status" block (code 0 means success) and its payload under "data".
 */
open class ValueResponse<T> {
    @SerializedName("status")
    var status: Status? = null

    @SerializedName("data")
    var data: T? = null

    data class Status(
        @SerializedName("code")
        val code: Int? = null,
        @SerializedName("message")
        val message: String? = null
    )
}
