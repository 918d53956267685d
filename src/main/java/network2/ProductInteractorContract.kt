/*
 * Declares the product list and detail requests ProductInteractor implements.
 */
package network2

import id.co.obrolia.model.product.ProductListData

interface ProductInteractorContract {
	/**
	 * page has no default, so callers must pass it.
	 */
	fun getProductList(productListData: ProductListData, query: String? = null, category: String? = null, limit: Int? = null, page: Int?)
	fun getProductDetail(slug: String, filter: String? = null, sort: String? = null, isPromo: Boolean = false, isAvailable: Boolean = false)
}
