/*
 * Declares the flow-based use case that turns a login authentication request into authentication
 * data.
 */
package authentication.usecase

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.authentication.AuthenticationData
import id.co.obrolia.domain.model.request.authentication.authenticate.LoginAuthenticatingRequest

interface LoginAuthenticator : UseCaseFlowWithParam<LoginAuthenticatingRequest, AuthenticationData> {
}
