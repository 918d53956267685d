package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_product

import id.co.obrolia.domain.model.entity.product.item.ProductItemData

/**
 * A product item answer that gives itself as domain data.
 */
interface ItemProductMapper {
    fun toProductItemData(): ProductItemData
}
