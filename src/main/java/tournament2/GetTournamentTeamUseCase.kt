/*
 * Declares the use case contract that takes a TournamentTeamFetchRequest and produces
 * TournamentTeamData through UseCaseFlowWithParam.
 */
package tournament2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.tournament.team.TournamentTeamData
import id.co.obrolia.domain.model.request.tournament.team.TournamentTeamFetchRequest

interface GetTournamentTeamUseCase : UseCaseFlowWithParam<TournamentTeamFetchRequest, TournamentTeamData>
