/*
 * Turns a TransactionStatusResponse, together with the caller's loading and error state, into a
 * new TransactionStatus. It is the base-type counterpart of TransactionStatusElisaMapper.
 */
package id.co.obrolia.model.transaction.transaction_status

import id.co.obrolia.data.remote.response.transaction.status.TransactionStatusResponse
import id.co.obrolia.model.mapper.ResponseMapper

class TransactionStatusMapper : ResponseMapper<TransactionStatus, TransactionStatusResponse> {

    override fun mapFromResponse(
        response: TransactionStatusResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): TransactionStatus {
        // A null response leaves status and message null, and a null isLoading is stored as false.
        val data = TransactionStatus()
        data.isLoading = isLoading ?: false
        data.exception = exception
        data.errorMessage = errorMessage
        data.status = response?.status
        data.message = response?.message

        return data
    }
}
