/*
 * Wraps a redirect location and pulls its code query parameter into the session code object.
 */
package id.co.obrolia.data.model.remote.authorize

import android.net.Uri
import id.co.obrolia.domain.model.entity.authentication.session_code.AuthSessionCodeData

data class AuthorizeResponse(
    val location: String? = null,
) {
    /**
     * If the location has no code parameter, the !! throws.
     */
    fun toAuthSessionCodeData() = AuthSessionCodeData(
        Uri.parse(location)
            .getQueryParameter("code")!!
    )
}
