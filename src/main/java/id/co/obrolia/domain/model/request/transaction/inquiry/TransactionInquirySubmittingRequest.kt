/*
 * Collects the item, payment and product ids of a transaction inquiry together with optional game,
 * tournament, gifting, chat and promotion fields, and renders them as request maps. stringParams
 * keeps the ids as strings. numericParams parses them into Long values and also adds the
 * transaction token. headers extends the inherited token headers with a flash sale marker. Empty
 * optional fields are left out of both maps, and productType and version appear in neither.
 */
package id.co.obrolia.domain.model.request.transaction.inquiry

import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

open class TransactionInquirySubmittingRequest(
    override var accessToken: String? = null,
    open val version: Int = 1,
    open val itemId: String,
    open val paymentId: String,
    open val productId: String,
    open val catalogId: String? = null,
    open val isFlashSale: Boolean = false,

    //specific product type
    open val gameUserId: String? = null,
    open val zoneId: String? = null,
    open val serverId: String? = null,
    open val email: String? = null,
    open val tournamentSlug: String? = null,
    open val tournamentInvoiceId: String? = null,
    open val isGifting: Boolean = false,
    open val userIdGifting: String? = null,

    //chat
    open val chatChannelId: String? = null,
    open val chatRoomId: String? = null,

    //promotion
    open val promotionCode: String? = null,
    open val promotionCodeType: String? = null,

    //general
    open val productType: ProductType,

    open val transactionToken: String? = null,

    open val userGameName: String? = null,
    open val serverName: String? = null
) : AuthorizationRequest(accessToken){
    /**
     * Ids are sent exactly as given, and empty optional strings are skipped rather than sent as
     * empty values; transactionToken is never included here.
     */
    open val stringParams : Map<String, Any>
        get() {
            val map = mutableMapOf<String, Any>()
            if (!catalogId.isNullOrEmpty()) map["catalogId"] = catalogId!!
            map["itemId"] = itemId
            map["paymentId"] = paymentId
            map["productId"] = productId
            // gameUserId goes out under the key gameId, and the chat fields below use channelId
            // and roomchatId.
            if (!gameUserId.isNullOrEmpty()) map["gameId"] = gameUserId!!
            if (!zoneId.isNullOrEmpty()) map["zoneId"] = zoneId!!
            if (!serverId.isNullOrEmpty()) map["serverId"] = serverId!!
            if (!email.isNullOrEmpty()) map["email"] = email!!
            if (!tournamentSlug.isNullOrEmpty()) map["tournamentSlug"] = tournamentSlug!!
            if (!tournamentInvoiceId.isNullOrEmpty()) map["tournamentInvoice"] = tournamentInvoiceId!!
            // flagGifting is added only when true, so a false value is sent as an absent key.
            if (isGifting) map["flagGifting"] = isGifting
            if (!userIdGifting.isNullOrEmpty()) map["userIdGifting"] = userIdGifting!!
            if (!chatChannelId.isNullOrEmpty()) map["channelId"] = chatChannelId!!
            if (!chatRoomId.isNullOrEmpty()) map["roomchatId"] = chatRoomId!!
            if (!promotionCode.isNullOrEmpty()) map["promotionCode"] = promotionCode!!
            if (!promotionCodeType.isNullOrEmpty()) map["typeCode"] = promotionCodeType!!
            if (!userGameName.isNullOrEmpty()) map["userGameName"] = userGameName!!
            if (!serverName.isNullOrEmpty()) map["serverName"] = serverName!!
            return map
        }

    override val headers: Map<String, Any>
        get() {
            val headersMap = super.headers.toMutableMap()

            // When isFlashSale is true, the inherited headers gain promo-config set to flashsale;
            // otherwise they pass through unchanged.
            if (isFlashSale) {
                headersMap["promo-config"] = "flashsale"
            }

            return headersMap
        }

    /**
     * Has the same keys as stringParams plus token, but the four id fields are parsed to Long.
     */
    open val numericParams : Map<String, Any>
        get() {
            val map = mutableMapOf<String, Any>()
            // catalogId, itemId, paymentId and productId must be decimal integers within Long
            // range, so "42" gives 42L; any other text makes toLong throw NumberFormatException.
            if (!catalogId.isNullOrEmpty()) map["catalogId"] = catalogId!!.toLong()
            map["itemId"] = itemId.toLong()
            map["paymentId"] = paymentId.toLong()
            map["productId"] = productId.toLong()
            // Game, contact and promotion fields stay strings even in this map.
            if (!gameUserId.isNullOrEmpty()) map["gameId"] = gameUserId!!
            if (!zoneId.isNullOrEmpty()) map["zoneId"] = zoneId!!
            if (!serverId.isNullOrEmpty()) map["serverId"] = serverId!!
            if (!email.isNullOrEmpty()) map["email"] = email!!
            if (!tournamentSlug.isNullOrEmpty()) map["tournamentSlug"] = tournamentSlug!!
            if (!tournamentInvoiceId.isNullOrEmpty()) map["tournamentInvoice"] = tournamentInvoiceId!!
            if (isGifting) map["flagGifting"] = isGifting
            if (!userIdGifting.isNullOrEmpty()) map["userIdGifting"] = userIdGifting!!
            if (!chatChannelId.isNullOrEmpty()) map["channelId"] = chatChannelId!!
            if (!chatRoomId.isNullOrEmpty()) map["roomchatId"] = chatRoomId!!
            if (!promotionCode.isNullOrEmpty()) map["promotionCode"] = promotionCode!!
            if (!promotionCodeType.isNullOrEmpty()) map["typeCode"] = promotionCodeType!!

            // The transaction token is sent, as token, only from this map.
            if (!transactionToken.isNullOrEmpty()) map["token"] = transactionToken!!

            if (!userGameName.isNullOrEmpty()) map["userGameName"] = userGameName!!
            if (!serverName.isNullOrEmpty()) map["serverName"] = serverName!!

            return map
        }
}
