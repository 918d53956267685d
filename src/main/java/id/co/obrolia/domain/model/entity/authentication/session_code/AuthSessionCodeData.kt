/*
 * Holds the session code for an authentication step as plain text.
 */
package id.co.obrolia.domain.model.entity.authentication.session_code

class AuthSessionCodeData(
    val code: String
)
