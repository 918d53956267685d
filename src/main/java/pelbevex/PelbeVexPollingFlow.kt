package pelbevex

import id.co.obrolia.domain.model.entity.extra_bonus.PelbeVexData
import id.co.obrolia.domain.model.request.extra_bonus.PelbeVexFetchingRequest
import domain.usecase.UseCaseFlowWithParam

interface PelbeVexPollingFlow : UseCaseFlowWithParam<PelbeVexFetchingRequest, List<PelbeVexData>>
