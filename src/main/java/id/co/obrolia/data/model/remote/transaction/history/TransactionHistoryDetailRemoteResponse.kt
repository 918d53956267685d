/*
 * Holds the detail of one transaction as Gson reads it from JSON, with every field nullable and
 * defaulting to null, and turns it into the domain TransactionHistoryData. The conversion treats
 * seven fields as required and lets the rest stay null.
 */
package id.co.obrolia.data.model.remote.transaction.history

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData

/**
 * Gson fills the backing fields named by each SerializedName key, so a key that is absent from the
 * JSON leaves its property null.
 */
data class TransactionHistoryDetailRemoteResponse(

	@field:SerializedName("transactionCode")
	val transactionCode: String? = null,

	@field:SerializedName("datePurchase")
	val datePurchase: String? = null,

	@field:SerializedName("productName")
	val productName: String? = null,

	@field:SerializedName("productSlug")
	val productSlug: String? = null,

	@field:SerializedName("itemName")
	val itemName: String? = null,

	@field:SerializedName("total")
	val total: Double? = null,

	@field:SerializedName("paymentChannel")
	val paymentChannel: String? = null,

	@field:SerializedName("paymentVendor")
	val paymentVendor: String? = null,

	@field:SerializedName("gameId")
	val gameId: String? = null,

	@field:SerializedName("zoneId")
	val zoneId: String? = null,

	@field:SerializedName("userNameGame")
	val userNameGame: String? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("productType")
	val productType: String? = null,

	@field:SerializedName("phoneNumber")
	val phoneNumber: String? = null,

	@field:SerializedName("isPromo")
	val isPromo: Boolean? = null,

	@field:SerializedName("promoType")
	val promoType: Int? = null,

): TransactionHistoryDetailRemoteResponseMapper {

	/**
	 * Throws NullPointerException through the !! operators if any of productName, itemName,
	 * transactionCode, datePurchase, paymentChannel, total or status is null. paymentVendor,
	 * productSlug, gameId, zoneId, userNameGame and phoneNumber pass through unchanged, nulls
	 * included.
	 */
	fun toTransactionHistoryData(): TransactionHistoryData {
		// The status string is parsed into a TransactionStatusType. productType becomes null when
		// it is null or empty and is lowercased otherwise, so "Voucher" becomes "voucher".
		return TransactionHistoryData(
			productName = productName!!,
			itemName = itemName!!,
			code = transactionCode!!,
			date = datePurchase!!,
			paymentMethodName = paymentChannel!!,
			paymentVendor = paymentVendor,
			price = total!!,
			status = TransactionStatusType.fromString(status!!),
			productSlug = productSlug,
			gameId = gameId,
			zoneId = zoneId,
			userNameGame = userNameGame,
			phoneNumber = phoneNumber,
			productType = productType?.takeIf { it.isNotEmpty() }?.lowercase()
		)
	}

}
