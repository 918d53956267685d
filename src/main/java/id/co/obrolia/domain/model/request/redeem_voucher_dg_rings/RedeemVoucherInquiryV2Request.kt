package id.co.obrolia.domain.model.request.redeem_voucher_dg_rings

/**
 * V2 inquiry. Only productId/itemId/voucherId/redeemToken.
 */
class RedeemVoucherInquiryV2Request(
    override var accessToken: String? = null,
    override var language: String = "en",

    override val productId: Int,
    override val itemId: Int,
    override val voucherId: Int,
    override val redeemToken: String
) : RedeemVoucherInquiryRequest(accessToken, language, redeemToken, voucherId, itemId, productId)
