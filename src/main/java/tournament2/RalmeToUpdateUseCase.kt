package tournament2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.request.tournament.join.RalmeToUpdateRequest

/**
 * Flow use case that takes a join update request and yields a Boolean result.
 */
interface RalmeToUpdateUseCase : UseCaseFlowWithParam<RalmeToUpdateRequest, Boolean> {

}
