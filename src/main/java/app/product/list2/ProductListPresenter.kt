/*
 * Runs a product search through ProductInteractor and forwards its callbacks to an attached
 * ProductListView. Callback payloads are typed Any, so each handler acts only when the payload is
 * a ProductListData. With no view attached, the view? calls skip the update.
 */
package app.product.list2

import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.model.product.ProductListData

import network2.ProductCallback
import network2.ProductInteractor

class ProductListPresenter : BasePresenterImpl<ProductListView>(), ProductCallback {
    private val useCase: ProductInteractor = ProductInteractor(this, this)
    fun search(keyword: String) {
        val request = ProductListData()
        useCase.getProductList(request, keyword, "all", null, null)
    }

    override fun onSuccess(data: Any?) {
        if(data is ProductListData)
            view?.showProducts(data)
    }

    override fun onFailure(failureState: Any) {
        if(failureState is ProductListData)
            // A null errorMessage is shown as an empty string.
            view?.showError(failureState.errorMessage.orEmpty())
    }

    override fun onClientFailure(clientFailureState: Any) {
    }

    override fun onLoading(isLoading: Any?) {
        val loading = isLoading as? ProductListData
        loading?.let { view?.showLoading(it.isLoading)}
    }

}
