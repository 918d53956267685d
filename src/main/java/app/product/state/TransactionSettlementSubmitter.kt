package app.product.state

import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData
import id.co.obrolia.domain.model.request.transaction.settlement.TransactionSettlementSubmittingRequest
import domain.usecase.UseCaseFlowWithParam

/**
 *  UseCase Interface for submit new transaction settlement data to repository
 */
interface TransactionSettlementSubmitter :
    UseCaseFlowWithParam<TransactionSettlementSubmittingRequest, TransactionSettlementData>
