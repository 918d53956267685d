package pelbevex

import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData
import id.co.obrolia.domain.model.request.extra_bonus.ExtraBonusFetchingRequest
import domain.usecase.UseCaseFlowWithParam

/**
 * Emits Result-wrapped bonus lists for a request, with one stream per fetch call.
 */
interface ExtraBonusFetchingFlow : UseCaseFlowWithParam<ExtraBonusFetchingRequest, List<ExtraBonusData>>
