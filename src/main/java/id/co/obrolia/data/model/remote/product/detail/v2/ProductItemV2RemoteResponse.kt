/*
 * Converts one parsed product item into the domain item its section needs: plain, promo, for-you
 * or flash sale. Each converter maps payment channels through the shared payment config. Each also
 * recurses into nextLevel with the same converter, so a nested tree keeps one item type
 * throughout. Required fields are unwrapped with !! and price is parsed as a Double, so a missing
 * id, bid, name or price, or a non-numeric price, throws.
 */
package id.co.obrolia.data.model.remote.product.detail.v2

import com.google.gson.annotations.SerializedName
import id.co.obrolia.data.model.remote.payment.PaymentChannel
import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoFlashSaleV2Data
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoForYouV2Data
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoV2Data
import id.co.obrolia.domain.model.entity.product.item.ProductItemV2Data
import id.co.obrolia.helper.view.DateFormatter

data class ProductItemV2RemoteResponse(
    @SerializedName("id") var id: String?,
    @SerializedName("bid") var bid: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("gameName") var gameName: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("price") var price: String?,
    @SerializedName("image") var image: String?,
    @SerializedName("isPersonalizedOffer") var isPersonalizedOffer: Boolean?,
    @SerializedName("nextLevel") var nextLevel: List<ProductItemV2RemoteResponse>? = null,
    @SerializedName("paymentChannel") var paymentChannels: List<PaymentChannel>? = null,
    @SerializedName("product_ref_denom") var productRefDenom: String?,
    @SerializedName("quota") var quota: ProductItemQuotaV2Response?,
    @SerializedName("startDate") var startDate : String?,
    @SerializedName("endDate") var endDate : String?
) : ProductItemV2RemoteResponseMapper {

    /**
     * discountPrice and originalPrice both take the single price, so price "15000" gives 15000.0
     * for each. denom comes from gameName and is empty when that is absent.
     */
    fun toItemData(paymentConfig: List<PaymentConfigData>) : ProductItemV2Data {
        // Nested items are converted before the parent, so the whole nextLevel tree is built as
        // plain items.
        val nextLevelData = nextLevel?.map { it.toItemData(paymentConfig) }.orEmpty()
        val paymentChannelData = paymentChannels?.map { it.toPaymentData(paymentConfig) }.orEmpty()
        return ProductItemV2Data(
            id = id!!,
            icon = image,
            name = name!!,
            bId = bid!!,
            itemsNext = nextLevelData,
            discountPrice = price!!.toDouble(),
            originalPrice = price!!.toDouble(),
            description = description,
            paymentList = paymentChannelData,
            denom = gameName.orEmpty()
        )
    }

    /**
     * If DateFormatter.parseDateTime yields null for startDate or endDate, the !! throws and the
     * whole collection mapping fails.
     */
    fun toPromoFlashSaleData(paymentConfig: List<PaymentConfigData>) : ProductItemPromoFlashSaleV2Data {
        val paymentChannelData = paymentChannels?.map { it.toPaymentData(paymentConfig) }.orEmpty()
        val nextLevelData = nextLevel?.map { it.toPromoFlashSaleData(paymentConfig) }.orEmpty()
        // The total quota falls back to 0L when either the quota object or its quota value is
        // absent.
        return ProductItemPromoFlashSaleV2Data(
            id = id!!,
            bId = bid!!,
            name = name!!,
            icon = image,
            paymentList = paymentChannelData,
            itemsNext = nextLevelData,
            originalPrice = price!!.toDouble(),
            discountPrice = price!!.toDouble(),
            description = description,
            denom = gameName.orEmpty(),
            startDate = DateFormatter.parseDateTime(startDate)!!,
            endDate = DateFormatter.parseDateTime(endDate)!!,
            quota = quota?.quota ?: 0L
        ).let {
            // When quota data exists, applyQuota sets the available quota and active flag on the
            // built item. Without it, the item is returned as constructed.
            quota?.applyQuota(it) ?: it
        }
    }

    /**
     * The declared return type is ProductItemV2Data, so callers see the base type even though a
     * ProductItemPromoForYouV2Data is built, nested items included.
     */
    fun toPromoForYouData(paymentConfig: List<PaymentConfigData>) : ProductItemV2Data {
        val paymentChannelData = paymentChannels?.map { it.toPaymentData(paymentConfig) }.orEmpty()
        val nextLevelData = nextLevel?.map { it.toPromoForYouData(paymentConfig) }.orEmpty()
        return ProductItemPromoForYouV2Data(
            id = id!!,
            icon = image,
            name = name!!,
            bId = bid!!,
            denom = gameName.orEmpty(),
            itemsNext = nextLevelData,
            paymentList = paymentChannelData,
            discountPrice = price!!.toDouble(),
            originalPrice = price!!.toDouble(),
            description = description
        )
    }

    /**
     * Builds a ProductItemPromoV2Data but returns it as ProductItemV2Data. Nested nextLevel items
     * are also built as promo items.
     */
    fun toPromoData(paymentConfig: List<PaymentConfigData>) : ProductItemV2Data {
        val paymentChannelData = paymentChannels?.map { it.toPaymentData(paymentConfig) }.orEmpty()
        val nextLevelData = nextLevel?.map { it.toPromoData(paymentConfig) }.orEmpty()
        return ProductItemPromoV2Data(
            id = id!!,
            icon = image,
            name = name!!,
            bId = bid!!,
            denom = gameName.orEmpty(),
            originalPrice = price!!.toDouble(),
            discountPrice = price!!.toDouble(),
            itemsNext = nextLevelData,
            paymentList = paymentChannelData,
            description = description
        )
    }
}
