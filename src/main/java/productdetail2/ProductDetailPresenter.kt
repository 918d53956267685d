/*
 * Sends a product slug off as a detail request and passes a successful ProductDetail result to the
 * attached view. The interactor gets this presenter as both of its arguments and reports back
 * through the ProductCallback methods.
 */
package productdetail2

import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.model.product.product_detail.ProductDetail
import network2.ProductCallback
import network2.ProductInteractor

class ProductDetailPresenter : BasePresenterImpl<ProductDetailView>(), ProductCallback {

    private val requestController = ProductInteractor(this, this)

    override fun onClientFailure(clientFailureState: Any) {

    }

    override fun onFailure(failureState: Any) {

    }

    override fun onLoading(loadingState: Any?) {

    }

    override fun onSuccess(successState: Any?) {
        // A success payload that is not a ProductDetail is ignored, and nothing is shown while no
        // view is attached.
        when (successState) {
            is ProductDetail -> view?.showProductDetail(successState)
        }
    }


    /*

    REQUEST FUNCTIONS

     */

    fun loadProductDetail(slug: String?) {
        // A null slug sends no request at all.
        slug?.let {
            requestController.getProductDetail(it)
        }
    }

}
