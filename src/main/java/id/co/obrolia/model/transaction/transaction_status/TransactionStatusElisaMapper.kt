/*
 * Gives ResponseMapper a default mapping that builds a TransactionStatusElisa. Any implementing
 * class, including TransactionStatusElisa itself, can therefore produce one without its own code.
 */
package id.co.obrolia.model.transaction.transaction_status

import id.co.obrolia.data.remote.response.transaction.status.TransactionStatusResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface TransactionStatusElisaMapper :
    ResponseMapper<TransactionStatusElisa, TransactionStatusResponse> {
    /**
     * Status and message come from the response, or are null when the response is null. The error
     * text and exception are copied as given, and a null isLoading becomes false.
     */
    override fun mapFromResponse(
        response: TransactionStatusResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): TransactionStatusElisa {
        val data = TransactionStatusElisa()
        data.status = response?.status
        data.message = response?.message
        data.exception = exception
        data.errorMessage = errorMessage
        data.isLoading = isLoading ?: false

        return data
    }
}
