/*
 * Holds product items split into regular, for-you, promo and flash-sale groups, each empty by
 * default.
 */
package id.co.obrolia.domain.model.entity.product.item

class ProductItemCollectionData(
        val regular: List<ProductItemV2Data> = listOf(),
        val forYou: List<ProductItemV2Data> = listOf(),
        val promo: List<ProductItemV2Data> = listOf(),
        val flashSale: List<ProductItemPromoFlashSaleV2Data> = listOf()
)
