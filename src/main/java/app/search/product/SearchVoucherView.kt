/*
 * Callbacks through which the presenter delivers a page of products with paging data, a loading
 * state, an error or an empty result.
 */
package app.search.product

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.product.ProductData

interface SearchVoucherView : BasePresenterViewApi<Any> {

    fun showProducts(list: List<ProductData>?, paging: PaginationData?)
    fun showLoading(show: Boolean)
    fun showError(message: String?)
    fun showEmpty()
}
