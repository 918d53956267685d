/*
 * Builds a ProductPersonalize from a personalize response and the state of the load that produced
 * it.
 */
package id.co.obrolia.model.product.product_personalize

import id.co.obrolia.data.remote.response.product.ProductPersonalizeResponse
import id.co.obrolia.model.mapper.ResponseMapper

open class ProductPersonalizeMapper :
    ResponseMapper<ProductPersonalize?, ProductPersonalizeResponse> {
    override fun mapFromResponse(
        response: ProductPersonalizeResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): ProductPersonalize? {
        // Gives null only when all four inputs are null; an error with no response still produces
        // an object with null ids.
        if (response == null && errorMessage == null && exception == null && isLoading == null) return null

        val gameId = response?.gameId
        val zoneId = response?.zoneId

        // A null isLoading becomes false.
        return ProductPersonalize(errorMessage, exception, isLoading ?: false, gameId, zoneId)
    }
}
