/*
 * Authorized request carrying one transaction code, with the access token passed to
 * AuthorizationRequest.
 */
package id.co.obrolia.domain.model.request.transaction.detail

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class TransactionDetailFetchingRequest(
    override var accessToken: String? = null,
    val transactionCode: String
) : AuthorizationRequest(accessToken)
