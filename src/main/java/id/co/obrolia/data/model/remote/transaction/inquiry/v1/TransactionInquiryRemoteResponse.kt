package id.co.obrolia.data.model.remote.transaction.inquiry.v1

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryData
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryV1Data

data class TransactionInquiryRemoteResponse(
	@field:SerializedName("inquiryId")
	val inquiryId: String? = null,

	@field:SerializedName("product")
	val product: Product? = null,

	@field:SerializedName("item")
	val item: Item? = null,

	@field:SerializedName("price")
	val price: Double? = null,

	@field:SerializedName("uniquePriceId")
	val uniquePriceId: String? = null,

	@field:SerializedName("totalPrice")
	val totalPrice: Double? = null,

	@field:SerializedName("gameId")
	val gameId: String? = null,

	@field:SerializedName("zoneId")
	val zoneId: String? = null,

	@field:SerializedName("email")
	val email: String? = null,

	@field:SerializedName("phoneNumber")
	val phoneNumber: String? = null,

	@field:SerializedName("historyPhoneNumber")
	val historyPhoneNumber: List<String>? = null,

	@field:SerializedName("codeGopay")
	val codeGopay: String? = null,

	@field:SerializedName("paymentId")
	val paymentId: String? = null,

	@field:SerializedName("token")
	val token: String? = null,

	@field:SerializedName("voucherId")
	val voucherId: String? = null,

	@field:SerializedName("redeemToken")
	val redeemToken: String? = null,

	@field:SerializedName("codeVoucher")
	val codeVoucher: String? = null,

	@field:SerializedName("paymentName")
	val paymentName: String? = null,

	@field:SerializedName("transactionId")
	val transactionId: String? = null,

	@field:SerializedName("userNameGame")
	val userNameGame: String? = null,

	@field:SerializedName("gameDetail")
	val gameDetail: GameDetail? = null,

	@field:SerializedName("transactionCode")
	val transactionCode: String? = null

) : TransactionInquiryRemoteResponseMapper {
	// Passes arguments by position, so their order must match the TransactionInquiryV1Data
	// constructor. A missing inquiryId, product name, item name or paymentName throws
	// NullPointerException. A missing transactionId or transactionCode becomes "", and a null
	// history list becomes empty. A missing totalPrice becomes 0.0, so a null totalPrice yields
	// 0.0.
	fun toDomain(): TransactionInquiryData {
		// product.getImage() needs no safe call because product?.getName()!! has already thrown
		// when product is null.
		return TransactionInquiryV1Data(
			inquiryId!!,
			transactionId ?: "",
			historyPhoneNumber?.filterNotNull() ?: emptyList(),
			product?.getName()!!,
			item?.name!!,
			paymentName!!,
			totalPrice?.toDouble() ?: 0.0,
			product.getImage(),
			phoneNumber,
			gameId,
			userNameGame,
			zoneId,
			zoneId,
			email,
			transactionCode ?: "",
			token
		)
	}
}
