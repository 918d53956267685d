/*
 * Builds a ProductItemData from a response item and returns null for a null item; both prices are
 * stored in their toString() form, and quota and available are copied unchanged.
 */
package id.co.obrolia.model.product.product_item

import id.co.obrolia.data.remote.response.product.ProductItemResponse

interface ProductItemDataMapper {

    fun mapProductItem(item: ProductItemResponse.ProductItem?) : ProductItemData? {
        if (item == null) {
            return null
        }
        return ProductItemData().apply {
            itemId = item.id
            name = item.name
            image = item.image
            price = item.price.toString()
            originalPrice = item.originalPrice.toString()
            available = item.available
            quota = item.quota
        }
    }
}
