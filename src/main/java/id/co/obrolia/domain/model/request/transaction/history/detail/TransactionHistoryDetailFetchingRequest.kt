/*
 * Authorized request pairing an access token, passed to AuthorizationRequest, with a history entry
 * code.
 */
package id.co.obrolia.domain.model.request.transaction.history.detail

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class TransactionHistoryDetailFetchingRequest(
    override var accessToken: String? = null,
    val code: String
) : AuthorizationRequest(accessToken)
