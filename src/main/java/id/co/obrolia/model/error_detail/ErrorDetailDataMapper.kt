/*
 * Supplies a default fromResponse that converts a nested error detail response and returns null
 * for null input rather than an empty object.
 */
package id.co.obrolia.model.error_detail

import id.co.obrolia.data.remote.response.auth0_v2.ErrorDetailResponse

interface ErrorDetailDataMapper {
    fun fromResponse(response: ErrorDetailResponse?): ErrorDetailData? {
        return response?.let {
            ErrorDetailData().apply {
                this.errorCode = it.errorCode
                this.errorMsg = it.errorMsg
            }
        }
    }
}
