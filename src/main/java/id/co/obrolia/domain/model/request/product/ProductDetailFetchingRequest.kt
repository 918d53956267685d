/*
 * Describes a fetch of one product by slug: the language always becomes the Accept-Language
 * header, defaulting to en, and toQueryParameters turns the optional values into query entries,
 * leaving out any that are unset or false.
 */
package id.co.obrolia.domain.model.request.product

import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class ProductDetailFetchingRequest(
    override var accessToken: String? = null,
    val version: Int = 1,
    val slug: String,
    val include: String? = null,
    val includeFaq: Boolean = false,
    val productType: String? = null,
    val isFlashSaleChat: Boolean = false,
    var language: String = "en",
) : AuthorizationRequest(accessToken = accessToken) {

    val paymentConfigs: List<PaymentConfigData> = listOf()
    override val headers: Map<String, Any> get() = run {
        val output = super.headers.toMutableMap()
        output["Accept-Language"] = language
        output
    }

    fun toQueryParameters(): Map<String, Any> {
        val map = hashMapOf<String, Any>()
        if (!include.isNullOrEmpty()) {
            map["include"] = include
        }
        // Only a true flag is sent, as the string true; false adds no key.
        if (includeFaq) {
            map["includeFaq"] = includeFaq.toString()
        }
        if (!productType.isNullOrEmpty()) {
            map["productType"] = productType
        }
        // Adds a fixed sub-channel value when the request comes from a flash sale chat.
        if (isFlashSaleChat) {
            map["sub-channel"] = "peldavik-roomchat"
        }
        return map
    }
}
