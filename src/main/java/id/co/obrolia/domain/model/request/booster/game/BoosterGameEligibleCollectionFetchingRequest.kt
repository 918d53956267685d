package id.co.obrolia.domain.model.request.booster.game

import id.co.obrolia.domain.model.request.booster.plan.FenbeToCollectionFetchingRequest

/**
 * Sends the same normalized phoneNumber map as the plan collection request.
 */
class BoosterGameEligibleCollectionFetchingRequest(
    private val phoneNumber: String
) : FenbeToCollectionFetchingRequest(
    phoneNumber = phoneNumber
) {
    override fun getPhoneNumber(): String {
        return super.getPhoneNumber()
    }
}
