/*
 * Declares the use case that takes a detail request and yields one transaction history entry
 * through a flow of results.
 */
package app.product.state

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData
import id.co.obrolia.domain.model.request.transaction.history.detail.TransactionHistoryDetailFetchingRequest

interface TransactionHistoryDetailFetcher :
    UseCaseFlowWithParam<TransactionHistoryDetailFetchingRequest, TransactionHistoryData>
