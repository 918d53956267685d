/*
 * Base for the login authentication requests. Subclasses override these three maps and extend the
 * parent's result through super, so each level adds keys on top of the one above. authIndexParams
 * names the login service, headers carry the client id and JSON content type, and body starts
 * empty.
 */
package id.co.obrolia.domain.model.request.authentication.authenticate

import id.co.obrolia.base.BaseConfig

open class LoginAuthenticatingRequest(
    open val loginMedia: String
) {

    open val authIndexParams: Map<String, Any>
        get() {
            val params = mutableMapOf<String, Any>()
            params["authIndexType"] = "service"
            params["authIndexValue"] = loginMedia
            return params
        }

    open val headers: Map<String, Any>
        get() {
            val headers = mutableMapOf<String, Any>()
            // The client id is read from BaseConfig each time the getter runs, not stored.
            headers["AM-CLIENTID"] = BaseConfig.authV2ClientId()
            headers["Content-Type"] = "application/json"
            return headers
        }

    open val body: Map<String, Any>
        get() {
            // Subclasses copy this empty map with toMutableMap and add their own fields.
            val body = mutableMapOf<String, Any>()
            return body
        }
}
