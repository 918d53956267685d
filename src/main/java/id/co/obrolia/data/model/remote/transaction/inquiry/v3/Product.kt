/*
 * Gson holder for the v3 inquiry product's name and image, each nullable.
 */
package id.co.obrolia.data.model.remote.transaction.inquiry.v3

import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image")
    val image: String? = null
)
