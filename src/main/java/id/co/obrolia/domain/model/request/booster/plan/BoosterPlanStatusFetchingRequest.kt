package id.co.obrolia.domain.model.request.booster.plan

/**
 * Produces the same map as the plan collection request.
 */
class BoosterPlanStatusFetchingRequest(
    private val phoneNumber: String
) : BoosterPlanCollectionFetchingRequest(
    phoneNumber = phoneNumber
) {
    override fun getPhoneNumber(): String {
        return super.getPhoneNumber()
    }
}
