/*
 * Wraps an email for a profile availability check and sends it under the identity key.
 */
package id.co.obrolia.domain.model.request.profile

class ProfileAvailabilityCheckingRequest(
    val email: String,
) {

    fun getIdentityParams(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["identity"] = email
        return map
    }

}
