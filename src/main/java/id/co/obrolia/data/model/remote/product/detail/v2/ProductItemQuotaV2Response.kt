/*
 * Carries a flash-sale item's quota fields from JSON and copies them onto the domain item through
 * applyQuota.
 */
package id.co.obrolia.data.model.remote.product.detail.v2

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoFlashSaleV2Data

class ProductItemQuotaV2Response : QuotaMapper {

    @SerializedName("quota")
    var quota: Long? = null

    @SerializedName("availableQuota")
    var availableQuota: Long? = null

    @SerializedName("promoStatus")
    var promoStatus: String? = null

    @SerializedName("statusMessage")
    private var messageStatus: String? = null

    fun applyQuota(item: ProductItemPromoFlashSaleV2Data): ProductItemPromoFlashSaleV2Data {
        // Available quota only counts while the promo status is "1"
        item.availableQuota = if (promoStatus == "1") availableQuota ?: 0 else 0
        item.isActive = promoStatus == "1"
        // Returns the same instance it was given, now changed.
        return item
    }
}
