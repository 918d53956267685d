/*
 * Declares a Retrofit contract for first-version top-up, voucher redeem, payment, status and
 * detail calls. Retrofit generates the implementation, and each suspend method performs one HTTP
 * request. Each method returns the raw Response, so a non-2xx reply comes back as a value the
 * caller must check, while network failures still throw. Every method takes the caller's header
 * map. Depending on its annotation, each method sends its data as form fields, a converted body, a
 * path segment or query parameters. No state is kept between calls, so any identifier passed into
 * a later request comes from the caller.
 */
package id.co.obrolia.data.service.remote.transaction

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.inquiry_redeem.DataInquiryRedeem
import id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.settlement_redeem.DataSettlementRedeem
import id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.status_redeem.RedeemVoucherStatusResponse
import id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.voucher.DataRedeem
import id.co.obrolia.data.model.remote.transaction.detail.TransactionDetailRemoteResponse
import id.co.obrolia.data.model.remote.transaction.inquiry.v1.TransactionInquiryRemoteResponse
import id.co.obrolia.data.model.remote.transaction.otp.TransactionOtpRemoteResponse
import id.co.obrolia.data.model.remote.transaction.settlement.v1.TransactionSettlementRemoteResponse
import id.co.obrolia.data.model.remote.transaction.status.TransactionStatusRemoteResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Paths have no leading slash, so Retrofit resolves each one relative to the path of the base URL
 * it was built with.
 */
interface TransactionRemoteService {

    @POST("v1/payment-ovo")
    suspend fun fetchPaymentOvo(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<Unit>>

    @FormUrlEncoded
    @POST("v1/top-up/transaction/req-otp")
    suspend fun fetchOtp(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @FieldMap fields: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<TransactionOtpRemoteResponse>>

    @POST("v1/top-up/inquiry/store")
    suspend fun submitInquiry(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<TransactionInquiryRemoteResponse>>

    @FormUrlEncoded
    @POST("v1/top-up/transaction/store")
    suspend fun submitSettlement(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @FieldMap fields: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<TransactionSettlementRemoteResponse>>

    /**
     * There is no body parameter, so Retrofit sends an empty POST body, and the code is inserted
     * into the URL as a path segment.
     */
    @POST("v1/redeem/get-voucher/{code}")
    suspend fun fetchRedeemVoucher(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Path("code") code: String
    ): Response<BaseRemoteResponse<DataRedeem>>
    @FormUrlEncoded
    @POST("v1/redeem/inquiry/store")
    suspend fun fetchInquiryRedeem(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @FieldMap fields: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<DataInquiryRedeem>>
    @FormUrlEncoded
    @POST("v1/redeem/transaction/store")
    suspend fun fetchSettlementRedeem(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @FieldMap fields: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<DataSettlementRedeem>>

    /**
     * The transaction id fills the path placeholder, and a GET request carries no body.
     */
    @GET("v1/top-up/transaction/check-status/{transactionId}")
    suspend fun fetchStatus(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Path("transactionId") transactionId: String,
    ): Response<BaseRemoteResponse<TransactionStatusRemoteResponse>>
    /**
     * This uses the same URL as fetchStatus. Only the model the converter parses the reply into
     * differs, so choosing this method decides which fields are read.
     */
    @GET("v1/top-up/transaction/check-status/{transactionId}")
    suspend fun fetchStatusRedeem(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Path("transactionId") transactionId: String,
    ): Response<BaseRemoteResponse<RedeemVoucherStatusResponse>>

    /**
     * Each map entry becomes a query parameter with its value converted to a string.
     */
    @GET("v1/top-up/transaction/check-elisa-status")
    suspend fun fetchStatusFintech(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @QueryMap queryParams : Map<String, @JvmSuppressWildcards Any>,
    ): Response<BaseRemoteResponse<TransactionStatusRemoteResponse>>

    @GET("v1/top-up/transaction/store/{transactionCode}")
    suspend fun fetchDetail(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Path("transactionCode") transactionCode: String
    ): Response<BaseRemoteResponse<TransactionDetailRemoteResponse>>

}
