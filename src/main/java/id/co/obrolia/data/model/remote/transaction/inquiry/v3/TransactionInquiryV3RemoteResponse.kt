/*
 * Holds a Gson-parsed v3 transaction inquiry response, with every field nullable and defaulting to
 * null. It turns that response into a domain TransactionInquiryV3TelcoData through
 * toTransactionInquiryData. That conversion decides which fields are required and which may stay
 * null.
 */
package id.co.obrolia.data.model.remote.transaction.inquiry.v3

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryData
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryV3TelcoData

data class TransactionInquiryV3RemoteResponse(
    @SerializedName("isHaveReward")
    val isHaveReward: Int? = null,
    @SerializedName("rewardName")
    val rewardName: String? = null,
    @SerializedName("phoneNumberTelco")
    val phoneNumberTelco: String? = null,
    @SerializedName("historyPhoneNumber")
    val historyPhoneNumber: Any? = null,
    @SerializedName("item")
    val item: Item? = null,
    @SerializedName("product")
    val product: Product? = null,
    @SerializedName("inquiryId")
    val inquiryId: String? = null,
    @SerializedName("price")
    val price: Double? = null,
    @SerializedName("totalPrice")
    val totalPrice: Double? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("paymentId")
    val paymentId: String? = null,
    @SerializedName("isTelco")
    val isTelco: Int? = null,
    @SerializedName("transactionId")
    val transactionId: String? = null,
    @SerializedName("transactionCode")
    val transactionCode: String? = null,
) : TransactionInquiryRemoteResponseMapper {
    /**
     * Arguments are evaluated in order, so the first missing required value (inquiryId,
     * transactionId, product or item name, paymentId, transactionCode) throws NullPointerException
     * before anything is built.
     */
    fun toTransactionInquiryData(): TransactionInquiryData {
        // haveReward is true only when isHaveReward is exactly 1, so null or 2 both give false; a
        // missing totalPrice becomes 0.0, and paymentName is taken from paymentId.
        return TransactionInquiryV3TelcoData(
            haveReward = isHaveReward == 1,
            rewardName = rewardName,
            inquiryId = inquiryId!!,
            transactionId = transactionId!!,
            productName = product?.name!!,
            productItemName = item?.name!!,
            paymentName = paymentId!!,
            totalPrice = totalPrice ?: 0.0,
            productImage = product!!.image,
            phoneNumber = phoneNumber,
            email = email,
            transactionCode = transactionCode!!
        )
    }
}
