/*
 * Carries a flash sale product's dates, slug, title, id and promotion card, with every field
 * nullable and defaulting to null, and is Serializable.
 */
package id.co.obrolia.data.remote.response.limited_offer

import id.co.obrolia.data.remote.response.promotion.PromotionCardResponse

import java.io.Serializable

class FlashSaleProductResponse(
	var activeDateEnd: String? = null,
	var activeDateStart: String? = null,
	var card: PromotionCardResponse? = null,
	private var id: String? = null,
	private var publishDateEnd: String? = null,
	private var publishDateStart: String? = null,
	private var slug: String? = null,
	private var title: String? = null
) : Serializable
