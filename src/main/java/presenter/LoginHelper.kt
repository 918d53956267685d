package presenter

import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter

/**
 * Presenter of the voucher sheet: resolves the chat user's encoded user id (the gifting id the product
 * list takes) and loads the giftable vouchers page by page (BasePresenter's page and pageLimit).
 */
class LoginHelper(private val view: BaseFragmentPresenter?) : BasePresenter() {

    private val auth0Preference = AppApplication.getAppComponent().getAuth0Preference()
    private val chatUserRepository = AppApplication.getAppComponent().getChatUserRepository()
    private val productRepository = AppApplication.getAppComponent().getProductRepository()

    fun loadInitialData(userId: String?) {
        applyDisposable(
            chatUserRepository.getChatEncodedUserId(userId, auth0Preference.accessToken)
                .subscribe({ response ->
                    val data = response.body()?.data
                    if (response.code() == STATUS_OK && data != null) {
                        view?.onPhoneNumberReceived(data.encoded_user_id)
                    } else {
                        view?.showRetryError()
                    }
                }, { view?.onNetworkFailure(it.message, false) })
        )
    }

    /**
     * An empty page ends the list (onLoadFinished); a page with vouchers is shown and paging is armed again.
     */
    fun loadVouchers(productType: String?, userIdGifting: String?, channelId: String?) {
        applyDisposable(
            productRepository.getGiftableProducts(
                productType, auth0Preference.accessToken, pageLimit, page, userIdGifting, channelId
            ).subscribe({ response ->
                val products = response.body()?.data?.data
                if (response.code() != STATUS_OK || response.body() == null) {
                    view?.showRetryError()
                } else if (products.isNullOrEmpty()) {
                    view?.onLoadFinished()
                } else {
                    view?.onProductsLoaded(products)
                    view?.resetLoadMore()
                }
            }, { view?.onNetworkFailure(it.message, false) })
        )
    }
}
