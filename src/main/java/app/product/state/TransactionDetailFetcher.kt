package app.product.state

import id.co.obrolia.domain.model.request.transaction.detail.TransactionDetailFetchingRequest
import domain.usecase.UseCaseFlowWithParam

/**
 *  UseCase Interface for fetch transaction detail from repository
 */
interface TransactionDetailFetcher :
    UseCaseFlowWithParam<TransactionDetailFetchingRequest, Unit>
