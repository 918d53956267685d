/*
 * Turns a list of flash sale promo items into a body request of their ids, with the token handled
 * by the authorization base.
 */
package id.co.obrolia.domain.model.request.product.flash_sale

import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoFlashSaleData
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class ProductItemBulkCollectionFetchingRequest(
    val items: List<ProductItemPromoFlashSaleData>,
    override var accessToken: String? = null,
) : AuthorizationRequest(accessToken = accessToken) {

    /**
     * Keeps the items' order, one id per item, duplicates included.
     */
    private fun itemIds() = items.map { it.id.toInt() }
    fun toBodyRequest() = ProductItemBulkCollectionFetchingBodyRequest(itemIds())
}
