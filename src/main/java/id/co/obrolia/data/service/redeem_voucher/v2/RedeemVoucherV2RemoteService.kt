/*
 * Declares the inquiry and settlement calls of a voucher redemption as suspend POSTs that return
 * the raw Retrofit Response, so a non-2xx reply does not throw and the caller must inspect it.
 */
package id.co.obrolia.data.service.redeem_voucher.v2

import id.co.obrolia.data.model.redeem_voucher.inquiry.v2.RedeemVoucherInquiryV2RemoteResponse
import id.co.obrolia.data.model.redeem_voucher.settlement.v2.RedeemVoucherSettlementV2RemoteResponse
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Send Inquiry & Settlement with Same Base URL
 * */
interface RedeemVoucherV2RemoteService {

    /**
     * Header map values are sent via toString, and the body map is serialized by the converter
     * registered on the Retrofit instance.
     */
    @POST("inquiry/v1/redeem/store")
    suspend fun submitInquiry(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<RedeemVoucherInquiryV2RemoteResponse>>

    @POST("settlement/v1/redeem/store")
    suspend fun submitSettlement(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<BaseRemoteResponse<RedeemVoucherSettlementV2RemoteResponse>>
}
