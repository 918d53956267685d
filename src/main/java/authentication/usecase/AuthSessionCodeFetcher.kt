/*
 * Declares a flow-based use case that turns a session-code fetching request into session-code
 * data.
 */
package authentication.usecase

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.authentication.session_code.AuthSessionCodeData
import id.co.obrolia.domain.model.request.authentication.session_code.AuthSessionCodeFetchingRequest

interface AuthSessionCodeFetcher : UseCaseFlowWithParam<AuthSessionCodeFetchingRequest, AuthSessionCodeData>
