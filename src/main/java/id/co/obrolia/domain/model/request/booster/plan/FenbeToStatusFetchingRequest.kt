package id.co.obrolia.domain.model.request.booster.plan

/**
 * Produces the same map as the plan collection request.
 */
class FenbeToStatusFetchingRequest(
    private val phoneNumber: String
) : FenbeToCollectionFetchingRequest(
    phoneNumber = phoneNumber
) {
    override fun getPhoneNumber(): String {
        return super.getPhoneNumber()
    }
}
