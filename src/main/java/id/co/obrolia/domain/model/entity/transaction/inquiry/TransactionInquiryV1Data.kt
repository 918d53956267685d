/*
 * Extends inquiry data with inquiry and transaction identifiers and a list of previously used
 * phone numbers, and forwards every shared value to the parent constructor.
 */
package id.co.obrolia.domain.model.entity.transaction.inquiry

/**
 * The inherited writeToParcel does not write inquiryId, transactionId or historyPhoneNumbers, so a
 * parcel round trip drops them and returns a plain TransactionInquiryData.
 */
open class TransactionInquiryV1Data(
    open val inquiryId: String,
    open val transactionId: String,
    private val historyPhoneNumbers: List<String>,
    private val productName: String,
    override val productItemName: String,
    private val paymentName: String,
    private val totalPrice: Double,
    private val productImage: String?,
    override val phoneNumber: String?,

    override val gameUserId: String?,
    override val gameUserName: String?,
    override val gameZoneId: String?,
    override val gameServerId: String?,

    override val email: String?,
    override val transactionCode: String,
    override val token: String?,
) : TransactionInquiryData(
    productName = productName,
    productItemName = productItemName,
    paymentName = paymentName,
    totalPrice = totalPrice,
    productImage = productImage,
    phoneNumber = phoneNumber,
    gameUserId = gameUserId,
    gameUserName = gameUserName,
    gameZoneId = gameZoneId,
    gameServerId = gameServerId,
    email = email,
    transactionCode = transactionCode,
    token = token
)
