package id.co.obrolia.data.remote.response.limited_offer

import java.io.Serializable

class AvailableQuotaLimitedOfferResponse(
	var data: List<AvailableQuotaLimitedOffer>? = null
) : Serializable {

	/**
	 * Gson matches these by property name; absent keys keep the defaults shown.
	 */
	class AvailableQuotaLimitedOffer(
		var availableQuota: Int? = null,
		var isActive: Boolean = false,
		var itemId: Int = 0,
		var promoStatus: String? = null,
		var statusMessage: String? = null
	) : Serializable
}
