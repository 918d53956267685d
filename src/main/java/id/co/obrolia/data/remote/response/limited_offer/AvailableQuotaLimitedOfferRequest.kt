package id.co.obrolia.data.remote.response.limited_offer

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson writes the private list under the key "id"; it starts empty.
 */
open class AvailableQuotaLimitedOfferRequest(
	@SerializedName("id")
	private var id: List<Int> = listOf<Int>()
) : Serializable
