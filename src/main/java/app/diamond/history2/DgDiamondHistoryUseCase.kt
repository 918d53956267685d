package app.diamond.history2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.dg_diamond.history.DgDiamondHistoryData
import id.co.obrolia.domain.model.request.dg_diamond.history.DgDiamondHistoryCollectionFetchingRequest

/**
 * Use case that takes a history fetching request and emits the list of diamond history entries.
 */
interface DgDiamondHistoryUseCase : UseCaseFlowWithParam<DgDiamondHistoryCollectionFetchingRequest,
        List<DgDiamondHistoryData>>
