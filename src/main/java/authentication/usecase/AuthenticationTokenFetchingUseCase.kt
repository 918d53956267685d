/*
 * Declares token fetching as a flow-based use case that takes a fetching request and produces
 * authentication token data.
 */
package authentication.usecase

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.authentication.token.AuthenticationTokenData
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenFetchingRequest

interface AuthenticationTokenFetchingUseCase :
    UseCaseFlowWithParam<AuthenticationTokenFetchingRequest, AuthenticationTokenData>
