/*
 * Gson-decoded holder for three gradient strings read from the keys gradient1 to gradient3; any
 * missing key stays null.
 */
package id.co.obrolia.data.model.remote.product.detail

import com.google.gson.annotations.SerializedName

data class ProductDetailColorItemRemoteResponse(
    @SerializedName("gradient1") val gradient1: String? = null,
    @SerializedName("gradient2") val gradient2: String? = null,
    @SerializedName("gradient3") val gradient3: String? = null
)
