/*
 * Builds a ProductServiceVersion from a voucher version response and the load state.
 */
package id.co.obrolia.model.product.product_service_version

import id.co.obrolia.data.remote.response.product.ProductGameVoucherVersionResponse
import id.co.obrolia.model.mapper.ResponseMapper

open class ProductServiceVersionMapper :
    ResponseMapper<ProductServiceVersion?, ProductGameVoucherVersionResponse> {
    override fun mapFromResponse(
        response: ProductGameVoucherVersionResponse?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): ProductServiceVersion? {
        // Returns null only when every input is null.
        if (response == null && errorMessage == null && exception == null && isLoading == null) return null

        // A missing response or version falls back to 1, so an error-only call yields version 1
        // along with the error.
        val version = response?.version ?: 1

        return ProductServiceVersion(version, errorMessage, exception, isLoading ?: false)
    }
}
