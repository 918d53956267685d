/*
 * Builds the query and body maps for submitting a transaction settlement. Both methods apply the
 * same rules, so each optional field lands in whichever map the caller sends. Nullable strings are
 * added only when they are non-empty, and gifting is sent as a flag. Version is stored but is
 * never placed in either map here; subclasses add their own identifiers.
 */
package id.co.obrolia.domain.model.request.transaction.settlement

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

open class TransactionSettlementSubmittingRequest(
    override var accessToken: String?,
    open val version: Int,

    open val phoneNumber: String?,
    open val email: String?,
    open val reqId: String?,
    open val otp: String?,
    open val isGifting: Boolean,
    open val phoneNumberGifting: String?
): AuthorizationRequest(accessToken) {

    open fun toQueryParams(): Map<String, Any> {
        var queryParams = mutableMapOf<String, Any>()

        if (!phoneNumber.isNullOrEmpty()) {
            queryParams["phoneNumber"] = phoneNumber!!
        }
        if (!email.isNullOrEmpty()) {
            queryParams["email"] = email!!
        }
        // When isGifting is false, flagGifting is omitted instead of being sent as 0; when it is
        // true, the string "1" is sent.
        if (isGifting) { queryParams["flagGifting"] = "1" }
        // phoneNumberGift is checked on its own, so it is sent even when isGifting is false.
        if (!phoneNumberGifting.isNullOrEmpty()) {
            queryParams["phoneNumberGift"] = phoneNumberGifting!!
        }
        if (!reqId.isNullOrEmpty()) {
            queryParams["reqId"] = reqId!!
        }
        if (!otp.isNullOrEmpty()) {
            queryParams["otp"] = otp!!
        }

        return queryParams
    }

    open fun toBodyParams(): Map<String, Any> {
        var bodyParams = mutableMapOf<String, Any>()

        if (!phoneNumber.isNullOrEmpty()) {
            bodyParams["phoneNumber"] = phoneNumber!!
        }
        if (!email.isNullOrEmpty()) {
            bodyParams["email"] = email!!
        }
        if (isGifting) { bodyParams["flagGifting"] = "1" }
        if (!phoneNumberGifting.isNullOrEmpty()) {
            bodyParams["phoneNumberGift"] = phoneNumberGifting!!
        }
        if (!reqId.isNullOrEmpty()) {
            bodyParams["reqId"] = reqId!!
        }
        if (!otp.isNullOrEmpty()) {
            bodyParams["otp"] = otp!!
        }

        return bodyParams
    }

}
