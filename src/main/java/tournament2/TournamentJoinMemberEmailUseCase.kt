package tournament2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.request.tournament.join.TournamentJoinMemberEmailRequest

/**
 * Takes a member email request and emits a Boolean through a Flow.
 */
interface TournamentJoinMemberEmailUseCase :
    UseCaseFlowWithParam<TournamentJoinMemberEmailRequest, Boolean>
