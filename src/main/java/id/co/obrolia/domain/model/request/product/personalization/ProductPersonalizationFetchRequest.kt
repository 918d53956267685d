/*
 * Holds a product id for a personalization fetch and exposes it as a single productId parameter,
 * with the token held on this class's overriding property.
 */
package id.co.obrolia.domain.model.request.product.personalization

import id.co.obrolia.domain.model.request.authentication.AuthorizationRequest

class ProductPersonalizationFetchRequest(
    override var accessToken: String? = null,
    val productId: String,
) : AuthorizationRequest() {


    fun getProductIdParams(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["productId"] = productId
        return map
    }


}
