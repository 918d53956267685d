/*
 * Reads only the token out of a RequestAdditionalInfoResponse and keeps it with the usual loading,
 * error and exception state.
 */
package id.co.obrolia.model.forgot_password

import id.co.obrolia.data.remote.response.auth0_v2.RequestAdditionalInfoResponse
import id.co.obrolia.model.BaseDataModelV3

class VerifyOtpForgotPasswordData : BaseDataModelV3(), VerifyOtpForgotPasswordDataMapper{
    var token: String? = null

    override fun mapFromResponse(
        response: RequestAdditionalInfoResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        throwable: Throwable?
    ): VerifyOtpForgotPasswordData {
        // A null response still yields an object whose token is null.
        return VerifyOtpForgotPasswordData().apply {
            this.errorMessage = errorMessage
            this.exception = throwable
            this.isLoading = isLoading ?: false

            this.token = response?.token
        }
    }
}
