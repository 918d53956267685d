/*
 * Turns a token ID into a session cookie header and the auth parameters that ask for a code
 * response.
 */
package id.co.obrolia.domain.model.request.authentication.session_code

import id.co.obrolia.base.BaseConfig

class AuthSessionCodeFetchingRequest(
    val tokenId: String
) {

    fun buildCookieHeader(): Map<String, Any> =
        hashMapOf(
            "cookie" to "iPlanetDirectoryPro=$tokenId"
        )

    /**
     * The token ID doubles as the csrf value; client ID and scope come from BaseConfig.
     */
    fun buildAuthParams(): Map<String, Any> =
        hashMapOf(
            "client_id" to BaseConfig.authV2ClientId(),
            "redirect_uri" to "https://auth.example/new-callback",
            "response_type" to "code",
            "nonce" to "true",
            "scope" to BaseConfig.authV2Scope(),
            "csrf" to tokenId
        )
}
