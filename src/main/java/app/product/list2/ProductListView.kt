/*
 * Callbacks the product list presenter uses for results, errors and loading state.
 */
package app.product.list2

import id.co.obrolia.model.product.ProductListData

interface ProductListView {
    fun showProducts(data: ProductListData)
    fun showError(message: String)
    fun showLoading(isLoading: Boolean)
}
