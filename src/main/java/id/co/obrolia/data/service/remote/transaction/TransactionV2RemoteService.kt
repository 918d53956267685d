/*
 * Declares the second-version Retrofit contract for the same top-up OTP, inquiry, settlement and
 * status operations, under v2 paths, plus transaction history. The payload encoding does not
 * always match the first version. The OTP request moves from form fields to a converted body,
 * while settlement stays form-encoded. A payload map must therefore be built for the encoding of
 * the method it is passed to. As in every interface here, the caller checks the returned Response
 * for success and a body.
 */
package id.co.obrolia.data.service.remote.transaction

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.history.TransactionHistoryItemResponse
import id.co.obrolia.data.model.remote.transaction.inquiry.v1.TransactionInquiryRemoteResponse
import id.co.obrolia.data.model.remote.transaction.otp.TransactionOtpRemoteResponse
import id.co.obrolia.data.model.remote.transaction.settlement.v1.TransactionSettlementRemoteResponse
import id.co.obrolia.data.model.remote.transaction.status.TransactionStatusRemoteResponse
import id.co.obrolia.domain.model.request.transaction.history.TransactionHistoryCollectionFetchingRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface TransactionV2RemoteService {

    /**
     * Unlike the map-based calls, the body is a typed request object that the configured converter
     * serializes. The reply data is a list of history items.
     */
    @POST("v2/transaction-history")
    suspend fun fetchHistoryCollection(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: TransactionHistoryCollectionFetchingRequestBody
    ): Response<BaseRemoteResponse<List<TransactionHistoryItemResponse>>>

    /**
     * This sends a converted body, whereas the v1 fetchOtp sends form fields. Here values keep
     * their types instead of being converted to strings.
     */
    @POST("v2/top-up/transaction/req-otp")
    suspend fun fetchOtp(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<TransactionOtpRemoteResponse>>

    @POST("v2/top-up/inquiry/store")
    suspend fun submitInquiry(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<TransactionInquiryRemoteResponse>>

    /**
     * Settlement is still form-encoded in v2, so every field value is sent as a string.
     */
    @FormUrlEncoded
    @POST("v2/top-up/transaction/store")
    suspend fun submitSettlement(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @FieldMap fields: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<TransactionSettlementRemoteResponse>>

    @GET("v2/top-up/transaction/check-status/{transactionId}")
    suspend fun fetchStatus(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Path("transactionId") transactionId: String,
    ): Response<BaseRemoteResponse<TransactionStatusRemoteResponse>>

    /**
     * This follows the same query-map pattern as the v1 fetchStatusFintech, under the v2 prefix.
     */
    @GET("v2/top-up/transaction/check-elisa-status")
    suspend fun fetchStatusFintech(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @QueryMap queryParams : Map<String, @JvmSuppressWildcards Any>,
    ): Response<BaseRemoteResponse<TransactionStatusRemoteResponse>>

}
