/*
 * Holds three gradient strings read from the JSON keys gradient1 to gradient3, each of which may
 * be null.
 */
package id.co.obrolia.data.model.remote.product.collection

import com.google.gson.annotations.SerializedName

data class Color(
    @SerializedName("gradient1")
    val gradient1: String? = null,
    @SerializedName("gradient2")
    val gradient2: String? = null,
    @SerializedName("gradient3")
    val gradient3: String? = null
)
