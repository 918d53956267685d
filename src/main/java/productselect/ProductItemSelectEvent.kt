/*
 * Pairs a selected product item with its position in the list.
 */
package productselect

import id.co.obrolia.domain.model.entity.product.item.ProductItemV2Data

data class ProductItemSelectEvent(
        val productItem: ProductItemV2Data,
        val position: Int)
