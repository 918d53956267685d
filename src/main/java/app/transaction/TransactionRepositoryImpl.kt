/*
 * Implements TransactionRepository on top of TransactionApi. For each request it picks an endpoint
 * and wraps the returned response flow in a dedicated adapter flow. Versioned requests are routed
 * either by runtime type (the V2 request subclasses for status and OTP) or by the request's
 * version number (inquiry and settlement). Every adapter receives this repository, so its
 * collector can reach the JSON parser through the companion accessor, as the detail and history
 * collectors do.
 */
package app.transaction

import app.product.data.TransactionRepository
import app.result.Result
import app.transaction4.TransactionApi
import id.co.obrolia.data.model.remote.base.BaseRemoteResponse
import id.co.obrolia.data.model.remote.transaction.otp.TransactionOtpRemoteResponse
import id.co.obrolia.data.model.remote.transaction.status.TransactionStatusRemoteResponse
import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.entity.transaction.detail.TransactionDetailData
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryData
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData
import id.co.obrolia.domain.model.entity.transaction.status.TransactionStatusData
import id.co.obrolia.domain.model.request.transaction.detail.TransactionDetailFetchingRequest
import id.co.obrolia.domain.model.request.transaction.history.TransactionHistoryCollectionFetchingRequest
import id.co.obrolia.domain.model.request.transaction.history.TransactionHistoryCollectionFindFetchingRequest
import id.co.obrolia.domain.model.request.transaction.history.detail.TransactionHistoryDetailFetchingRequest
import id.co.obrolia.domain.model.request.transaction.inquiry.TransactionInquirySubmittingRequest
import id.co.obrolia.domain.model.request.transaction.otp.TransactionOtpFetchingRequest
import id.co.obrolia.domain.model.request.transaction.otp.TransactionOtpV2FetchingRequest
import id.co.obrolia.domain.model.request.transaction.receipt.TransactionReceiptFetchingRequest
import id.co.obrolia.domain.model.request.transaction.settlement.TransactionSettlementSubmittingRequest
import id.co.obrolia.domain.model.request.transaction.status.TransactionStatusFetchingRequest
import id.co.obrolia.domain.model.request.transaction.status.TransactionStatusV2FetchingRequest
import kotlinx.coroutines.flow.Flow
import remote.json.JsonResponseParser
import retrofit2.Response
import javax.inject.Inject

/**
 * The repository does not use the parser itself; the adapter collectors fetch it through
 * getResponseMessageHelper to read error bodies.
 */
