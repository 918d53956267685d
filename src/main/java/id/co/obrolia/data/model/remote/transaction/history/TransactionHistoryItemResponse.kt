package id.co.obrolia.data.model.remote.transaction.history

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and has no mapping method here. userNameGame is typed Any? so any JSON
 * value shape is accepted. isTelco and isPaymentDigicore are Ints, not Booleans.
 */
data class TransactionHistoryItemResponse(

	@field:SerializedName("transactionCode")
	val transactionCode: String? = null,

	@field:SerializedName("product")
	val product: Product? = null,

	@field:SerializedName("item")
	val item: Item? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("userId")
	val userId: String? = null,

	@field:SerializedName("gameId")
	val gameId: String? = null,

	@field:SerializedName("zoneId")
	val zoneId: String? = null,

	@field:SerializedName("totalPrice")
	val totalPrice: Double? = null,

	@field:SerializedName("userNameGame")
	val userNameGame: Any? = null,

	@field:SerializedName("datePurchase")
	val datePurchase: DatePurchase? = null,

	@field:SerializedName("datePurchaseString")
	val datePurchaseString: String? = null,

	@field:SerializedName("paymentChannel")
	val paymentChannel: PaymentChannel? = null,

	@field:SerializedName("isTelco")
	val isTelco: Int? = null,

	@field:SerializedName("isPaymentDigicore")
	val isPaymentDigicore: Int? = null,

	@field:SerializedName("productType")
	val productType: String? = null,

	) : TransactionHistoryItemResponseMapper
