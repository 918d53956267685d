/*
 * Holds the product detail sections parsed by Gson and turns them into one
 * ProductItemCollectionData. Each section is mapped with its own converter on
 * ProductItemV2RemoteResponse, and every item receives the same payment config list.
 */
package id.co.obrolia.data.model.remote.product.detail.v2

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData
import id.co.obrolia.domain.model.entity.product.item.ProductItemCollectionData

data class ProductDetailItemV2RemoteResponse(
    @SerializedName("forYou") val forYou: List<ProductItemV2RemoteResponse>? = null,
    @SerializedName("promo") val promo: List<ProductItemV2RemoteResponse>? = null,
    @SerializedName("regular") val regular: List<ProductItemV2RemoteResponse>? = null,
    @SerializedName("flashsale") private val flashSale: List<ProductItemV2RemoteResponse>? = null
) : ProductDetailItemV2RemoteResponseMapper {

    fun toItemCollectionData(paymentConfig: List<PaymentConfigData>) : ProductItemCollectionData {
        // A null section becomes an empty list, so the collection always gets four non-null lists.
        // An item missing a required field throws from its converter.
        val regularItemList = regular?.map { it.toItemData(paymentConfig) }.orEmpty()
        val promoItemList = promo?.map { it.toPromoData(paymentConfig) }.orEmpty()
        val promoForYouItemList = forYou?.map { it.toPromoForYouData(paymentConfig) }.orEmpty()
        val promoFlashSaleUpcomingItemList = flashSale?.map { it.toPromoFlashSaleData(paymentConfig) }.orEmpty()

        // Named arguments keep each mapped list in its matching slot even though the order differs
        // from the mapping above.
        return ProductItemCollectionData(
            regular = regularItemList,
            forYou = promoForYouItemList,
            promo = promoItemList,
            flashSale = promoFlashSaleUpcomingItemList
        )
    }
}
