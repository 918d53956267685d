/*
 * Social media login request. The body adds realm, service and auth index fields after authId. The
 * headers add an API version and the device id to the base headers, and subclasses extend both
 * maps further.
 */
package id.co.obrolia.domain.model.request.authentication.authenticate

open class LoginSocialMediaAuthenticatingRequest(
    override val authId: String,
    override val loginMedia: String,

    open val deviceId: String
) : LoginRegisterAuthenticatingRequest(authId, loginMedia) {

    override val body: Map<String, Any>
        get() {
            val body = super.body.toMutableMap()
            // loginMedia appears twice in the body, as service and as authIndexValue, the same
            // pair that authIndexParams builds.
            body["realm"] = "tsel"
            body["service"] = loginMedia
            body["authIndexType"] = "service"
            body["authIndexValue"] = loginMedia
            return body
        }

    override val headers: Map<String, Any>
        get() {
            val headers = super.headers.toMutableMap()
            // Fixed version string sent with every request of this type and its subclasses.
            headers["Accept-API-Version"] = "resource=2.1, protocol=1.0"
            headers["DeviceID"] = deviceId
            return headers
        }
}
