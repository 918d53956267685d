/*
 * Loads the loyalty catalogue as merchandise and reports the outcome through a callback.
 * fetchMerchandise builds a reactive request with the stored access token and signals loading when
 * it subscribes. It clears loading when the stream ends, then routes the response to onSuccess,
 * onFailure or onClientFailure. Each of those payloads is built by mapFromResponse on the
 * MerchandiseListData that was passed in. The subscription is handed to the presenter's
 * applyDisposable.
 */
package merchandise

import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.data.remote.response.redeem.toMerchandiseList
import id.co.obrolia.model.merchandise.MerchandiseListData

class MerchandiseListInteractor(
    private val presenter: BasePresenter?,
    private var callback: MerchandiseListCallback?
) {

    private val auth0Preference = AppApplication.getAppComponent().getAuth0Preference()
    private val apiService = AppApplication.getAppComponent().getLoyaltyCatalogueRepository()

    /**
     * If presenter is null, the safe call skips its argument entirely, so the request is never
     * built or subscribed. Only page 1, with 100 rows in ascending order, is requested.
     */
    fun fetchMerchandise(merchandiseListData: MerchandiseListData) {
        presenter?.applyDisposable(
            apiService.getCatalogue(
                auth0Preference.accessToken,
                page = 1,
                totalRowPerPage = 100,
                orderByDirection = "asc"
            )
                .doOnSubscribe {
                    callback?.onLoading(merchandiseListData.mapFromResponse(null, true))
                }
                .doFinally {
                    // Runs after success, failure or error alike, so the loading state is cleared
                    // on every path.
                    callback?.onLoading(merchandiseListData.mapFromResponse(null, false))
                }
                .subscribe({ response ->
                    if (response.code() == 200 && response.body() != null) {
                        val responseBody = response.body()!!
                        // Success needs HTTP 200, a non-null body, statusCode "00" and a non-null
                        // value; any other 200 response reports the body's statusMessage instead.
                        if (responseBody.statusCode == "00"
                            && responseBody.value != null
                        ) {
                            (callback ?: return@subscribe).onSuccess(
                                merchandiseListData.mapFromResponse(responseBody.value.toMerchandiseList())
                            )
                        } else {
                            callback?.onFailure(
                                merchandiseListData.mapFromResponse(
                                    loading = false,
                                    errorMessage = responseBody.statusMessage,
                                    exception = null
                                )!!
                            )
                        }
                    } else {
                        // Non-200 or empty-body responses take their message from the error body,
                        // which the presenter parses.
                        callback?.onFailure(
                            merchandiseListData.mapFromResponse(
                                errorMessage = presenter?.getStatusMessageLoyalty(response.errorBody()?.charStream())?.statusMessage
                            )!!
                        )
                    }
                }, { error ->
                    callback?.onClientFailure(
                        merchandiseListData.mapFromResponse(
                            exception = error,
                            errorMessage = error.message
                        )!!
                    )
                    // Network and mapping errors go to onClientFailure with the throwable,
                    // separate from server-reported failures.
                    error.printStackTrace()
                })
        )
    }

}
