/*
 * Base type holding the auth id shared by the authentication callback types.
 */
package id.co.obrolia.domain.model.entity.authentication.callback

open class AuthenticationCallbackData(
        private val authId: String
)
