/*
 * Builds a TransactionOtp from an OTP request response and the caller's loading and error state.
 * Only reqId is copied from the response, so phone, email and phoneNumberGifting stay null.
 */
package id.co.obrolia.model.transaction.transaction_otp

import id.co.obrolia.data.remote.response.transaction.request_otp.TransactionRequestOtpResponse
import id.co.obrolia.model.mapper.ResponseMapper

open class TransactionOtpMapper : ResponseMapper<TransactionOtp, TransactionRequestOtpResponse> {

    override fun mapFromResponse(
        response: TransactionRequestOtpResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): TransactionOtp {

        val otp = TransactionOtp()

        with(otp) {
            this.errorMessage = errorMessage
            this.exception = exception
            // A null isLoading becomes false.
            this.isLoading = isLoading ?: false
            // A null response leaves id null, while the state fields above are still set.
            id = response?.reqId
        }

        return otp
    }

}
