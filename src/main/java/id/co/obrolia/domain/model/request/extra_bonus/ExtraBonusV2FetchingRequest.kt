package id.co.obrolia.domain.model.request.extra_bonus

class ExtraBonusV2FetchingRequest(
    override var accessToken: String? = null,
    override val itemId: String? = null,
    override val paymentName: String,
    override val phoneNumber: String? = null,
    val bid: String
) : ExtraBonusFetchingRequest(accessToken, itemId, paymentName, phoneNumber) {

    /**
     * Adds bid on top of the base map, so the itemId and msisdn rules still apply.
     */
    override fun toMap(): Map<String, Any> {
        return super.toMap().toMutableMap().apply {
            put("bid", bid)
        }
    }

}
