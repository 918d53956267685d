/*
 * Groups a product, one item and a list of payments into one read-only holder.
 */
package id.co.obrolia.domain.model.entity.product

import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.entity.product.item.ProductItemData

class ProductTournamentCreateData(
        val product: ProductData,
        val item: ProductItemData,
        val payments: List<PaymentData>
)
