/*
 * Pulls the product repository and the Auth0 preference from AppApplication's component at
 * construction and keeps them alongside the optional view.
 */
package app.promo2

import app.auth3.ProductRepository
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter

class ProductPresenter(private val view: ProductView?) : BasePresenter() {
    private val productDataSource: ProductRepository = AppApplication.getAppComponent().getProductRepository()
    private val auth0Preference = AppApplication.getAppComponent().getAuth0Preference()
}
