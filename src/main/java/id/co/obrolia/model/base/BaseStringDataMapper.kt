/*
 * Supplies a default mapFromResponse that wraps a raw string response into a new BaseStringData.
 * It copies the error and exception and treats a null isLoading as false.
 */
package id.co.obrolia.model.base

import id.co.obrolia.model.mapper.ResponseMapper

interface BaseStringDataMapper : ResponseMapper<BaseStringData, String> {
    override fun mapFromResponse(
        response: String?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): BaseStringData {
        return BaseStringData().apply {
            this.isLoading = isLoading ?: false
            this.errorMessage = errorMessage
            this.exception = exception
            // A null response leaves data null.
            this.data = response
        }
    }
}
