/*
 * Declares the remote calls for extra bonuses and the purchase bonus OTP. Each one returns a Flow
 * of the raw Retrofit Response around a BaseRemoteResponse, so status codes and error bodies stay
 * with the caller.
 */
package app.bonus.source

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.extra_bonus.ExtraBonusEligibleCollectionRemoteResponse
import id.co.obrolia.data.model.remote.extra_bonus.ExtraBonusNotEligibleCollectionRemoteResponse
import id.co.obrolia.data.model.remote.extra_bonus.otp.PurchaseBonusOTPFetchResponse
import id.co.obrolia.domain.model.request.extra_bonus.ExtraBonusFetchingRequest
import id.co.obrolia.domain.model.request.purchase.bonus.PurchaseBonusOTPFetchRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface BonusRemoteDataSource {
    /**
     * submitOTP takes the same request type as the bonus fetches and answers with the eligible
     * collection response.
     */
    fun submitOTP(request: ExtraBonusFetchingRequest): Flow<Response<BaseRemoteResponse<ExtraBonusEligibleCollectionRemoteResponse>>>
    fun fetchNotEligibleExtraBonus(request: ExtraBonusFetchingRequest): Flow<Response<BaseRemoteResponse<ExtraBonusNotEligibleCollectionRemoteResponse>>>
    fun fetchEligibleExtraBonus(request: ExtraBonusFetchingRequest): Flow<Response<BaseRemoteResponse<ExtraBonusEligibleCollectionRemoteResponse>>>
    fun fetchOTP(request: PurchaseBonusOTPFetchRequest): Flow<Response<BaseRemoteResponse<PurchaseBonusOTPFetchResponse>>>
}
