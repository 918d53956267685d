/*
 * Binds the payment collection use case to a flow contract: a fetching request goes in and a flow
 * of payment data lists comes out.
 */
package app.auth.state

import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.request.payment.PaymentCollectionFetchingRequest
import domain.usecase.UseCaseFlowWithParam

interface PaymentCollectionUseCase :
    UseCaseFlowWithParam<PaymentCollectionFetchingRequest, List<PaymentData>>
