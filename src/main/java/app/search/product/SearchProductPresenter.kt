/*
 * Runs a paged product search for a SearchVoucherView and turns the interactor's callbacks into
 * view updates. searchProducts builds the request and an empty SearchProductListData and hands
 * both to SearchInteractor. The interactor reports back through this presenter's ProductCallback
 * and GameInfoCallback methods. Each callback acts only when its state is a SearchProductListData,
 * and does nothing if no view is attached.
 */
package app.search.product

import app.interactor3.GameInfoCallback
import app.interactor3.SearchInteractor
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.product.search.SearchProductRequest
import id.co.obrolia.model.search_global.SearchProductListData
import network2.ProductCallback

class SearchProductPresenter : BasePresenterImpl<SearchVoucherView>(), ProductCallback,
    GameInfoCallback {

    /**
     * The presenter is passed as both callback arguments, so the interactor's results arrive in
     * the overrides below.
     */
    private val interactor = SearchInteractor(this, this)

    fun searchProducts(keyword: String, page: Int, limit: Int) {
        // A new response object is created for every search call rather than kept between pages.
        val searchProductResponse = SearchProductListData()
        val searchProductRequest = SearchProductRequest().apply {
            this.keyword = keyword
            this.page = page
            this.limit = limit
        }
        interactor.searchProducts(searchProductResponse, searchProductRequest)
    }

    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is SearchProductListData) {
            view?.showError(clientFailureState.errorMessage)
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is SearchProductListData) {
            view?.showError(failureState.errorMessage)
        }
    }

    override fun onLoading(loadingState: Any?) {
        if (loadingState is SearchProductListData) {
            view?.showLoading(loadingState.isLoading)
        }
    }

    override fun onSuccess(successState: Any?) {
        if (successState is SearchProductListData) {
            handleSearchResult(successState)
        }
    }

    /**
     * A null or empty list shows the empty state. Otherwise, null entries are dropped before the
     * products and pagination reach the view.
     */
    private fun handleSearchResult(data: SearchProductListData) {
        if (data.data.isNullOrEmpty()) {
            view?.showEmpty()
        } else {
            view?.showProducts(data.data?.filterNotNull(), data.pagination)
        }
    }
}
