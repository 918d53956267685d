/*
 * Carries a social media name, device ID and onboarding flag, and turns them into the header map
 * and the service-type auth index for fetching auth callbacks.
 */
package id.co.obrolia.domain.model.request.authentication.callback

import id.co.obrolia.base.BaseConfig

class SocialMediaAuthCallbackFetchingRequest(
    val socialMediaName: String,
    private val deviceId: String,
    private val isOnBoard: Boolean
) :
    SocialMediaAuthCallbackFetchingRequestMapper {
    fun buildHeaders(): Map<String, Any> = hashMapOf(
        "Content-Type" to "application/json",
        "Accept-API-Version" to "resource=2.1, protocol=1.0",
        "AM-ISONBOARD" to isOnBoard.toString(),
        "AM-CLIENTID" to BaseConfig.authV2ClientId(),
        "DeviceID" to deviceId
    )

    /**
     * The name is lowercased, so "ABC" and "abc" give the same authIndexValue.
     */
    fun buildAuthIndex(): Map<String, Any> = hashMapOf(
        "authIndexType" to "service",
        "authIndexValue" to socialMediaName.lowercase()
    )

}
