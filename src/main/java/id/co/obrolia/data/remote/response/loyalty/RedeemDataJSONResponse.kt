/*
 * Holds the nine nullable string fields of a redemption request, all defaulting to null and
 * Parcelable through Parcelize.
 */
package id.co.obrolia.data.remote.response.loyalty

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class RedeemDataJSONResponse(
	@SerializedName("CatalogueQuantity")
	var catalogueQuantity: String? = null,

	@SerializedName("ReceiverAddress")
	var receiverAddress: String? = null,

	@SerializedName("ReceiverPostalCode")
	var receiverPostalCode: String? = null,

	@SerializedName("CatalogueId")
	var catalogueId: String? = null,

	@SerializedName("CatalogueCode")
	var catalogueCode: String? = null,

	@SerializedName("ReceiverEmail")
	var receiverEmail: String? = null,

	@SerializedName("Phone")
	var phone: String? = null,

	@SerializedName("ReceiverCity")
	var receiverCity: String? = null,

	@SerializedName("ReceiverName")
	var receiverName: String? = null
) : Parcelable
