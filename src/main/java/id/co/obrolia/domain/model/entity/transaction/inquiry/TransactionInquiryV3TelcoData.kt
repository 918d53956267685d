/*
 * Describes a telco inquiry that adds a reward flag and reward name to the inherited identifiers.
 * Before the values reach the parent, the game fields are set to null and the phone history to an
 * empty list.
 */
package id.co.obrolia.domain.model.entity.transaction.inquiry

/**
 * The parent receives null for token, but writeToParcel reads the overriding token property. The
 * token passed here is therefore the one that gets parcelled.
 */
class TransactionInquiryV3TelcoData(
    private val haveReward: Boolean = false,
    private val rewardName: String? = null,
    override val inquiryId: String,
    override val transactionId: String,
    private val productName: String,
    override val productItemName: String,
    private val paymentName: String,
    private val totalPrice: Double,
    private val productImage: String? = null,
    override val phoneNumber: String? = null,
    override val email: String? = null,
    override val transactionCode: String,
    override val token: String? = null
): TransactionInquiryV1Data(
    inquiryId = inquiryId,
    transactionId = transactionId,
    productName = productName,
    productItemName = productItemName,
    paymentName = paymentName,
    totalPrice = totalPrice,
    productImage = productImage,
    phoneNumber = phoneNumber,
    gameUserId = null,
    gameUserName = null,
    gameZoneId = null,
    gameServerId = null,
    email = email,
    transactionCode = transactionCode,
    token = null,
    historyPhoneNumbers = emptyList()
) {

}
