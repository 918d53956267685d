package pelbevex

import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData
import id.co.obrolia.domain.model.request.extra_bonus.ExtraBonusFetchingRequest
import domain.usecase.UseCaseFlowWithParam

interface ExtraBonusPollingFlow : UseCaseFlowWithParam<ExtraBonusFetchingRequest, List<ExtraBonusData>>
