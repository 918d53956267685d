package tournament2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.request.tournament.join.TournamentJoinUpdateRequest

/**
 * Flow use case that takes a join update request and yields a Boolean result.
 */
interface TournamentJoinUpdateUseCase : UseCaseFlowWithParam<TournamentJoinUpdateRequest, Boolean> {

}
