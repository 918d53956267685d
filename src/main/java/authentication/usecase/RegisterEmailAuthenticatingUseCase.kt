/*
 * Declares email registration as a flow-based use case that takes a request and produces login
 * data.
 */
package authentication.usecase

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.authentication.login.LoginData
import id.co.obrolia.domain.model.request.authentication.authenticate.RegisterEmailAuthenticatingRequest

interface RegisterEmailAuthenticatingUseCase :
    UseCaseFlowWithParam<RegisterEmailAuthenticatingRequest, LoginData>
