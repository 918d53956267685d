/*
 * Function object that copies a quota's available count and active flag onto the first flash sale
 * in its list with the same itemId. It changes that list entry in place.
 */
package id.co.obrolia.model.product.product_item.product_item_promo.product_item_flash_sale

internal class ProductItemFlashSaleQuotaApply(
        private val productItemFlashSaleList: List<ProductItemFlashSale>
) : (ProductItemFlashSaleQuota) -> ProductItemFlashSale? {

    override fun invoke(productItemFlashSaleQuota: ProductItemFlashSaleQuota): ProductItemFlashSale? {
        val productItemFlashSale = productItemFlashSaleList
                .firstOrNull { it.itemId == productItemFlashSaleQuota.itemId }
        // With no matching item, it returns null and changes nothing.
        productItemFlashSale?.available = productItemFlashSaleQuota.availableQuota
        productItemFlashSale?.isActive = productItemFlashSaleQuota.isActive
        return productItemFlashSale
    }

}
