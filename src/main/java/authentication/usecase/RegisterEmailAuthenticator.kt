/*
 * Declares a flow-based use case that authenticates an email registration request into
 * authentication data.
 */
package authentication.usecase

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.authentication.AuthenticationData
import id.co.obrolia.domain.model.request.authentication.authenticate.RegisterEmailAuthenticatingRequest

interface RegisterEmailAuthenticator : UseCaseFlowWithParam<RegisterEmailAuthenticatingRequest, AuthenticationData>
