/*
 * Holds the transaction-detail payload that Gson fills through the @SerializedName keys and turns
 * it into the domain TransactionDetailV1Data, returned as TransactionDetailData. Every field is
 * private, so toDetailData is the only way values leave the class. Nested product, item and
 * elisaConfig objects convert through their own mapping methods, and a PaymentData is built from
 * the flat payment fields.
 */
package id.co.obrolia.data.model.remote.transaction.detail

import com.google.gson.annotations.SerializedName
import id.co.obrolia.constants.PaymentMethod
import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType
import id.co.obrolia.domain.model.entity.transaction.detail.TransactionDetailData
import id.co.obrolia.domain.model.entity.transaction.detail.TransactionDetailV1Data

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * keys missing from the JSON keep these defaults: null for most fields, 0 for the two flags.
 */
class TransactionDetailRemoteResponse(
  @SerializedName("id") private val id: String? = null,
  @SerializedName("transactionCode") private val transactionCode: String? = null,
  @SerializedName("settlementId") private val settlementId: String? = null,
  @SerializedName("product") private val product: Product? = null,
  @SerializedName("item") private val item: Item? = null,
  @SerializedName("price") private val price: Double? = null,
  @SerializedName("uniquePriceId") private val uniquePriceId: String? = null,
  @SerializedName("totalPrice") private val totalPrice: Double? = null,
  @SerializedName("paymentMethodId") private val paymentMethodId: String? = null,
  @SerializedName("transaction") private val transaction: String? = null,
  @SerializedName("gameId") private val gameId: String? = null,
  @SerializedName("zoneId") private val zoneId: String? = null,
  @SerializedName("email") private val email: String? = null,
  @SerializedName("emailGifting") private val emailGifting: String? = null,
  @SerializedName("phoneGifting") private val phoneGifting: String? = null,
  @SerializedName("flagGifting") private val flagGifting: Int? = null,
  @SerializedName("status") private val status: String? = null,
  @SerializedName("phoneNumber") private val phoneNumber: String? = null,
  @SerializedName("inquiryToken") private val inquiryToken: String? = null,
  @SerializedName("pgpToken") private val pgpToken: String? = null,
  @SerializedName("userGameName") private val userGameName: String? = null,
  @SerializedName("paymentName") private val paymentName: String? = null,
  @SerializedName("gameDetail") private val gameDetail: GameDetail? = null,
  @SerializedName("elisaConfig") private val elisaConfig: ElisaConfigRemoteResponse? = null,
  @SerializedName("message") private val message: String? = null,
  @SerializedName("isHaveReward") private val isHaveReward: Int = 0,
  @SerializedName("rewardName") private val rewardName: String? = null,
  @SerializedName("isGarviRia") private val isGarviRia: Int = 0
) : TransactionDetailRemoteResponseMapper {
  // paymentName, transactionCode, status, product, item, paymentMethodId, price, totalPrice and id
  // must be non-null, or a !! throws NullPointerException. phoneNumber, pgpToken, elisaConfig,
  // message, transaction and rewardName may be null.
  fun toDetailData(): TransactionDetailData {
    // Arguments are positional and must follow the TransactionDetailV1Data constructor order. The
    // reward and GarviRia flags are true only for exactly 1, so 0 or 2 give false. PaymentData
    // uses price as the original price and totalPrice as the discounted price, with discount 0.0
    // and empty channel and code.
    return TransactionDetailV1Data(
      paymentName!!,
      totalPrice ?: 0.0,
      phoneNumber,
      transactionCode!!,
      pgpToken,
      TransactionStatusType.fromString(status!!),
      elisaConfig?.toTransactionDetailFinTechData(),
      message,
      transaction,
      isHaveReward == 1,
      rewardName,
      isGarviRia == 1,
      product?.toProductDetailData()!!,
      item?.toProductItemData()!!,
      PaymentData(
        id = paymentMethodId!!,
        paymentChannel = "",
        paymentChannelName = paymentName,
        name = paymentName,
        priceOriginal = price!!,
        discount = 0.0,
        type = PaymentMethod.getEnumPaymentMethod(paymentName),
        priceDiscount = totalPrice!!,
        code = ""
      ),
      id!!
    )
  }
}
