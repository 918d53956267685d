/*
 * Gson holder for the v4 inquiry product's id, name and image fields, all nullable with null
 * defaults.
 */
package id.co.obrolia.data.model.remote.transaction.inquiry.v4

import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("imageDisplay")
    val imageDisplay: String? = null
)
