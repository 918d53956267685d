/*
 * Applies a bulk promo response to flash-sale items, pairing each response entry with the item of
 * the same id; a null data list yields an empty list.
 */
package id.co.obrolia.data.model.remote.product.bulk

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoFlashSaleData

data class ProductItemBulkCollectionRemoteResponse(
    @SerializedName("data")
    private val data: List<ProductItemBulkItemRemoteResponse>? = null,
) : ProductItemBulkCollectionRemoteResponseMapper {
    fun applyPromoItems(items: List<ProductItemPromoFlashSaleData>): List<ProductItemPromoFlashSaleData> {
        return data?.map {
            // The result follows the response order, not the order of items; first throws
            // NoSuchElementException if no item id matches.
            val item = items.first { i -> i.id == it.itemId }
            it.applyPromo(item)
        }.orEmpty()
    }
}
