package id.co.obrolia.domain.model.request.extra_bonus

class PelbeVexV2FetchingRequest(
    override var accessToken: String? = null,
    override val itemId: String? = null,
    override val paymentName: String,
    override val phoneNumber: String? = null,
    val bid: String
) : PelbeVexFetchingRequest(accessToken, itemId, paymentName, phoneNumber) {

    /**
     * Adds bid on top of the base map, so the itemId and msisdn rules still apply.
     */
    override fun toMap(): Map<String, Any> {
        return super.toMap().toMutableMap().apply {
            put("bid", bid)
        }
    }

}
