/*
 * Turns an auth error response into a model. mapFromResponse builds a fresh ErrorAuthData, sets
 * the loading, error text and throwable status fields, then copies message, code and token, and
 * hands the nested detail to ErrorDetailData's mapper.
 */
package id.co.obrolia.model.error_auth

import id.co.obrolia.data.remote.response.auth0_v2.ErrorAuthResponse
import id.co.obrolia.model.BaseDataModelV3
import id.co.obrolia.model.error_detail.ErrorDetailData

open class ErrorAuthData : BaseDataModelV3(),
    ErrorAuthDataMapper {
    var message: String? = null
    var code: Int? = null
    var detail: ErrorDetailData? = null
    var token: String? = null

    override fun mapFromResponse(
        response: ErrorAuthResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        throwable: Throwable?
    ): ErrorAuthData {
        // A new object is returned even for a null response, with every mapped field left null and
        // isLoading defaulting to false.
        return ErrorAuthData().apply {
            this.isLoading = isLoading ?: false
            this.errorMessage = errorMessage
            this.exception = throwable

            this.message = response?.message
            this.code = response?.code
            this.detail = ErrorDetailData().fromResponse(response?.detail)
            this.token = response?.token
        }
    }
}
