/*
 * Holds the product detail view plus a product repository and Auth0 preference, both fetched from
 * the app component when the presenter is constructed.
 */
package app.product.presenter

import app.auth3.ProductRepository
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter

class ProductDetailPresenter(view: ProductDetailView) : BasePresenter() {
	private val view                : ProductDetailView         = view
	private val productDataSource   : ProductRepository        = AppApplication.getAppComponent().getProductRepository()
	private val auth0Preference                                 = AppApplication.getAppComponent().getAuth0Preference()

}
