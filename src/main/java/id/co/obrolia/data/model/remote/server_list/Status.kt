/*
 * Gson model for a response status, holding a numeric code and message.
 */
package id.co.obrolia.data.model.remote.server_list

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("message")
    val message: String? = null
)
