/*
 * Describes an inquiry submit request for a tournament purchase and passes every field straight to
 * TransactionInquirySubmittingRequest. It adds no parameters and does not override stringParams,
 * so the values it sends come from the parent, and it differs only in what its constructor
 * requires.
 */
package id.co.obrolia.domain.model.request.transaction.inquiry

import id.co.obrolia.domain.model.entity.product.ProductType

/**
 * No parameter has a default, so callers must supply every one. tournamentSlug and
 * tournamentInvoiceId are narrowed to non-null String, although the parent declares them nullable.
 */
class TransactionInquiryTournamentSubmitRequest(
    override var accessToken: String?,
    override val version: Int,
    override val itemId: String,
    override val paymentId: String,
    override val productId: String,
    override val catalogId: String?,
    override val isFlashSale: Boolean,
    override val gameUserId: String?,
    override val zoneId: String?,
    override val serverId: String?,
    override val email: String?,
    override val tournamentSlug: String,
    override val tournamentInvoiceId: String,
    override val isGifting: Boolean,
    override val userIdGifting: String?,
    override val chatChannelId: String?,
    override val chatRoomId: String?,
    override val promotionCode: String?,
    override val promotionCodeType: String?,
    override val productType: ProductType,
    override val transactionToken: String?,
    override val userGameName: String?,
    override val serverName: String?,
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
)
