package presenter

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.data.remote.response.product.ProductResponse

/**
 * The voucher sheet (app.voucher.VoucherDialog) as LoginHelper's view: the gifting id of the chat user,
 * the pages of giftable vouchers, the end of the list and the retry error.
 */
interface BaseFragmentPresenter : BasePresenterViewApi<Any> {
    fun onPhoneNumberReceived(phoneNumber: String?)

    fun onProductsLoaded(products: List<ProductResponse.Product>?)

    fun onLoadFinished()

    fun resetLoadMore()

    fun showRetryError()
}
