/*
 * Pairs a product item with an integer position, both required and immutable.
 */
package domain.event

import id.co.obrolia.domain.model.entity.product.item.ProductItemData

data class ProductItemSelectEvent(
    val productItem: ProductItemData,
    val position: Int
)
