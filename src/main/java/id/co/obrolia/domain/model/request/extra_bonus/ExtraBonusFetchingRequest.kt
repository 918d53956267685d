package id.co.obrolia.domain.model.request.extra_bonus

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

open class ExtraBonusFetchingRequest(
    override var accessToken: String? = null,
    open val itemId: String? = null,
    open val paymentName: String,
    open val phoneNumber: String? = null
) : AuthorizationRequest(accessToken) {
    open fun toMap(): Map<String, Any> {
        return HashMap<String, Any>().apply {
            put("paymentName", paymentName)
            itemId?.let {
                if (it.isNotEmpty()) {
                    // A non-numeric itemId throws NumberFormatException here; an empty itemId is
                    // skipped.
                    put("itemId", it.toInt())
                }
            }
            phoneNumber?.let {
                if (it.isNotEmpty()) {
                    // The phone number goes under the msisdn key; an empty one is left out.
                    put("msisdn", it)
                }
            }
        }
    }
}
