/*
 * Maps the TransactionApi operations onto seven injected remote services, sending each request's
 * headers and parameter maps through unchanged. Every method except the receipt check wraps one
 * remote call in a cold flow that emits that call's single result. The call runs only when the
 * flow is collected, and it runs again on every new collection. Errors reach the collector rather
 * than the caller that built the flow. The class keeps no state of its own besides the services,
 * so the methods can be called in any order. The versioned variants send the same request types to
 * different services.
 */
package app.transaction4

import id.co.obrolia.data.service.remote.transaction.TransactionRemoteService
import id.co.obrolia.data.service.remote.transaction.TransactionV2RemoteService
import id.co.obrolia.data.service.remote.transaction.TransactionV3RemoteService
import id.co.obrolia.data.service.remote.transaction.history.TransactionHistoryRemoteService
import id.co.obrolia.data.service.remote.transaction.inquiry.TransactionInquiryRemoteService
import id.co.obrolia.data.service.remote.transaction.settlment.TransactionSettlementRemoteService
import id.co.obrolia.domain.model.request.transaction.detail.TransactionDetailFetchingRequest
import id.co.obrolia.domain.model.request.transaction.history.TransactionHistoryCollectionFetchingRequest
import id.co.obrolia.domain.model.request.transaction.history.TransactionHistoryCollectionFindFetchingRequest
import id.co.obrolia.domain.model.request.transaction.history.detail.TransactionHistoryDetailFetchingRequest
import id.co.obrolia.domain.model.request.transaction.inquiry.TransactionInquirySubmittingRequest
import id.co.obrolia.domain.model.request.transaction.inquiry.TransactionInquiryTournamentSubmitRequest
import id.co.obrolia.domain.model.request.transaction.otp.TransactionOtpFetchingRequest
import id.co.obrolia.domain.model.request.transaction.receipt.TransactionReceiptFetchingRequest
import id.co.obrolia.domain.model.request.transaction.settlement.TransactionSettlementSubmittingRequest
import id.co.obrolia.domain.model.request.transaction.status.TransactionStatusFetchingRequest
import id.co.obrolia.domain.model.request.transaction.status.TransactionStatusV1FetchingRequest
import kotlinx.coroutines.flow.flow
import receipt.ReceiptService
import javax.inject.Inject

/**
 * Seven services are injected here, and the TransactionApi methods below each pick one of them,
 * while one base service serves several methods.
 */
