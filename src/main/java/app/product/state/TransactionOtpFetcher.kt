/*
 * Declares the use case that sends an OTP request and yields a flow of string results.
 */
package app.product.state

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.request.transaction.otp.TransactionOtpFetchingRequest

interface TransactionOtpFetcher :
    UseCaseFlowWithParam<TransactionOtpFetchingRequest, String>
