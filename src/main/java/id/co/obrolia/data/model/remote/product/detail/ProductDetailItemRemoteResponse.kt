/*
 * Parses one product item from a product detail response and turns it into one of four domain
 * entities, chosen by which converter the caller invokes. Every converter asserts that id and name
 * are present, so a null in either throws NullPointerException. Prices arrive as strings and are
 * parsed to Double, falling back to 0.0 when absent.
 */
package id.co.obrolia.data.model.remote.product.detail

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.product.item.ProductItemData
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoData
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoFlashSaleData
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoForYouData

data class ProductDetailItemRemoteResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("promotion")
    val promotion: ProductDetailItemPromotionItemRemoteResponse? = null,
    @SerializedName("codeItemDTU")
    val codeItemDTU: String? = null,
    @SerializedName("isPromo")
    val isPromo: Int? = null,
    @SerializedName("promoType")
    val promoType: String? = null,
    @SerializedName("isActive")
    val isActive: Int? = null,
    @SerializedName("isForYou")
    val isForYou: String? = null,
    @SerializedName("product_ref_denom")
    val productRefDenom: String? = null,
    @SerializedName("originalPrice")
    val originalPrice: String? = null,
    @SerializedName("quota")
    val quota: Long? = null,
    @SerializedName("isLimitedBuy")
    val isLimitedBuy: Int? = null,
    @SerializedName("maxBuyPerMsisdn")
    val maxBuyPerMsisdn: Long? = null,
    @SerializedName("maxBuyPerUser")
    val maxBuyPerUser: Long? = null
) : ProductDetailItemRemoteResponseMapper {

    fun toProductItemData(): ProductItemData {
        return ProductItemData(
            id!!,
            name!!,
            image,
            originalPrice?.toDouble() ?: 0.0,
            price?.toDouble() ?: 0.0
        )
    }

    /**
     * Passes name before id and requires promotion, startValid and endValid. If promotion is null,
     * the startValid assertion throws first. A missing quota becomes 0L.
     */
    fun toProductItemPromoFlashSaleData(): ProductItemPromoFlashSaleData {
        return ProductItemPromoFlashSaleData(
            name!!,
            id!!,
            image,
            originalPrice?.toDouble() ?: 0.0,
            price?.toDouble() ?: 0.0,
            promotion?.startValid!!,
            promotion!!.endValid!!,
            quota ?: 0L
        )
    }

    /**
     * Carries only name, id, image and both prices, leaving out all promotion data.
     */
    fun toProductItemPromoForYouData(): ProductItemPromoForYouData {
        return  ProductItemPromoForYouData(
            name!!,
            id!!,
            image,
            originalPrice?.toDouble() ?: 0.0,
            price?.toDouble() ?: 0.0
        )
    }

    /**
     * The only converter that tolerates a null promotion. In that case haveDetailPromo falls back
     * to false and the promotion id is passed on as null.
     */
    fun toProductItemPromoData(): ProductItemPromoData {
        return ProductItemPromoData(
            name!!,
            id!!,
            image,
            originalPrice?.toDouble() ?: 0.0,
            price?.toDouble() ?: 0.0,
            promotion?.haveDetailPromo ?: false,
            promotion?.id
        )
    }
}
