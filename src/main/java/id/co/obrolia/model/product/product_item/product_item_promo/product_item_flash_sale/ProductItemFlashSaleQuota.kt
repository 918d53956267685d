/*
 * Holds the quota state of one flash-sale item as an immutable value. Comparing and hashing cover
 * all three fields, so equal states match in collections and comparisons.
 */
package id.co.obrolia.model.product.product_item.product_item_promo.product_item_flash_sale

class ProductItemFlashSaleQuota(
    val isActive: Boolean? = false,
    val availableQuota: Int? = 0,
    val itemId: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductItemFlashSaleQuota) return false

        if (isActive != other.isActive) return false
        if (availableQuota != other.availableQuota) return false
        if (itemId != other.itemId) return false

        return true
    }

    override fun hashCode(): Int {
        // Each nullable field hashes to 0 when null, and the fields are folded together with the
        // factor 31.
        var result = isActive.hashCode()
        result = 31 * result + availableQuota.hashCode()
        result = 31 * result + itemId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductItemFlashSaleQuota(isActive=$isActive, availableQuota=$availableQuota, itemId=$itemId)"
    }


}
