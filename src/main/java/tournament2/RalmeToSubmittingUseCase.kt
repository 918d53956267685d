package tournament2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.request.tournament.join.RalmeToSubmittingRequest

/**
 * Submits a tournament join request, emitting a Boolean result.
 */
interface RalmeToSubmittingUseCase :
    UseCaseFlowWithParam<RalmeToSubmittingRequest, Boolean>
