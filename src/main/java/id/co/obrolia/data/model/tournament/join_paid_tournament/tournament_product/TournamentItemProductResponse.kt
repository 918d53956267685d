/*
 * Holds one tournament product item as Gson reads it from JSON, with each field bound to its key
 * by @SerializedName and left null when the key is absent. It converts itself into the domain
 * ProductItemData through ItemProductMapper; only id, name, image and the two prices are carried
 * over.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_product

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.product.item.ProductItemData

data class TournamentItemProductResponse(

	@SerializedName("codeItemDTU")
	val codeItemDTU: String? = null,

	@SerializedName("id")
	val id: String? = null,

	@SerializedName("image")
	val image: String? = null,

	@SerializedName("isActive")
	val isActive: Int? = null,

	@SerializedName("isForYou")
	val isForYou: String? = null,

	@SerializedName("isLimitedBuy")
	val isLimitedBuy: Int? = null,

	@SerializedName("isPromo")
	val isPromo: Int? = null,

	@SerializedName("maxBuyPerMsisdn")
	val maxBuyPerMsisdn: Int? = null,

	@SerializedName("maxBuyPerUser")
	val maxBuyPerUser: Int? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("originalPrice")
	val originalPrice: String? = null,

	@SerializedName("price")
	val price: String? = null,

	@SerializedName("product_ref_denom")
	val productRefDenom: String? = null,

	@SerializedName("promoType")
	val promoType: String? = null,

	@SerializedName("promotion")
	val promotion: Promotion? = null,

	@SerializedName("quota")
	val quota: Int? = null,

	@SerializedName("slug")
	val slug: String? = null
): ItemProductMapper{
	override fun toProductItemData() : ProductItemData {
		return ProductItemData(
			id!!,
			name!!,
			image,
			originalPrice?.toDouble() ?: 0.0,
			price?.toDouble() ?: 0.0
		)
	}
}
