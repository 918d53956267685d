package app.lorletec

import app.result.Result
import id.co.obrolia.domain.model.entity.dg_diamond.history.DgDiamondHistoryData
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest
import id.co.obrolia.domain.model.request.dg_diamond.history.DgDiamondHistoryCollectionFetchingRequest

import kotlinx.coroutines.flow.Flow

/**
 * Both calls report their outcome through Result, not a raw HTTP Response.
 */
interface DgDiamondRepository {
    fun fetchDgDiamondBalance(request: AuthorizationRequest): Flow<Result<Double>>

    /**
     * The history request is separate from the plain AuthorizationRequest used for the balance.
     */
    fun fetchDgDiamondHistory(request: DgDiamondHistoryCollectionFetchingRequest)
            : Flow<Result<List<DgDiamondHistoryData>>>
}
