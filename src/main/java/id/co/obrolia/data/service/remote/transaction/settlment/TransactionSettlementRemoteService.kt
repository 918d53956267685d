/*
 * Declares the Retrofit calls for a settlement flow that requests an OTP, checks a status and
 * stores a settlement. Each call is a POST that takes a header map and a body map built by the
 * caller, so the caller chooses every key and value.
 */
package id.co.obrolia.data.service.remote.transaction.settlment

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.otp.TransactionOtpRemoteResponse
import id.co.obrolia.data.model.remote.transaction.settlement.v3.TransactionSettlementV3RemoteResponse
import id.co.obrolia.data.model.remote.transaction.status.TransactionStatusRemoteResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Results come wrapped in Response, so callers must check the HTTP status before reading the
 * BaseRemoteResponse body, which can be null when the call fails.
 */
interface TransactionSettlementRemoteService {

    @POST("settlement/v1/req-otp")
    suspend fun fetchOtp(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): Response<BaseRemoteResponse<TransactionOtpRemoteResponse>>

    @POST("settlement/v1/check-status")
    suspend fun fetchStatus(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): Response<BaseRemoteResponse<TransactionStatusRemoteResponse>>

    @POST("settlement/v1/store")
    suspend fun submitSettlement(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<TransactionSettlementV3RemoteResponse>>
}
