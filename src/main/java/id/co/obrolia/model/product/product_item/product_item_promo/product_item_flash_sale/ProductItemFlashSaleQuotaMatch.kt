/*
 * Predicate that checks a quota against a fixed flash sale list by itemId.
 */
package id.co.obrolia.model.product.product_item.product_item_promo.product_item_flash_sale

internal class ProductItemFlashSaleQuotaMatch(
        private val productItemFlashSaleList: List<ProductItemFlashSale>
) : (ProductItemFlashSaleQuota) -> Boolean {

    override fun invoke(productItemFlashSaleQuota: ProductItemFlashSaleQuota): Boolean {
        val itemId = productItemFlashSaleQuota.itemId
        val productItemFlashSale = productItemFlashSaleList
                .firstOrNull { productItemFlashSaleQuota.itemId == it.itemId }
        // A match makes both sides equal and gives true. With no match, the quota's itemId is
        // compared with -1, so only an id of -1 passes.
        return itemId == (productItemFlashSale?.itemId ?: -1)
    }

}
