/*
 * Holds a product's id, name and two image values as Gson reads them from JSON. Any key missing
 * from the payload stays null.
 */
package id.co.obrolia.data.model.remote.transaction.settlement.v3

import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("id")
    private val id: Int? = null,

    @SerializedName("name")
    private val name: String? = null,

    @SerializedName("image")
    private val image: String? = null,

    @SerializedName("imageDisplay")
    private val imageDisplay: String? = null,
)
