package tournament2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.request.tournament.join.RalmeToMemberEmailRequest

/**
 * Takes a member email request and emits a Boolean through a Flow.
 */
interface RalmeToMemberEmailUseCase :
    UseCaseFlowWithParam<RalmeToMemberEmailRequest, Boolean>
