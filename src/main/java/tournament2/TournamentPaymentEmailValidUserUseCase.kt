/*
 * Declares the use case contract that turns a payment email-validation request into a flow of user
 * validation data results.
 */
package tournament2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.tournament.payment.TournamentPaymentUserValidationData
import id.co.obrolia.domain.model.request.tournament.payment.TournamentPaymentEmailValidUserRequest

interface TournamentPaymentEmailValidUserUseCase :
    UseCaseFlowWithParam<TournamentPaymentEmailValidUserRequest, TournamentPaymentUserValidationData>
