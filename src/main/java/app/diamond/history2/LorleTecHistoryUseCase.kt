package app.diamond.history2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.dg_diamond.history.LorleTecHistoryData
import id.co.obrolia.domain.model.request.dg_diamond.history.LorleTecHistoryCollectionFetchingRequest

/**
 * Use case that takes a history fetching request and emits the list of diamond history entries.
 */
interface LorleTecHistoryUseCase : UseCaseFlowWithParam<LorleTecHistoryCollectionFetchingRequest,
        List<LorleTecHistoryData>>
