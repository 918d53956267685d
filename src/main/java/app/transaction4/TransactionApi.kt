/*
 * Declares the remote transaction calls for status, inquiry, settlement, OTP, detail, history and
 * receipt. Each takes a domain request object, and all but the receipt check return a Flow that
 * emits a Retrofit Response around a BaseRemoteResponse envelope. Versioned variants take the same
 * request type as their unversioned counterpart. A caller can therefore switch versions by
 * changing the method it calls, and for some versions the response type it maps.
 */
package app.transaction4

import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.detail.TransactionDetailRemoteResponse
import id.co.obrolia.data.model.remote.transaction.history.TransactionHistoryDetailRemoteResponse
import id.co.obrolia.data.model.remote.transaction.history.TransactionHistoryItemResponse
import id.co.obrolia.data.model.remote.transaction.inquiry.v1.TransactionInquiryRemoteResponse
import id.co.obrolia.data.model.remote.transaction.inquiry.v3.TransactionInquiryV3RemoteResponse
import id.co.obrolia.data.model.remote.transaction.inquiry.v4.TransactionInquiryV4RemoteResponse
import id.co.obrolia.data.model.remote.transaction.otp.TransactionOtpRemoteResponse
import id.co.obrolia.data.model.remote.transaction.settlement.v1.TransactionSettlementRemoteResponse
import id.co.obrolia.data.model.remote.transaction.settlement.v3.TransactionSettlementV3RemoteResponse
import id.co.obrolia.data.model.remote.transaction.status.TransactionStatusRemoteResponse
import id.co.obrolia.domain.model.request.transaction.detail.TransactionDetailFetchingRequest
import id.co.obrolia.domain.model.request.transaction.history.TransactionHistoryCollectionFetchingRequest
import id.co.obrolia.domain.model.request.transaction.history.TransactionHistoryCollectionFindFetchingRequest
import id.co.obrolia.domain.model.request.transaction.history.detail.TransactionHistoryDetailFetchingRequest
import id.co.obrolia.domain.model.request.transaction.inquiry.TransactionInquirySubmittingRequest
import id.co.obrolia.domain.model.request.transaction.otp.TransactionOtpFetchingRequest
import id.co.obrolia.domain.model.request.transaction.receipt.TransactionReceiptFetchingRequest
import id.co.obrolia.domain.model.request.transaction.settlement.TransactionSettlementSubmittingRequest
import id.co.obrolia.domain.model.request.transaction.status.TransactionStatusFetchingRequest

import kotlinx.coroutines.flow.Flow

import retrofit2.Response

interface TransactionApi {
    fun fetchTransactionStatus(
        request: TransactionStatusFetchingRequest
    ): Flow<Response<BaseRemoteResponse<TransactionStatusRemoteResponse>>>

    fun submitTransactionSettlement(
        request: TransactionSettlementSubmittingRequest
    ): Flow<Response<BaseRemoteResponse<TransactionSettlementRemoteResponse>>>

    fun fetchTransactionOtp(
        request: TransactionOtpFetchingRequest
    ): Flow<Response<BaseRemoteResponse<TransactionOtpRemoteResponse>>>

    fun submitTransactionInquiry(
        request: TransactionInquirySubmittingRequest
    ): Flow<Response<BaseRemoteResponse<TransactionInquiryRemoteResponse>>>

    /**
     * Takes a find request instead of the collection request that fetchTransactionHistory uses,
     * yet returns the same TransactionHistoryItemResponse list, so both results can share one
     * mapping path.
     */
    fun findTransactionHistory(
        request: TransactionHistoryCollectionFindFetchingRequest
    ): Flow<Response<BaseRemoteResponse<List<TransactionHistoryItemResponse>>>>

    /**
     * The only method here that returns a plain Boolean instead of a Flow, so its answer comes
     * back directly from the call rather than through collection.
     */
    fun isTransactionReceiptAvailable(
        request: TransactionReceiptFetchingRequest
    ): Boolean

    /**
     * Takes and returns the same types as fetchTransactionStatus, as V3 and V4 also do, so
     * switching status versions needs no change in request building or response mapping.
     */
    fun fetchTransactionStatusV2(
        request: TransactionStatusFetchingRequest
    ): Flow<Response<BaseRemoteResponse<TransactionStatusRemoteResponse>>>

    fun fetchTransactionDetail(
        request: TransactionDetailFetchingRequest
    ): Flow<Response<BaseRemoteResponse<TransactionDetailRemoteResponse>>>

    fun fetchTransactionHistory(
        request: TransactionHistoryCollectionFetchingRequest
    ): Flow<Response<BaseRemoteResponse<List<TransactionHistoryItemResponse>>>>

    fun fetchTransactionHistoryDetail(
        request: TransactionHistoryDetailFetchingRequest
    ): Flow<Response<BaseRemoteResponse<TransactionHistoryDetailRemoteResponse>>>

    fun fetchTransactionStatusV3(
        request: TransactionStatusFetchingRequest
    ): Flow<Response<BaseRemoteResponse<TransactionStatusRemoteResponse>>>

    /**
     * Uses the same request and response types as fetchTransactionOtp, so its result maps the same
     * way.
     */
    fun fetchTransactionOtpV2(
        request: TransactionOtpFetchingRequest
    ): Flow<Response<BaseRemoteResponse<TransactionOtpRemoteResponse>>>

    /**
     * The envelope's data type is Unit, so a caller learns the outcome only from the Response and
     * the envelope, never from a detail payload.
     */
    fun fetchTransactionDetailSummary(
        request: TransactionDetailFetchingRequest
    ): Flow<Response<BaseRemoteResponse<Unit>>>

    /**
     * Returns its own TransactionSettlementV3RemoteResponse, unlike V2, so its result needs a
     * mapping separate from the earlier settlement calls.
     */
    fun submitTransactionSettlementV3(
        request: TransactionSettlementSubmittingRequest
    ): Flow<Response<BaseRemoteResponse<TransactionSettlementV3RemoteResponse>>>

    fun fetchTransactionStatusV4(
        request: TransactionStatusFetchingRequest
    ): Flow<Response<BaseRemoteResponse<TransactionStatusRemoteResponse>>>

    /**
     * Inquiry V3 and V4 each have their own response type even though they take the same request
     * as submitTransactionInquiry.
     */
    fun submitTransactionInquiryV3(
        request: TransactionInquirySubmittingRequest
    ): Flow<Response<BaseRemoteResponse<TransactionInquiryV3RemoteResponse>>>

    /**
     * Reuses the v1 TransactionSettlementRemoteResponse, so its result can go through the same
     * mapping as submitTransactionSettlement.
     */
    fun submitTransactionSettlementV2(
        request: TransactionSettlementSubmittingRequest
    ): Flow<Response<BaseRemoteResponse<TransactionSettlementRemoteResponse>>>

    fun submitTransactionInquiryV4(
        request: TransactionInquirySubmittingRequest
    ): Flow<Response<BaseRemoteResponse<TransactionInquiryV4RemoteResponse>>>
}
