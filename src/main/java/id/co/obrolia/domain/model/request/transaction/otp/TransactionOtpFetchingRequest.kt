/*
 * Builds the parameter maps for an authorized OTP fetch by putting the phone number into both a
 * query map and a body map. Each call returns a fresh map, which subclasses copy and then extend.
 */
package id.co.obrolia.domain.model.request.transaction.otp

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

open class TransactionOtpFetchingRequest(
    override var accessToken: String?,
    open val phoneNumber: String
) : AuthorizationRequest(accessToken) {

    open fun toQueryParams(): Map<String, Any> {
        val queryParams = mutableMapOf<String, Any>()

        queryParams["phoneNumber"] = phoneNumber

        return queryParams
    }

    open fun toBodyParams(): Map<String, Any> {
        val bodyParams = mutableMapOf<String, Any>()

        bodyParams["phoneNumber"] = phoneNumber

        return bodyParams
    }

}
