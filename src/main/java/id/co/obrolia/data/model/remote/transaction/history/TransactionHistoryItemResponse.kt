/*
 * Holds one history row as Gson parses it, with product, item, purchase date and payment channel
 * kept as nested objects. The row can be turned into either a diamond history entry or a general
 * transaction history entry. Unlike the detail response, neither conversion throws on missing
 * data: null text becomes an empty string and a null price becomes 0.0. Only datePurchaseString is
 * read for the date, so the nested datePurchase object plays no part in either mapping.
 */
package id.co.obrolia.data.model.remote.transaction.history

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.dg_diamond.history.DgDiamondHistoryData
import id.co.obrolia.domain.model.entity.dg_diamond.history.DgDiamondHistoryType
import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType
import id.co.obrolia.domain.model.request.transaction.TransactionType
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData

/**
 * userNameGame is typed Any, so it holds whatever value Gson builds from the JSON and is turned
 * into text with toString. In toDgDiamondHistoryData, the TransactionType lookup scans every enum
 * value for the one whose type equals the raw transactionType string.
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

	/** Diamond history rows: "CREDIT DG-DIAMOND" / "DEBIT DG-DIAMOND", the transaction type, the redeemed voucher code. */
	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("transactionType")
	val transactionType: String? = null,

	@field:SerializedName("codeVoucher")
	val codeVoucher: String? = null,

	) : TransactionHistoryItemResponseMapper {

	/** A row of the diamond history; an unknown transaction type is UNDEFINED. */
	fun toDgDiamondHistoryData() = DgDiamondHistoryData(
		productName = product?.name.orEmpty(),
		itemName = item?.name.orEmpty(),
		type = DgDiamondHistoryType.fromValue(type.orEmpty()),
		transactionCode = transactionCode.orEmpty(),
		transactionType = TransactionType.values().firstOrNull { it.type == transactionType } ?: TransactionType.UNDEFINED,
		date = datePurchaseString.orEmpty(),
		nominal = totalPrice ?: 0.0,
		codeVoucher = codeVoucher
	)

	/** A list row of the history: the product and item names, the formatted purchase date, the channel. */
	fun toTransactionHistoryData(): TransactionHistoryData {
		// isTelco is true only when the field is exactly 1, and null or any other number gives
		// false. productType is treated as in the detail mapping: an empty string gives null and
		// "PULSA" gives "pulsa". paymentVendor and phoneNumber are not passed here.
		return TransactionHistoryData(
			productName = product?.name.orEmpty(),
			itemName = item?.name.orEmpty(),
			code = transactionCode.orEmpty(),
			price = totalPrice ?: 0.0,
			status = TransactionStatusType.fromString(status.orEmpty()),
			paymentMethodName = paymentChannel?.paymentChannel.orEmpty(),
			date = datePurchaseString.orEmpty(),
			itemImage = product?.image,
			isTelco = isTelco == 1,
			productSlug = product?.slug,
			gameId = gameId,
			zoneId = zoneId,
			userNameGame = userNameGame?.toString(),
			productType = productType?.takeIf { it.isNotEmpty() }?.lowercase()
		)
	}
}
