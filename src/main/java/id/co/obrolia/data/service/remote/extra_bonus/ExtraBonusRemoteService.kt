package id.co.obrolia.data.service.remote.extra_bonus

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.extra_bonus.ExtraBonusEligibleCollectionRemoteResponse
import id.co.obrolia.data.model.remote.extra_bonus.ExtraBonusNotEligibleCollectionRemoteResponse
import id.co.obrolia.data.model.remote.extra_bonus.otp.PurchaseBonusOTPFetchResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Every call here is a POST with a header map and a map body. An HTTP error status comes back in
 * Response rather than being thrown.
 */
interface ExtraBonusRemoteService {

    @POST("get-list-reward")
    suspend fun fetchNotEligibleExtraBonus(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<ExtraBonusNotEligibleCollectionRemoteResponse>>

    @POST("check-reward-autofill")
    suspend fun fetchEligibleExtraBonus(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<ExtraBonusEligibleCollectionRemoteResponse>>

    @POST("req-otp")
    suspend fun fetchOTP(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<PurchaseBonusOTPFetchResponse>>

    /**
     * Returns the same eligible-collection type as fetchEligibleExtraBonus, so both must parse the
     * same shape.
     */
    @POST("check-reward")
    suspend fun submitOTP(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<ExtraBonusEligibleCollectionRemoteResponse>>
}
