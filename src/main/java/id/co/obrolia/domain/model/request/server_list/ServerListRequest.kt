/*
 * Identifies a server list by slug, hands the access token to the authorization base, and builds a
 * query map holding gameId only when gameUserId is non-empty.
 */
package id.co.obrolia.domain.model.request.server_list

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class ServerListRequest (
    override var accessToken: String? = null,
    val slug: String,
    val gameUserId: String? = null
) : AuthorizationRequest(
    accessToken = accessToken,
) {

    fun buildParams(): Map<String, Any?> {
        val params = mutableMapOf<String, Any?>()

        if (gameUserId.isNullOrEmpty().not()) {
            params["gameId"] = gameUserId!!
        }

        return params
    }

}
