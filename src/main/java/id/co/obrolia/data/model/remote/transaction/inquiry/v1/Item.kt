package id.co.obrolia.data.model.remote.transaction.inquiry.v1

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so Gson leaves a missing key as null.
 */
data class Item(
    @SerializedName("name")
    val name: String? = null
)
