/*
 * Binds the flow-with-parameter use case type to a history collection request, yielding a list of
 * transaction history entries.
 */
package app.product.state

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData
import id.co.obrolia.domain.model.request.transaction.history.TransactionHistoryCollectionFetchingRequest

interface TransactionHistoryCollectionFetching : UseCaseFlowWithParam<TransactionHistoryCollectionFetchingRequest, List<TransactionHistoryData>>
