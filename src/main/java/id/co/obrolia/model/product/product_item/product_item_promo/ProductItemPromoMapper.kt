/*
 * Maps product and telco responses into ProductItemPromo objects by layering promotion fields on
 * top of the ProductItemMapper defaults. The list methods split promo items into two groups using
 * promoType and the isForYou flag: regular promos, with flash sales and for-you items removed, and
 * for-you items alone.
 */
package id.co.obrolia.model.product.product_item.product_item_promo

import id.co.obrolia.data.remote.response.product.ProductItemResponse
import id.co.obrolia.data.remote.response.product.telco.ProductTelcoResponse
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.model.product.product_item.ProductItemMapper

interface ProductItemPromoMapper : ProductItemMapper {

    override fun mapProductItem(item: ProductItemResponse.ProductItem?): ProductItemPromo? {
        // A null item yields null. The parent mapping supplies the shared fields, and a null
        // parent result leaves those fields at their defaults.
        val productItemPromoItem = item ?: return null
        val parentItem = super.mapProductItem(productItemPromoItem)
        return ProductItemPromo().also {
            parentItem?.apply {
                it.itemId = this.itemId
                it.name = this.name
                it.isActive = this.isActive
                it.isSelected = this.isSelected
                it.image = this.image
                it.price = this.price
                it.bid = this.bid
                it.paymentMethod = this.paymentMethod
            }
            // A missing promotion leaves promoId, title and description null and isHaveDetailPromo
            // false.
            it.isForYou = productItemPromoItem.promoType == "for_you" || productItemPromoItem.isForYou
            it.promoId = productItemPromoItem.promotion?.id
            it.isHaveDetailPromo = productItemPromoItem.promotion?.isHaveDetailPromo ?: false
            it.title = productItemPromoItem.promotion?.title
            it.description = productItemPromoItem.promotion?.description
        }
    }

    override fun mapTelco(telco: ProductTelcoResponse.ProductTelco?): ProductItemPromo? {
        if (telco == null) return null
        return super.mapTelco(telco).convert(ProductItemPromo::class.java)
    }

    override fun mapProductItems(list: List<ProductItemResponse.ProductItem>?): List<ProductItemPromo?>? {
        // Null or empty input gives null, not an empty list. An item with isPromo true and
        // promoType "flashsale" is dropped here.
        return if (list.isNullOrEmpty()) null else list.filter {
            it.isPromo && !it.isForYou && it.promoType != "flashsale" && it.promoType != "for_you"
        }.map { mapProductItem(it) }
    }

    /**
     * Counterpart of mapProductItems: keeps only promo items marked for-you by either promoType or
     * the flag.
     */
    fun fromForYouItemList(list: List<ProductItemResponse.ProductItem>?): List<ProductItemPromo?>? = if (list.isNullOrEmpty()) null else list.filter {
        it.isPromo && (it.promoType == "for_you" || it.isForYou)
    }.map { mapProductItem(it) }

    override fun mapTelcoItems(list: List<ProductTelcoResponse.ProductTelco>?): List<ProductItemPromo?>? {
        return if (list.isNullOrEmpty()) null else list.map { mapTelco(it) }
    }

}
