/*
 * Declares the tournament creation use case, with the submitting request as its parameter and
 * String as its result type.
 */
package tournament2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.request.tournament.create.TournamentCreateSubmittingRequest

interface SubmitTournamentCreateUseCase: UseCaseFlowWithParam<TournamentCreateSubmittingRequest, String>
