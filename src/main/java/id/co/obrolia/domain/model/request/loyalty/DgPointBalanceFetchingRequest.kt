package id.co.obrolia.domain.model.request.loyalty

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

/**
 * Holds only the access token passed up to AuthorizationRequest.
 */
class DgPointBalanceFetchingRequest(
    override var accessToken: String? = null,
) : AuthorizationRequest(
    accessToken = accessToken,
)
