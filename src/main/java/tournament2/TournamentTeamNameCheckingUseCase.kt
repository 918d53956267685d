/*
 * Declares a use-case contract that takes a team-name checking request and yields a Boolean.
 */
package tournament2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.request.tournament.team.TournamentTeamNameCheckingRequest

interface TournamentTeamNameCheckingUseCase: UseCaseFlowWithParam<TournamentTeamNameCheckingRequest, Boolean> {

}
