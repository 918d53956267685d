/*
 * Adds a product-display callback to the base presenter view contract.
 */
package product.presenter2

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.data.remote.response.product.ProductItemResponse

interface ProductView : BasePresenterViewApi<Any> {
    fun showProduct(data : ProductItemResponse)
}
