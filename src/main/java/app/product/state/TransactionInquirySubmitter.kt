package app.product.state

import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryData
import id.co.obrolia.domain.model.request.transaction.inquiry.TransactionInquirySubmittingRequest
import domain.usecase.UseCaseFlowWithParam

/**
 *  UseCase Interface for submit new transaction inquiry to repository
 */
interface TransactionInquirySubmitter : UseCaseFlowWithParam<TransactionInquirySubmittingRequest, TransactionInquiryData>
