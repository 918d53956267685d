/*
 * Use case contract for sending a tournament payment email request, producing a Boolean.
 */
package tournament2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.request.tournament.payment.TournamentPaymentEmailSendRequest

interface TournamentPaymentEmailSendUseCase: UseCaseFlowWithParam<TournamentPaymentEmailSendRequest, Boolean>
