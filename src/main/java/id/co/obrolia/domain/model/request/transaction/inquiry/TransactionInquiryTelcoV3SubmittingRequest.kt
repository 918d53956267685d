/*
 * Builds the telco variant of the version-three inquiry submit request. It forwards every shared
 * field unchanged to TransactionInquiryV3SubmittingRequest and adds one phone number, which
 * appears only in the string parameter map. Reading stringParams chains through the parent getter,
 * so the result holds the base entries, then bidDigicore, then phoneNumberTelco.
 */
package id.co.obrolia.domain.model.request.transaction.inquiry

import id.co.obrolia.domain.model.entity.product.ProductType

/**
 * Version defaults to 1 here, overriding the parent's default of 2. userGameName and serverName
 * are not passed on, so they keep the parent's null defaults.
 */
class TransactionInquiryTelcoV3SubmittingRequest(
    override var accessToken: String? = null,
    override val version: Int = 1,
    override val itemId: String,
    override val paymentId: String,
    override val productId: String,
    override val catalogId: String? = null,
    override val isFlashSale: Boolean = false,
    override val gameUserId: String? = null,
    override val zoneId: String? = null,
    override val serverId: String? = null,
    override val email: String? = null,
    override val tournamentSlug: String? = null,
    override val tournamentInvoiceId: String? = null,
    override val isGifting: Boolean = false,
    override val userIdGifting: String? = null,
    override val chatChannelId: String? = null,
    override val chatRoomId: String? = null,
    override val promotionCode: String? = null,
    override val promotionCodeType: String? = null,
    override val productType: ProductType,
    override val transactionToken: String? = null,
    override val bId: String,
    val phoneNumber: String,
) : TransactionInquiryV3SubmittingRequest(
    accessToken = accessToken,
    version = version,
    itemId = itemId,
    paymentId = paymentId,
    productId = productId,
    catalogId = catalogId,
    isFlashSale = isFlashSale,
    gameUserId = gameUserId,
    zoneId = zoneId,
    serverId = serverId,
    email = email,
    tournamentSlug = tournamentSlug,
    tournamentInvoiceId = tournamentInvoiceId,
    isGifting = isGifting,
    userIdGifting = userIdGifting,
    chatChannelId = chatChannelId,
    chatRoomId = chatRoomId,
    promotionCode = promotionCode,
    promotionCodeType = promotionCodeType,
    productType = productType,
    transactionToken = transactionToken,
    bId = bId,
) {
    override val stringParams: Map<String, Any>
        get() {
            // Copies the parent map, which already holds bidDigicore, so adding a key here leaves
            // the parent's result untouched. The getter rebuilds this map on every read.
            val map = super.stringParams.toMutableMap()
            // Assignment replaces any phoneNumberTelco entry that the parent map already held.
            map["phoneNumberTelco"] = phoneNumber
            return map
        }
}
