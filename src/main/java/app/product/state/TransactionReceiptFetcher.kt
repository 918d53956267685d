package app.product.state

import id.co.obrolia.domain.model.request.transaction.receipt.TransactionReceiptFetchingRequest
import app.result.ParamSyncUseCase

/**
 *  UseCase Interface for fetch transaction receipt from repository
 */
interface TransactionReceiptFetcher :
    ParamSyncUseCase<TransactionReceiptFetchingRequest, Boolean>
