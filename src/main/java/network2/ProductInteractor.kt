/*
 * Sends product requests through the app's product repository with the stored access token and
 * reports each result to a ProductCallback through mapper objects. Every request signals loading
 * true on subscribe, then splits the Retrofit response by HTTP outcome and the body's status code
 * into success or failure, while most thrown errors go to onClientFailure. Subscriptions are
 * handed to the presenter's applyDisposable, and the product list subscription is also kept so it
 * can be cancelled.
 */
package network2

import com.google.gson.JsonSyntaxException
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.data.remote.request.product.item.ProductItemGameFeedRequest
import id.co.obrolia.data.remote.response.product.ProductGameVoucherVersionResponse
import id.co.obrolia.data.remote.response.product.ProductItemResponse
import id.co.obrolia.data.remote.response.product.ProductResponse
import id.co.obrolia.model.product.ProductListData
import id.co.obrolia.model.product.product_detail.ProductDetailMapper
import id.co.obrolia.model.product.product_payment_method.ProductPaymentMethodListMapper
import id.co.obrolia.model.product.product_personalize.ProductPersonalizeMapper
import id.co.obrolia.model.product.product_service_version.ProductServiceVersionMapper
import io.reactivex.disposables.Disposable

/**
 * Every callback use is a safe call, so a null callback drops results silently.
 */
class ProductInteractor(private var presenter: BasePresenter?, private var callback: ProductCallback?) : ProductInteractorContract {
    /**
     * Holds only the latest getProductList subscription; each new list call overwrites it, so
     * cancelProductList reaches only that one.
     */
    private var disposable: Disposable? = null
    private val apiService = AppApplication.getAppComponent().getProductRepository()
    private val serviceVersionMapper = ProductServiceVersionMapper()
    private val personalizeMapper = ProductPersonalizeMapper()
    private val detailMapper = ProductDetailMapper()
    private val paymentMethodMapper = ProductPaymentMethodListMapper()
    private val auth0Preference = AppApplication.getAppComponent().getAuth0Preference()
    private val sessionPreference = AppApplication.getAppComponent().getAppPreference()

    /**
     * The whole chain is the argument of presenter?.applyDisposable, so a null presenter means the
     * request is never built or subscribed. doFinally reports loading false after success, error
     * or disposal.
     */
    fun fetchServiceVersion(slug: String) {
        presenter?.applyDisposable(
            apiService.getNonTelcoProductVersion(slug, auth0Preference.accessToken)
                .doOnSubscribe { callback?.onLoading(serviceVersionMapper.mapFromResponse(null, true)) }
                .doFinally { callback?.onLoading(serviceVersionMapper.mapFromResponse(null, false)) }
                .subscribe({
                    when {
                        it.code() == 200 && it.body() != null -> {
                            when {
                                // Success needs both data and status code 0; e.g. HTTP 200 with
                                // status code 5 goes to onFailure with the body's status message.
                                it.body()?.data != null && it.body()?.status?.code == 0 ->
                                    callback?.onSuccess(serviceVersionMapper.mapFromResponse(response = (it.body()?.data as ProductGameVoucherVersionResponse?)))
                                else -> callback?.onFailure(serviceVersionMapper.mapFromResponse(null, false, it.body()?.status?.message, null)!!)
                            }
                        }
                        // A non-2xx response carries an error body whose status message the
                        // presenter parses, falling back to an empty string. A 200 with neither
                        // body nor error body reaches the empty branch and sends no callback.
                        it.errorBody() != null -> {
                            callback?.onFailure(serviceVersionMapper.mapFromResponse(errorMessage = presenter?.getStatusMessage(it.errorBody()?.charStream())?.status?.message
                                ?: "")!!)
                        }
                        else -> {}
                    }
                }) { callback?.onClientFailure(serviceVersionMapper.mapFromResponse(null, false, it.message, it)!!) }
        )
    }

    /**
     * Only the success branch clears loading, calling onLoading false just before onSuccess; the
     * failure branches send their result without it.
     */
    override fun getProductDetail(slug: String, filter: String?, sort: String?, isPromo: Boolean, isAvailable: Boolean) {
        presenter?.applyDisposable(
            apiService.getProductDetailFiltered(slug, auth0Preference.accessToken, filter, sort, isPromo, isAvailable)
                .doOnSubscribe { callback?.onLoading(detailMapper.mapFromResponse(null, true)) }
                .subscribe({
                    when {
                        it.code() == 200 && it.body() != null && it.body()?.status?.code == 0 -> {
                            callback?.onLoading(detailMapper.mapFromResponse(null, false))
                            callback?.onSuccess(detailMapper.mapFromResponse(it.body()?.data as ProductItemResponse?, false))
                        }
                        // Reached when a body exists but its status code is not 0, which includes
                        // a missing status since null != 0. With no body, the else branch reports
                        // the error body's message or "" with loading passed as null.
                        it.body() != null && it.body()?.status?.code != 0 -> callback?.onFailure(detailMapper.mapFromResponse(null, false, it.body()?.status?.message)!!)
                        else -> callback?.onFailure(detailMapper.mapFromResponse(response = null, loading = null, errorMessage = presenter?.getStatusMessage(it.errorBody()?.charStream())?.status?.message
                            ?: "")!!)
                    }
                }) { error ->
                    error.printStackTrace()
                    callback?.onClientFailure(detailMapper.mapFromResponse(null, false, error.message, error)!!)
                }
        )
    }

