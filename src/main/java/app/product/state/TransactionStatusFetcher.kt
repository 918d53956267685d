package app.product.state

import id.co.obrolia.domain.model.entity.transaction.status.TransactionStatusData
import id.co.obrolia.domain.model.request.transaction.status.TransactionStatusFetchingRequest
import domain.usecase.UseCaseFlowWithParam

/**
 *  UseCase Interface for fetch transaction status from repository
 */
interface TransactionStatusFetcher :
    UseCaseFlowWithParam<TransactionStatusFetchingRequest, TransactionStatusData>
