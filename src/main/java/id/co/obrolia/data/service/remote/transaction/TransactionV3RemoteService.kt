/*
 * Declares the third-version Retrofit contract for top-up inquiry and settlement. Two inquiry
 * methods share one URL and differ only in the model the reply is parsed into.
 */
package id.co.obrolia.data.service.remote.transaction

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.inquiry.v1.TransactionInquiryRemoteResponse
import id.co.obrolia.data.model.remote.transaction.inquiry.v3.TransactionInquiryV3RemoteResponse
import id.co.obrolia.data.model.remote.transaction.settlement.v3.TransactionSettlementV3RemoteResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface TransactionV3RemoteService {

    @FormUrlEncoded
    @POST("v3/top-up/inquiry/store")
    suspend fun submitInquiry(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @FieldMap fields: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<TransactionInquiryRemoteResponse>>

    /**
     * This posts to the same v3 URL with the same form encoding as submitInquiry. Callers pick
     * between the two methods by which response shape they need to read.
     */
    @FormUrlEncoded
    @POST("v3/top-up/inquiry/store")
    suspend fun submitInquiryTelco(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @FieldMap fields: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<TransactionInquiryV3RemoteResponse>>

    /**
     * Settlement here sends a converted body rather than form fields, unlike the v1 and v2
     * settlement methods.
     */
    @POST("v3/top-up/settlement/store")
    suspend fun submitSettlement(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<TransactionSettlementV3RemoteResponse>>

}
