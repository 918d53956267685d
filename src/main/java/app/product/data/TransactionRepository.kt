package app.product.data

import app.result.Result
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
import id.co.obrolia.domain.model.request.transaction.receipt.TransactionReceiptFetchingRequest
import id.co.obrolia.domain.model.request.transaction.settlement.TransactionSettlementSubmittingRequest
import id.co.obrolia.domain.model.request.transaction.status.TransactionStatusFetchingRequest
import kotlinx.coroutines.flow.Flow

/** Transactions on the server: status, history, detail, inquiry, OTP and settlement. */
interface TransactionRepository {
    fun observeTransactionStatus(param: TransactionStatusFetchingRequest): Flow<Result<TransactionStatusData>>

    fun findTransactionHistory(param: TransactionHistoryCollectionFindFetchingRequest): Flow<Result<List<TransactionHistoryData>>>

    fun fetchTransactionReceipt(param: TransactionReceiptFetchingRequest): Result<Boolean>

    fun fetchTransactionDetail(param: TransactionDetailFetchingRequest): Flow<Result<TransactionDetailData>>

    fun fetchTransactionDetailAcknowledgement(param: TransactionDetailFetchingRequest): Flow<Result<Unit>>

    fun fetchTransactionHistoryDetail(param: TransactionHistoryDetailFetchingRequest): Flow<Result<TransactionHistoryData>>

    fun fetchTransactionHistory(param: TransactionHistoryCollectionFetchingRequest): Flow<Result<List<TransactionHistoryData>>>

    fun fetchTransactionStatus(param: TransactionStatusFetchingRequest): Flow<Result<TransactionStatusData>>

    fun submitTransactionInquiry(param: TransactionInquirySubmittingRequest): Flow<Result<TransactionInquiryData>>

    fun fetchTransactionOtp(param: TransactionOtpFetchingRequest): Flow<Result<String>>

    fun submitSettlement(param: TransactionSettlementSubmittingRequest): Flow<Result<TransactionSettlementData>>
}
