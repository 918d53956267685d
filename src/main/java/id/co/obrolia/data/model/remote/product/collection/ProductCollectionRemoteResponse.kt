/*
 * Deserializes a product list response and turns each item into ProductData, either directly or
 * for a given language. A null data list yields an empty list rather than null.
 */
package id.co.obrolia.data.model.remote.product.collection

import com.google.gson.annotations.SerializedName
import id.co.obrolia.data.model.remote.meta.MetaResponse
import id.co.obrolia.domain.model.entity.product.ProductData

data class ProductCollectionRemoteResponse(
    @SerializedName("data")
    private val data: List<ProductItemRemoteResponse>? = null,
    @SerializedName("meta")
    private val meta: MetaResponse? = null
) : ProductCollectionRemoteResonseMapper {
    fun toProductDataList(): List<ProductData> {
        return data?.map {
            it.toProductData()
        }.orEmpty()
    }

    /**
     * The language string is handed unchanged to each item's conversion.
     */
    fun toLocalizedProductDataList(language: String): List<ProductData> {
        return data?.map {
            it.toProductDataForLanguage(language)
        }.orEmpty()
    }
}
