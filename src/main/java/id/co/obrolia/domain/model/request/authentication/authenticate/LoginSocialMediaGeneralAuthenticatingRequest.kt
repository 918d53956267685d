/*
 * Social login request that adds a code and a state to both the auth index params and the body, on
 * top of the parent's entries.
 */
package id.co.obrolia.domain.model.request.authentication.authenticate

class LoginSocialMediaGeneralAuthenticatingRequest(
    override val authId: String,
    override val loginMedia: String,

    override val deviceId: String,
    val code: String,
    val state: String
) : LoginSocialMediaAuthenticatingRequest(authId, loginMedia, deviceId) {

    override val authIndexParams: Map<String, Any>
        get() {
            // With loginMedia M, the result holds authIndexType=service, authIndexValue=M, code
            // and state.
            val params = super.authIndexParams.toMutableMap()
            params["code"] = code
            params["state"] = state
            return params
        }

    override val body: Map<String, Any>
        get() {
            // The body already holds authId, realm, service and the auth index pair before code
            // and state are added.
            val body = super.body.toMutableMap()
            body["code"] = code
            body["state"] = state
            return body
        }
}
