package app.response

import com.google.gson.annotations.SerializedName

/**
 * Response body whose payload sits under "data"; data stays null when the body has none.
 */
open class GenericResponse<T> {
    @SerializedName("data")
    var data: T? = null
}
