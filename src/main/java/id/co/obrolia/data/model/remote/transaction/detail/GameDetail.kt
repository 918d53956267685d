/*
 * Gson model holding an integer success flag and a userName string, both nullable.
 */
package id.co.obrolia.data.model.remote.transaction.detail

import com.google.gson.annotations.SerializedName

data class GameDetail(
    @SerializedName("success")
    val success: Int? = null,
    @SerializedName("userName")
    val userName: String? = null
)
