/*
 * Eligible game collection request that reuses the plan collection request, passing its required
 * phone number to the parent.
 */
package id.co.obrolia.domain.model.request.booster.game

import id.co.obrolia.domain.model.request.booster.plan.BoosterPlanCollectionFetchingRequest

class BoosterGameEligibleCollectionFetchingRequest(
    private val phoneNumber: String
) : BoosterPlanCollectionFetchingRequest(
    phoneNumber = phoneNumber
) {
    override fun getPhoneNumber(): String {
        return super.getPhoneNumber()
    }
}
