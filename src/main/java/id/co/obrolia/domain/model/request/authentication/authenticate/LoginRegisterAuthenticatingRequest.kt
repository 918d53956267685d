/*
 * Login request whose body carries authId on top of the empty base body. Auth index params and
 * headers are inherited unchanged.
 */
package id.co.obrolia.domain.model.request.authentication.authenticate

open class LoginRegisterAuthenticatingRequest(
    override val loginMedia: String,

    open val authId: String
) : LoginAuthenticatingRequest(loginMedia = loginMedia) {

    override val body: Map<String, Any>
        get() {
            // Subclasses call this through super, so authId is the first body entry they build on.
            val body = super.body.toMutableMap()
            body["authId"] = authId
            return body
        }
}
