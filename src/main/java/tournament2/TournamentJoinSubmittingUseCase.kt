package tournament2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.request.tournament.join.TournamentJoinSubmittingRequest

/**
 * Submits a tournament join request, emitting a Boolean result.
 */
interface TournamentJoinSubmittingUseCase :
    UseCaseFlowWithParam<TournamentJoinSubmittingRequest, Boolean>
