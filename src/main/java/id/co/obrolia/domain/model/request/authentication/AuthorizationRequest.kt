/*
 * Builds request headers that carry the access token as a Bearer authorization value.
 */
package id.co.obrolia.domain.model.request.authentication

open class AuthorizationRequest(
    open var accessToken: String? = null
) {

    open val headers: Map<String, Any>
        get() {
            val headers = mutableMapOf<String, Any>()

            // A null or empty token gives an empty map, so no Authorization header is sent.
            accessToken?.takeIf { it.isNotEmpty() } ?.let {
                headers["Authorization"] = "Bearer $accessToken"
            }

            return headers
        }
}
