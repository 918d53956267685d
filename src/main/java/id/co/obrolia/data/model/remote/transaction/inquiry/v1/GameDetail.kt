package id.co.obrolia.data.model.remote.transaction.inquiry.v1

import com.google.gson.annotations.SerializedName

/**
 * success is an Int flag, not a Boolean; absent keys leave fields null.
 */
data class GameDetail(
    @SerializedName("success")
    val success: Int? = null,
    @SerializedName("userName")
    val userName: String? = null
)