internal class TransactionRemoteDataSourceImpl @Inject constructor(
    private val transactionRemoteService: TransactionRemoteService,
    private val transactionV2RemoteService: TransactionV2RemoteService,
    private val transactionV3RemoteService: TransactionV3RemoteService,
    private val transactionHistoryRemoteService: TransactionHistoryRemoteService,
    private val transactionInquiryRemoteService: TransactionInquiryRemoteService,
    private val transactionSettlementRemoteService: TransactionSettlementRemoteService,
    private val transactionReceiptRemoteService: ReceiptService
) : TransactionApi {
    /**
     * The request's bodyParams map is passed as the service's queryParams argument, and
     * fetchTransactionStatusV4 below does the same with the V2 service.
     */
    override fun fetchTransactionStatus(request: TransactionStatusFetchingRequest) = flow {
        emit(
            transactionRemoteService.fetchStatusFintech(
                headers = request.headers,
                queryParams = request.bodyParams
            )
        )
    }

    /**
     * The settlement is posted as fields produced by toBodyParams(), unlike the V3 variant, which
     * sends toQueryParams() as a body.
     */
    override fun submitTransactionSettlement(request: TransactionSettlementSubmittingRequest) =
        flow {
            emit(
                transactionRemoteService.submitSettlement(
                    headers = request.headers,
                    fields = request.toBodyParams()
                )
            )
        }

    /**
     * The OTP goes to the base service as fields from toBodyParams(), while fetchTransactionOtpV2
     * sends toQueryParams() to the settlement service.
     */
    override fun fetchTransactionOtp(request: TransactionOtpFetchingRequest) = flow {
        emit(
            transactionRemoteService.fetchOtp(
                headers = request.headers,
                fields = request.toBodyParams()
            )
        )
    }

    override fun submitTransactionInquiry(request: TransactionInquirySubmittingRequest) = flow {
        // The runtime type of the request picks the endpoint, with tournament requests going to
        // the V2 service and every other subtype going to the base service. Both branches send the
        // same headers and numericParams.
        if (request is TransactionInquiryTournamentSubmitRequest) {
            emit(
                transactionV2RemoteService.submitInquiry(
                    headers = request.headers,
                    body = request.numericParams
                )
            )
        } else {
            emit(
                transactionRemoteService.submitInquiry(
                    headers = request.headers,
                    body = request.numericParams
                )
            )
        }
    }

    /**
     * Unlike fetchTransactionHistory, this method calls findCollection, but it passes the same
     * headers and queryParams shape.
     */
    override fun findTransactionHistory(
        request: TransactionHistoryCollectionFindFetchingRequest
    ) = flow {
        emit(
            transactionHistoryRemoteService.findCollection(
                headers = request.headers,
                body = request.queryParams
            )
        )
    }

    /**
     * This method is not a flow, so save runs right away on the caller's thread. The result is
     * true whenever save returns, and if save throws, the exception reaches the caller instead of
     * a false result.
     */
    override fun isTransactionReceiptAvailable(request: TransactionReceiptFetchingRequest): Boolean {
        transactionReceiptRemoteService.save(
            headers = request.headers,
            body = request.toBodyParams()
        )
        return true
    }

    /**
     * The request must really be a TransactionStatusV1FetchingRequest, because only that subtype
     * carries transactionId. Any other subtype causes a ClassCastException, which is raised when
     * the flow is collected rather than when this method is called.
     */
    override fun fetchTransactionStatusV2(request: TransactionStatusFetchingRequest) = flow {
        emit(
            transactionRemoteService.fetchStatus(
                headers = request.headers,
                transactionId = (request as TransactionStatusV1FetchingRequest).transactionId
            )
        )
    }

    /**
     * Only the transactionCode and the headers are sent, and fetchTransactionDetailSummary below
     * reuses the same request type with a different service.
     */
    override fun fetchTransactionDetail(request: TransactionDetailFetchingRequest) = flow {
        emit(
            transactionRemoteService.fetchDetail(
                headers = request.headers,
                transactionCode = request.transactionCode
            )
        )
    }

    override fun fetchTransactionHistory(request: TransactionHistoryCollectionFetchingRequest) =
        flow {
            emit(
                transactionHistoryRemoteService.fetchCollection(
                    headers = request.headers,
                    body = request.queryParams
                )
            )
        }

    /**
     * The history detail is looked up by the request's code, and the headers are sent alongside
     * it.
     */
    override fun fetchTransactionHistoryDetail(request: TransactionHistoryDetailFetchingRequest) =
        flow {
            emit(
                transactionHistoryRemoteService.fetchDetail(
                    code = request.code,
                    headers = request.headers
                )
            )
        }

    /**
     * This status lookup goes to the settlement service with queryParams as the body, whereas the
     * V1 and V4 lookups send bodyParams.
     */
    override fun fetchTransactionStatusV3(request: TransactionStatusFetchingRequest) = flow {
        emit(
            transactionSettlementRemoteService.fetchStatus(
                headers = request.headers,
                body = request.queryParams
            )
        )
    }

    override fun fetchTransactionOtpV2(request: TransactionOtpFetchingRequest) = flow {
        emit(
            transactionSettlementRemoteService.fetchOtp(
                headers = request.headers,
                body = request.toQueryParams()
            )
        )
    }

    /**
     * The request map is built right here with one entry. For example, a transactionCode of "ABC"
     * becomes a body of {"transactionCode": "ABC"}.
     */
    override fun fetchTransactionDetailSummary(request: TransactionDetailFetchingRequest) =
        flow {
            emit(
                transactionRemoteService.fetchPaymentOvo(
                    headers = request.headers,
                    body = hashMapOf(
                        "transactionCode" to request.transactionCode
                    )
                )
            )
        }

    /**
     * This variant sends toQueryParams() as a body to the settlement service, unlike the
     * field-encoded V1 and V2 submissions.
     */
    override fun submitTransactionSettlementV3(request: TransactionSettlementSubmittingRequest) =
        flow {
            emit(
                transactionSettlementRemoteService.submitSettlement(
                    headers = request.headers,
                    body = request.toQueryParams()
                )
            )
        }

    /**
     * This method works like fetchTransactionStatus but calls the V2 service.
     */
    override fun fetchTransactionStatusV4(request: TransactionStatusFetchingRequest) = flow {
        emit(
            transactionV2RemoteService.fetchStatusFintech(
                headers = request.headers,
                queryParams = request.bodyParams
            )
        )
    }

    /**
     * Only this inquiry variant sends stringParams instead of numericParams, and it sends them as
     * fields to the V3 service.
     */
    override fun submitTransactionInquiryV3(request: TransactionInquirySubmittingRequest) = flow {
        emit(
            transactionV3RemoteService.submitInquiryTelco(
                headers = request.headers,
                fields = request.stringParams
            )
        )
    }

    /**
     * This variant works like submitTransactionSettlement but posts the toBodyParams() fields to
     * the V2 service.
     */
    override fun submitTransactionSettlementV2(request: TransactionSettlementSubmittingRequest) =
        flow {
            emit(
                transactionV2RemoteService.submitSettlement(
                    headers = request.headers,
                    fields = request.toBodyParams()
                )
            )
        }

    /**
     * This variant sends numericParams to the dedicated inquiry service and does not branch on the
     * request subtype.
     */
    override fun submitTransactionInquiryV4(request: TransactionInquirySubmittingRequest) = flow {
        emit(
            transactionInquiryRemoteService.submitInquiry(
                headers = request.headers,
                body = request.numericParams
            )
        )
    }
}
