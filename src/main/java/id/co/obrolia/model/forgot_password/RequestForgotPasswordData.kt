/*
 * Maps the forgot-password request response into a model that holds the returned code, message and
 * token alongside the shared loading, error and exception state.
 */
package id.co.obrolia.model.forgot_password

import id.co.obrolia.data.remote.response.forgot_password_v2.RequestForgotPasswordResponse
import id.co.obrolia.model.BaseDataModelV3

class RequestForgotPasswordData : BaseDataModelV3(), RequestForgotPasswordDataMapper{
    var code: String? = null
    var message: String? = null
    var token: String? = null

    override fun mapFromResponse(
        response: RequestForgotPasswordResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        throwable: Throwable?
    ): RequestForgotPasswordData {
        // A new instance comes back even when response is null; then code, message and token stay
        // null and isLoading is false.
        return RequestForgotPasswordData().apply {
            this.errorMessage = errorMessage
            this.exception = throwable
            this.isLoading = isLoading ?: false

            this.code = response?.code
            this.message = response?.message
            this.token = response?.token
        }
    }
}
