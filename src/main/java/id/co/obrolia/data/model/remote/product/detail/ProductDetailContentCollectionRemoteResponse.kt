/*
 * Wraps the JSON data array of content items; a missing array stays null.
 */
package id.co.obrolia.data.model.remote.product.detail

import com.google.gson.annotations.SerializedName

data class ProductDetailContentCollectionRemoteResponse(
    @SerializedName("data") val data: List<ProductDetailContentItemRemoteResponse>? = null
)
