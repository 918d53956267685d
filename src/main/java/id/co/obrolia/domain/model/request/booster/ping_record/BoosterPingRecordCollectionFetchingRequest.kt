/*
 * Builds the ping record query map with one entry, phoneNumber, whose value is the stored number
 * passed through PhoneNumberValidator.normalize with "62"; getPhoneNumber returns the stored value
 * as given.
 */
package id.co.obrolia.domain.model.request.booster.ping_record

import app.common.toast.PhoneNumberValidator

class BoosterPingRecordCollectionFetchingRequest(
    private val phoneNumber: String
) {
    fun toMap(): Map<String, Any> {
        return hashMapOf<String, Any>(
            "phoneNumber" to PhoneNumberValidator.normalize(
                "62",
                getPhoneNumber()
            )
        )
    }

    fun getPhoneNumber(): String {
        return phoneNumber
    }
}
