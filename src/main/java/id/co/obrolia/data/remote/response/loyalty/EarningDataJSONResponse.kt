/*
 * Holds ten nullable string fields for an earning record and is Parcelable through Parcelize. None
 * of them has a default, so every constructor argument must be passed.
 */
package id.co.obrolia.data.remote.response.loyalty

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class EarningDataJSONResponse(
	var transactionCode: String?,
	var voucher: String?,
	var item: String?,
	var total: String?,
	var paymentMethod: String?,
	var lorviZo: String?,
	var productSlug: String?,
	var productType: String?,
	var productId: String?,
	var email: String?
) : Parcelable
