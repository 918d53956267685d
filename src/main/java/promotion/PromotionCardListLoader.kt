/*
 * Loads promotion cards for the current language code and reports progress to an optional
 * callback. The loading state is switched on at subscribe time and off when the stream finishes.
 * The outcome is then routed to onSuccess, onFailure or onClientFailure. The subscription is
 * handed to the presenter, which holds its disposable.
 */
package promotion

import com.google.gson.JsonSyntaxException
import app.auth3.PromotionRepository
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.model.product.product_item.product_item_promo.product_item_flash_sale.ProductItemFlashSaleQuotaListMapper
import id.co.obrolia.model.promotion.PromotionCardListData
import app.preference.AppPreference
import app.preference.Auth0Preference

class PromotionCardListLoader(private var presenter: BasePresenter?, private var callback: PromotionCardListCallback?) {

    /**
     * The collaborators are pulled from the application component when the loader is constructed.
     */
    private val promotionDataSource: PromotionRepository = AppApplication.getAppComponent().getPromotionRepository()
    private val promotionApi: AppPreference = AppApplication.getAppComponent().getAppPreference()
    private val dataStore: Auth0Preference = AppApplication.getAppComponent().getAuth0Preference()
    private val quotaMapper = ProductItemFlashSaleQuotaListMapper()

    fun loadPromotionCards(promotionCardListData: PromotionCardListData) {
        // If presenter is null, the safe call skips applyDisposable and its argument, so the
        // request is never built or subscribed.
        presenter?.applyDisposable(promotionDataSource.getPromotionCard(promotionApi.getLanguageCode())
                .doOnSubscribe {
                    // Reports loading as true before the request starts.
                    callback?.onLoading(promotionCardListData
                            .mapFromResponse(null, true))
                }
                .doFinally {
                    // Runs after success, error or disposal alike, so loading is always turned
                    // back off.
                    callback?.onLoading(promotionCardListData
                            .mapFromResponse(null, false))
                }
                .subscribe({ response ->
                    if (response.code() == 200 && response.body() != null) {
                        // Success requires HTTP 200, a body, non-null data and status code 0. For
                        // example, a 200 response with status code 1 goes to onFailure carrying
                        // the body's status message.
                        if (response.body()!!.data != null && response.body()!!.status.code == 0) {
                            callback?.onSuccess(promotionCardListData
                                    .mapFromResponse(response.body()?.data))
                        } else {
                            callback?.onFailure(promotionCardListData
                                    .mapFromResponse(null, false, response.body()?.status?.message)!!)
                        }
                    } else {
                        // For a non-200 response, the error body is parsed through the presenter.
                        // An empty message is used when the presenter is null or the parse yields
                        // nothing.
                        callback?.onFailure(promotionCardListData
                                .mapFromResponse(errorMessage = presenter
                                        ?.getStatusMessage(response.errorBody()?.charStream())
                                        ?.status?.message ?: "")!!)
                    }
                }, { e ->
                    e.printStackTrace()
                    // JSON parse errors are reported as onFailure with no message. Any other
                    // throwable goes to onClientFailure along with its message and the exception
                    // itself.
                    if (e is JsonSyntaxException) {
                        callback?.onFailure(promotionCardListData.mapFromResponse(null, null, null)!!)
                    } else {
                        callback?.onClientFailure(promotionCardListData
                                .mapFromResponse(null, false, e.message, e)!!)
                    }
                }))
    }
}
