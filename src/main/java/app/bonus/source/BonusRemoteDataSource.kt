package app.bonus.source

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.extra_bonus.PelbeVexEligibleCollectionRemoteResponse
import id.co.obrolia.data.model.remote.extra_bonus.PelbeVexNotEligibleCollectionRemoteResponse
import id.co.obrolia.data.model.remote.extra_bonus.otp.PurchaseBonusOTPFetchResponse
import id.co.obrolia.domain.model.request.extra_bonus.PelbeVexFetchingRequest
import id.co.obrolia.domain.model.request.purchase.bonus.PurchaseBonusOTPFetchRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Each method wraps the raw Retrofit Response in a Flow, so callers must check the status code and
 * body themselves.
 */
interface BonusRemoteDataSource {
    /**
     * submitOTP returns the same response type as fetchEligiblePelbeVex.
     */
    fun submitOTP(request: PelbeVexFetchingRequest): Flow<Response<BaseRemoteResponse<PelbeVexEligibleCollectionRemoteResponse>>>
    fun fetchNotEligiblePelbeVex(request: PelbeVexFetchingRequest): Flow<Response<BaseRemoteResponse<PelbeVexNotEligibleCollectionRemoteResponse>>>
    fun fetchEligiblePelbeVex(request: PelbeVexFetchingRequest): Flow<Response<BaseRemoteResponse<PelbeVexEligibleCollectionRemoteResponse>>>
    fun fetchOTP(request: PurchaseBonusOTPFetchRequest): Flow<Response<BaseRemoteResponse<PurchaseBonusOTPFetchResponse>>>
}