    /**
     * Unlike the other requests, this one is subscribed before the presenter is consulted, so it
     * runs even with a null presenter; but with a null presenter, a null limit or page throws at
     * the !! before the request is built.
     */
    override fun getProductList(productListData: ProductListData, query: String?, category: String?, limit: Int?, page: Int?) {
        // Falls back to the presenter's paging when no limit or page is given
        disposable = apiService.searchProducts(false, auth0Preference.accessToken, category, query, limit
            ?: presenter?.pageLimit!!, page
            ?: presenter?.page!!)
                .doOnSubscribe { callback?.onLoading(productListData.mapFromResponse(null, true)) }
                .doFinally { callback?.onLoading(productListData.mapFromResponse(null, false)) }
                .subscribe({
                    when {
                        it.code() == 200 && it.body() != null -> {
                            when {
                                // Success needs data and status code 0; otherwise the body's
                                // status message goes to onFailure.
                                it.body()!!.data != null && it.body()!!.status.code == 0 -> {
                                    callback?.onSuccess(productListData.mapFromResponse(it.body()?.data as ProductResponse?))
                                }
                                else -> callback?.onFailure(productListData.mapFromResponse(null, false, it.body()?.status?.message)!!)
                            }
                        }
                        else -> callback?.onFailure(productListData.mapFromResponse(response = null, isLoading = false, errorMessage = presenter?.getStatusMessage(it.errorBody()?.charStream())?.status?.message
                                ?: "")!!)
                    }
                }) {
                    it.printStackTrace()
                    // Gson's JsonSyntaxException, from a body that could not be parsed, goes to
                    // onFailure with every mapper argument null; any other throwable goes to
                    // onClientFailure with its message.
                    when (it) {
                        is JsonSyntaxException -> callback?.onFailure(productListData.mapFromResponse(null, null, null)!!)
                        else -> callback?.onClientFailure(productListData.mapFromResponse(null, false, it.message, it)!!)
                    }
                }
        // The same subscription is handed to the presenter as well; with a null presenter it stays
        // only in the field.
        presenter?.applyDisposable(disposable!!)
    }

    fun cancelProductList() {
        // Does nothing before the first list request. Disposing cancels the request, and doFinally
        // then reports loading false.
        if (disposable?.isDisposed == false) disposable?.dispose()
    }

    /**
     * Adds the session language code to the request. doOnTerminate reports loading false before
     * the result reaches the subscriber, whose success handler reports it again; unlike doFinally,
     * it does not run if the subscription is disposed first.
     */
    fun getGameFeed(request: ProductItemGameFeedRequest) {
        presenter?.applyDisposable(
            apiService.getProductItemGameFeed(request, auth0Preference.accessToken, sessionPreference.languageCode)
                .doOnSubscribe { callback?.onLoading(detailMapper.mapFromResponse(null, true)) }
                .doOnTerminate { callback?.onLoading(detailMapper.mapFromResponse(null, false)) }
                .subscribe({ response ->
                    callback?.onLoading(detailMapper.mapFromResponse(null, false))
                    // A non-2xx response falls back to the HTTP code, e.g. a 404 whose error body
                    // yields no status message gives "404 : No Error Status".
                    when {
                        // isSuccessful covers any 2xx code, not only 200. A missing body or
                        // status, or a non-zero status code, is reported with the fixed message
                        // "No Response Body".
                        response.isSuccessful -> {
                            when {
                                response.body() != null && (response.body()?.status != null)  -> {
                                    when {
                                        response.body()?.status?.code == 0 -> {
                                            callback?.onSuccess(detailMapper.mapFromResponse(response.body()?.data as ProductItemResponse?))
                                        }
                                        else -> callback?.onFailure(detailMapper.mapFromResponse(null, false, "No Response Body")!!)
                                    }
                                }
                                else -> callback?.onFailure(detailMapper.mapFromResponse(null, false, "No Response Body")!!)
                            }
                        }
                        else -> callback?.onFailure(detailMapper.mapFromResponse(errorMessage = presenter?.getStatusMessage(response.errorBody()?.charStream())?.status?.message ?: "${response.code()} : No Error Status")!!)
                    }
                }, {
                    it.printStackTrace()
                    callback?.onClientFailure(detailMapper.mapFromResponse(null, false, it.message, it)!!)
                })
        )
    }
}