class TransactionRepositoryImpl @Inject constructor(
        private val remote: TransactionApi,
        private val responseMessageHelper: JsonResponseParser
) : TransactionRepository {
    override fun observeTransactionStatus(param: TransactionStatusFetchingRequest)
            : Flow<Result<TransactionStatusData>> {
        val channel : Flow<Response<BaseRemoteResponse<TransactionStatusRemoteResponse>>>
        // A V2 request goes to the V3 status endpoint with FetchStatusFlow; any other request uses
        // the V2 endpoint with FetchStatusSecondFlow.
        if (param is TransactionStatusV2FetchingRequest) {
            channel = remote.fetchTransactionStatusV3(param)
            return FetchStatusFlow(channel, this)
        }
        channel = remote.fetchTransactionStatusV2(param)
        return FetchStatusSecondFlow(channel, this)
    }
    override fun findTransactionHistory(param: TransactionHistoryCollectionFindFetchingRequest)
            : Flow<Result<List<TransactionHistoryData>>> {
        val channel =
                this.remote.findTransactionHistory(param)
        return HistoryFlow(channel, this)
    }
    /**
     * Synchronous, unlike the other methods: the API's boolean is wrapped in Success directly. No
     * Failure or Error is produced here, and any exception thrown by the call reaches the caller.
     */
    override fun fetchTransactionReceipt(param: TransactionReceiptFetchingRequest): Result<Boolean> {
        return Result.Success(this.remote.isTransactionReceiptAvailable(param))
    }
    override fun fetchTransactionDetail(param: TransactionDetailFetchingRequest)
            : Flow<Result<TransactionDetailData>> {
        var channel = this.remote.fetchTransactionDetail(param)
        return TransactionDetailFlow(channel, this)
    }
    /**
     * The summary endpoint's response is turned into a Result of Unit by PaymentOvoNuonFlow, so
     * callers get no payload, only the outcome.
     */
    override fun fetchTransactionDetailAcknowledgement(
        param: TransactionDetailFetchingRequest
    ): Flow<Result<Unit>> {
        val channel = this.remote.fetchTransactionDetailSummary(param)
        return PaymentOvoNuonFlow(channel, this)
    }
    override fun fetchTransactionHistoryDetail(
            param: TransactionHistoryDetailFetchingRequest
    ): Flow<Result<TransactionHistoryData>> {
        val channel = this.remote.fetchTransactionHistoryDetail(param)
        return HistoryDetailFlow(channel, this)
    }
    /**
     * The history list uses TransactionHistoryFlow, whose collector passes the pagination data
     * along with the mapped items.
     */
    override fun fetchTransactionHistory(param : TransactionHistoryCollectionFetchingRequest)
            : Flow<Result<List<TransactionHistoryData>>> {
        val channel = this.remote.fetchTransactionHistory(
                request = param
        )
        return TransactionHistoryFlow(channel, this)
    }
    override fun fetchTransactionStatus(param : TransactionStatusFetchingRequest)
            : Flow<Result<TransactionStatusData>> {
        var channel: Flow<Response<BaseRemoteResponse<TransactionStatusRemoteResponse>>>
        // Same type check as observeTransactionStatus but with different endpoints: a V2 request
        // uses the V4 endpoint with FintechStatusFlow, anything else the base endpoint with
        // FintechStatusSecondFlow.
        if (param is TransactionStatusV2FetchingRequest) {
            channel = this.remote.fetchTransactionStatusV4(param)
            return FintechStatusFlow(channel, this)
        }
        channel = this.remote.fetchTransactionStatus(param)
        return FintechStatusSecondFlow(channel, this)
    }
    override fun submitTransactionInquiry(param: TransactionInquirySubmittingRequest)
            : Flow<Result<TransactionInquiryData>> {
        // Routing by version: 2 uses the V3 endpoint only for TELCO products, 3 and 4 share the V4
        // endpoint, and every other case falls through to the base endpoint. For example, version
        // 2 with a non-TELCO product takes the empty else branch and ends at InquiryV1Flow.
        when (param.version) {
            2 -> when (param.productType) {
                ProductType.TELCO -> {
                    val channel = this.remote.submitTransactionInquiryV3(param)
                    return InquiryV3Flow(channel, this)
                }
                else -> {}
            }
            3, 4 -> {
                val channel =
                        this.remote.submitTransactionInquiryV4(param)
                return InquiryFlow(channel, this)
            }
        }
        // Reached for versions other than 2, 3 and 4, and for version 2 requests whose product is
        // not TELCO.
        val channel = this.remote.submitTransactionInquiry(param)
        return InquiryV1Flow(channel, this)
    }
    override fun fetchTransactionOtp(param: TransactionOtpFetchingRequest)
            : Flow<Result<String>> {
        var channel: Flow<Response<BaseRemoteResponse<TransactionOtpRemoteResponse>>>
        // The OTP endpoint is chosen by runtime type: V2 requests get the V2 endpoint with
        // OtpFlow, and all others get the base endpoint with OtpAltFlow.
        if (param is TransactionOtpV2FetchingRequest) {
            channel = this.remote.fetchTransactionOtpV2(param)
            return OtpFlow(channel, this)
        }
        channel = this.remote.fetchTransactionOtp(param)
        return OtpAltFlow(channel, this)
    }
    override fun submitSettlement(param: TransactionSettlementSubmittingRequest)
            : Flow<Result<TransactionSettlementData>> {
        // Version 2 maps to the V2 endpoint but pairs it with SettlementV1Flow. Version 3 uses the
        // V3 endpoint and flow, and any other version uses the base endpoint with SettlementFlow.
        when (param.version) {
            2 -> {
                val channel =
                        this.remote.submitTransactionSettlementV2(param)
                return SettlementV1Flow(channel, this)
            }
            3 -> {
                val channel =
                        this.remote.submitTransactionSettlementV3(param)
                return SettlementV3Flow(channel, this)
            }
        }
        val channel = this.remote.submitTransactionSettlement(param)
        return SettlementFlow(channel, this)
    }
    /**
     * Instance form of the companion accessor; both return the same injected parser.
     */
    fun getResponseMessageHelper(): JsonResponseParser = responseMessageHelper

    companion object {
        // Lets the flow collectors parse error bodies with the repository's helper.
        fun getResponseMessageHelper(repository: TransactionRepositoryImpl): JsonResponseParser {
            return repository.responseMessageHelper
        }
    }
}
