/*
 * Callback for a product tap, passing the product and its list position.
 */
package app.product2

import id.co.obrolia.data.remote.response.product.ProductResponse

interface ProductItemListener {
    fun onProductItemClicked(product: ProductResponse.Product, position: Int)
}
