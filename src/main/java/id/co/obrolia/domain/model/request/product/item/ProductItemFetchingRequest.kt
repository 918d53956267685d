/*
 * Carries what is needed to fetch one product item. The access token goes to the
 * AuthorizationRequest parent. The msisdn and productType are exposed as separate parameter maps,
 * and paymentConfigs starts empty until it is assigned.
 */
package id.co.obrolia.domain.model.request.product.item

import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class ProductItemFetchingRequest(
    override var accessToken: String?,
    val slug: String,
    val msisdn: String?,
    val productType: String,
    private val version: Int,
) : AuthorizationRequest(accessToken) {

    var paymentConfigs: List<PaymentConfigData> = emptyList()

    /**
     * Adds msisdn only when it is neither null nor empty, so a missing or blank number gives an
     * empty map instead of an empty value.
     */
    fun getOptionalParams(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        val phone = msisdn
        if (!phone.isNullOrEmpty()) {
            map["msisdn"] = phone
        }
        return map
    }

    fun getProductTypeParams(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["productType"] = productType
        return map
    }

}
