/*
 * Binds the flow-with-parameter use case type to a transaction detail request and its detail data.
 */
package app.product.state

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.transaction.detail.TransactionDetailData
import id.co.obrolia.domain.model.request.transaction.detail.TransactionDetailFetchingRequest

interface TransactionDetailFetching: UseCaseFlowWithParam<TransactionDetailFetchingRequest, TransactionDetailData>
