/*
 * Carries an authenticate reply. Only tokenId reaches the domain object, and the conversion throws
 * when it is null.
 */
package id.co.obrolia.data.model.remote.authenticate

import id.co.obrolia.domain.model.entity.authentication.AuthenticationData

data class AuthenticationResponse(
    val tokenId: String? = null,
    val successUrl: String? = null,
    val realm: String? = null,
) {
    fun toAuthenticationData() = AuthenticationData(tokenId!!)
}
