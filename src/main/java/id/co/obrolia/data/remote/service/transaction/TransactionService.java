/*
 * Declares Retrofit endpoints for top-up and redeem flows: inquiry stores, transaction stores, an
 * OTP request, a payment callback, detail and history lookups, saved phone numbers and voucher
 * lists. Several methods share one path and differ only in their declared response type or
 * parameters, for example the three v3 inquiry methods and the three v2 settlement methods. For
 * these, the method chosen fixes how the reply is parsed. Most calls take caller-built header maps
 * whose values are sent through toString. A null key or value in any header, query or field map
 * makes Retrofit throw when the request is built.
 */
package id.co.obrolia.data.remote.service.transaction;

import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.transaction.history.TransactionDetailResponse;
import id.co.obrolia.data.remote.response.transaction.history.TransactionHistoryResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse;
import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionTelcoInquiryResponse;
import id.co.obrolia.data.remote.response.transaction.phone_number.PhoneNumberHistoryCollectionResponse;
import id.co.obrolia.data.remote.response.transaction.redeem.RedeemInquiryResponse;
import id.co.obrolia.data.remote.response.transaction.redeem.RedeemVoucherResponse;
import id.co.obrolia.data.remote.response.transaction.request_otp.TransactionRequestOtpResponse;
import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface TransactionService {

    /**
     * includes becomes the query string and fields fills the form body of the same POST. This
     * telco variant differs from inquiryV2 only in the response type it parses.
     */
    @FormUrlEncoded
    @POST("v3/top-up/inquiry/store")
    Flowable<Response<BaseResponse<TransactionTelcoInquiryResponse>>> inquiryTelco(
            @HeaderMap() Map<String, Object> headersMap,
            @QueryMap Map<String, String> includes,
            @FieldMap() Map<String, String> fields
    );

    @FormUrlEncoded
    @POST("v3/top-up/inquiry/store")
    Flowable<Response<BaseResponse<TransactionInquiryResponse>>> inquiryV2(
            @HeaderMap Map<String, Object> headersMap,
            @QueryMap Map<String, String> includes,
            @FieldMap Map<String, String> fields
    );

    /**
     * Same v3 endpoint without a query map, so no include parameters are sent.
     */
    @FormUrlEncoded
    @POST("v3/top-up/inquiry/store")
    Flowable<Response<BaseResponse<TransactionInquiryResponse>>> inquiryNonTelcoV2(
            @HeaderMap() Map<String, Object> headersMap,
            @FieldMap() Map<String, String> fields
    );

    @FormUrlEncoded
    @POST("v1/redeem/inquiry/store")
    Flowable<Response<BaseResponse<RedeemInquiryResponse>>> inquiryRedeem(
            @HeaderMap() Map<String, Object> headersMap,
            @FieldMap() Map<String, String> fields
    );

    /**
     * Unlike the other inquiries, this map is the request body serialized by the configured
     * converter, not form fields.
     */
    @POST("v1/top-up/inquiry/store")
    Flowable<Response<BaseResponse<TransactionInquiryResponse>>> inquiry(
            @HeaderMap() Map<String, Object> headersMap,
            @Body() Map<String, String> fields
    );

    /**
     * Posts to the same store path as settlement, but with no body, only headers.
     */
    @POST("v1/top-up/transaction/store")
    Flowable<Response<BaseResponse<TransactionSettlementResponse>>> verifyPurchaseOtp(
            @HeaderMap() Map<String, Object> headersMap

    );

    @FormUrlEncoded
    @POST("v1/top-up/transaction/store")
    Flowable<Response<BaseResponse<TransactionSettlementResponse>>> settlement(
            @HeaderMap() Map<String, Object> headersMap,
            @FieldMap() Map<String, String> fields
    );

    /**
     * settlementV2, settlementTelco and settlementNonTelcoV2 share this path, parameter shape and
     * response type, so they send identical requests.
     */
    @FormUrlEncoded
    @POST("v2/top-up/transaction/store")
    Flowable<Response<BaseResponse<TransactionSettlementResponse>>> settlementV2(
            @HeaderMap() Map<String, Object> headersMap,
            @FieldMap() Map<String, String> fields
    );

    @FormUrlEncoded
    @POST("v2/top-up/transaction/store")
    Flowable<Response<BaseResponse<TransactionSettlementResponse>>> settlementTelco(
            @HeaderMap() Map<String, Object> headersMap,
            @FieldMap() Map<String, String> fields
    );

    @FormUrlEncoded
    @POST("v2/top-up/transaction/store")
    Flowable<Response<BaseResponse<TransactionSettlementResponse>>> settlementNonTelcoV2(
            @HeaderMap() Map<String, Object> headersMap,
            @FieldMap() Map<String, String> fields
    );

    @FormUrlEncoded
    @POST("v1/redeem/transaction/store")
    Flowable<Response<BaseResponse<TransactionSettlementResponse>>> settlementRedeem(
            @HeaderMap() Map<String, Object> headersMap,
            @FieldMap() Map<String, String> fields
    );

    /**
     * The only method here without a headers parameter. Just the phone number and inquiry id go
     * out as two form fields, and Retrofit skips a field whose value is null.
     */
    @FormUrlEncoded
    @POST("v1/top-up/transaction/req-otp")
    Flowable<Response<BaseResponse<TransactionRequestOtpResponse>>> requestOtp(
            @Field("phoneNumber") String phoneNumber,
            @Field("inquiryId") String inquiryId
    );

    /**
     * The raw BaseResponse has no type argument, so the payload is bound to no model. The query
     * map carries the callback parameters as given.
     */
    @GET("v1/top-up/transaction/linkaja-callback")
    Flowable<Response<BaseResponse>> paymentCallback(
            @HeaderMap Map<String, Object> headers,
            @QueryMap Map<String, String> queries
    );

    /**
     * The transaction code is URL-encoded into the path; a null code throws when the request is
     * built.
     */
    @GET("v1/top-up/transaction/store/{transaction_code}")
    Flowable<Response<BaseResponse<TransactionSettlementResponse>>> getTransactionDetail(
            @HeaderMap Map<String, Object> headers,
            @Path("transaction_code") String trxCode
    );

    @GET("v1/top-up/payment-history/by-product-name")
    Flowable<Response<BaseResponse<TransactionHistoryResponse>>> getTransactionHistory(
            @HeaderMap Map<String, Object> headers,
            @QueryMap Map<String, Object> queryMap
    );

    /**
     * Sends the same request as getTransactionHistory; any filtering rides only in the query map.
     */
    @GET("v1/top-up/payment-history/by-product-name")
    Flowable<Response<BaseResponse<TransactionHistoryResponse>>> getTransactionHistoryByFilter(
            @HeaderMap Map<String, Object> headerMap,
            @QueryMap Map<String, Object> queryMap
    );

    @GET("v1/top-up/payment-history/detail/{transactionCode}")
    Flowable<Response<BaseResponse<TransactionDetailResponse>>> getTransactionHistoryByCode(
            @HeaderMap Map<String, Object> headers,
            @Path("transactionCode") String trxCode
    );

    @GET("v1/history-phonenumber")
    Flowable<Response<BaseResponse<PhoneNumberHistoryCollectionResponse>>> getPhoneNumberHistoryCollection(
            @HeaderMap Map<String, Object> headers);

    /**
     * A POST with no body. The code, held in a parameter named gameId, travels only in the path,
     * and the only header sent is the language header.
     */
    @POST("v1/redeem/get-voucher/{code}")
    Flowable<Response<BaseResponse<RedeemVoucherResponse>>> getListVoucher(
            @Header("Accept-Language") String acceptLanguage,
            @Path("code") String gameId
    );

}
