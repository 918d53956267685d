/*
 * Holds one entry of a bulk promo response and copies its quota and active flag onto the matching
 * flash-sale item.
 */
package id.co.obrolia.data.model.remote.product.bulk

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoFlashSaleData

data class ProductItemBulkItemRemoteResponse(
    @SerializedName("promoStatus")
    val promoStatus: String? = null,
    @SerializedName("statusMessage")
    val statusMessage: String? = null,
    @SerializedName("availableQuota")
    val availableQuota: Long? = null,
    @SerializedName("itemId")
    val itemId: String? = null
) : ProductItemBulkItemRemoteResponseMapper {
    fun applyPromo(item: ProductItemPromoFlashSaleData): ProductItemPromoFlashSaleData {
        // apply changes the given item in place, so the caller's object is altered and that same
        // instance is returned.
        val item = item.apply {
            // A promo status of "1" marks the promo as active; otherwise no quota is available
            this.availableQuota = if (this@ProductItemBulkItemRemoteResponse.promoStatus.equals("1")) {
                // Example: promoStatus "1" with availableQuota null gives quota 0 but isActive
                // true.
                this@ProductItemBulkItemRemoteResponse.availableQuota ?: 0L
            } else {
                0L
            }
            // A null promoStatus compares unequal to "1", so the item ends up inactive with zero
            // quota.
            this.isActive = this@ProductItemBulkItemRemoteResponse.promoStatus.equals("1")
        }
        return item
    }
}
