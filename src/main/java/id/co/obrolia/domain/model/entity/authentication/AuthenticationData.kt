/*
 * Carries a single token id string for an authentication step.
 */
package id.co.obrolia.domain.model.entity.authentication

class AuthenticationData(
        val tokenId: String
)
