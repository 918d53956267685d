package id.co.obrolia.domain.model.request.booster.plan

import app.common.toast.PhoneNumberValidator

open class BoosterPlanCollectionFetchingRequest(
    private val phoneNumber: String
) {
    /**
     * Normalizes against prefix "62" when the map is built. Subclasses that override only
     * getPhoneNumber inherit this map.
     */
    open fun toMap(): Map<String, Any> {
        return hashMapOf<String, Any>(
            "phoneNumber" to PhoneNumberValidator.normalize(
                "62",
                getPhoneNumber()
            )
        )
    }

    open fun getPhoneNumber(): String {
        return phoneNumber
    }
}
