/*
 * Extends the base inquiry submit request with a required bId and with defaults for the
 * version-three call, and exposes bId through stringParams under the key bidDigicore. The class is
 * open, so subclasses such as the telco request chain their own stringParams onto this one by
 * calling super and adding keys.
 */
package id.co.obrolia.domain.model.request.transaction.inquiry

import id.co.obrolia.domain.model.entity.product.ProductType

/**
 * Only itemId, paymentId, productId, productType and bId have no default, and version defaults to
 * 2. bId is open so a subclass can override it, and the getter below reads the overriding value.
 */
open class TransactionInquiryV3SubmittingRequest(
    override var accessToken: String? = null,
    override val version: Int = 2,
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
    open val bId: String,
    override val userGameName: String? = null,
    override val serverName: String? = null
) : TransactionInquirySubmittingRequest(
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
    userGameName = userGameName,
    serverName = serverName
) {
    override val stringParams: Map<String, Any>
        get() {
            // Starts from a copy of the parent map, so the inherited entries stay and the parent's
            // map is not changed.
            val map = super.stringParams.toMutableMap()
            map["bidDigicore"] = bId
            return map
        }
}
