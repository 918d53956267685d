/*
 * Converts a game collection request into an eligible-collection request, but only when a phone
 * number is present.
 */
package id.co.obrolia.domain.model.request.booster.game

class BoosterGameCollectionFetchingRequest(
    private val phoneNumber: String? = null
) {
    fun toEligibleRequest(): BoosterGameEligibleCollectionFetchingRequest? {
        // Without a phone number there is no eligible request, so callers get null.
        if (this.phoneNumber != null) {
            return BoosterGameEligibleCollectionFetchingRequest(
                phoneNumber = phoneNumber
            )
        } else {
            return null
        }
    }
}
