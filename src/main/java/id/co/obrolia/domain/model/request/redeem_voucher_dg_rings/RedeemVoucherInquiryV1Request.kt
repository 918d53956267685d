/*
 * Extends the base inquiry so that only its query map also carries optional game account fields.
 * The params map stays as the base builds it, with just the four identifiers.
 */
package id.co.obrolia.domain.model.request.redeem_voucher_dg_rings

/**
 * V1 inquiry. Adds the optional game account fields (gameId/zoneId/serverId/username/serverName)
 * to the query when they are set and not empty.
 */
class RedeemVoucherInquiryV1Request(
    override var accessToken: String? = null,
    override var language: String = "en",

    override val productId: Int,
    override val itemId: Int,
    override val redeemToken: String,
    override val voucherId: Int
) : RedeemVoucherInquiryRequest(accessToken, language, redeemToken, voucherId, itemId, productId) {

    /**
     * These are set after construction; a field that is null or empty is left out of the query.
     */
    var gameId: String? = null
    var serverId: String? = null
    var serverName: String? = null
    var usernameGame: String? = null
    var zoneId: String? = null

    override fun getInquiryQuery(): Map<String, Any> = super.getInquiryQuery().toMutableMap().apply {
        gameId?.takeIf { it.isNotEmpty() }?.let { put("gameId", it) }
        zoneId?.takeIf { it.isNotEmpty() }?.let { put("zoneId", it) }
        serverId?.takeIf { it.isNotEmpty() }?.let { put("serverId", it) }
        // The key differs from the property name: usernameGame is sent as userGameName.
        usernameGame?.takeIf { it.isNotEmpty() }?.let { put("userGameName", it) }
        serverName?.takeIf { it.isNotEmpty() }?.let { put("serverName", it) }
    }
}
