/*
 * Bundles a payment collection fetch: item, criteria and a non-empty promotion code become
 * parameters, the token goes to the authorization base, and paymentIds and configs are set later.
 */
package id.co.obrolia.domain.model.request.payment

import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData
import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class PaymentCollectionFetchingRequest(
    override var accessToken: String? = null,
    val itemId: String,
    val criteriaId: String,
    val promotionCode: String? = null,
    val productType: ProductType,
) : AuthorizationRequest(
    accessToken, 
) {
    var paymentIds: List<String> = listOf()

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var configs: List<PaymentConfigData>

    fun toParameterMap(): Map<String, Any> {
        val output = hashMapOf<String, Any>()
        output["itemId"] = itemId
        output["criteriaId"] = criteriaId
        if (!promotionCode.isNullOrEmpty() ) {
            output["promotionCode"] = promotionCode
        }
        return output
    }
}
