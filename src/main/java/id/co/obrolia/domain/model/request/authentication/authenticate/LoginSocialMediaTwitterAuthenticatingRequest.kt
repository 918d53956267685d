/*
 * Social login request that adds an OAuth token and verifier to both the auth index params and the
 * body, on top of the parent's entries.
 */
package id.co.obrolia.domain.model.request.authentication.authenticate

class LoginSocialMediaTwitterAuthenticatingRequest(
    override val authId: String,
    override val loginMedia: String,

    override val deviceId: String,
    val oauthToken: String,
    val oauthVerifier: String
) : LoginSocialMediaAuthenticatingRequest(authId, loginMedia, deviceId) {

    override val authIndexParams: Map<String, Any>
        get() {
            // Uses snake_case keys here and in the body, unlike the camelCase keys inherited from
            // the parent.
            val params = super.authIndexParams.toMutableMap()
            params["oauth_token"] = oauthToken
            params["oauth_verifier"] = oauthVerifier
            return params
        }

    override val body: Map<String, Any>
        get() {
            // The body already holds authId, realm, service and the auth index pair before the two
            // OAuth fields.
            val body = super.body.toMutableMap()
            body["oauth_token"] = oauthToken
            body["oauth_verifier"] = oauthVerifier
            return body
        }
}
