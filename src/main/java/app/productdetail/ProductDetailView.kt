/*
 * Callback contract for the product detail screen, through which a presenter pushes loaded data
 * such as products, flash-sale and promo items, servers, FAQs, payment methods and inquiry
 * results. It also toggles screen states such as content and button visibility, refresh, timers,
 * keyboard, loading, empty and error views. Implementers only render; no method returns a value,
 * so results flow one way from presenter to view.
 */
package app.productdetail

import id.co.obrolia.domain.model.entity.content.bqsv.BqsvInformationData
import id.co.obrolia.domain.model.entity.content.faq.FaqData
import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.entity.product.ProductData
import id.co.obrolia.domain.model.entity.product.ProductDetailData
import id.co.obrolia.domain.model.entity.product.item.ProductItemData
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoFlashSaleData
import id.co.obrolia.domain.model.entity.product.personalization.ProductPersonalizationData
import id.co.obrolia.domain.model.entity.server_list.ServerListData
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryData

interface ProductDetailView {
    fun showProducts(item: List<ProductData>)
    fun showFlashSaleItems(item: List<ProductItemPromoFlashSaleData>)
    fun showPromoItems(item: List<ProductItemData>)
    fun showProductItems(item: List<ProductItemData>)
    fun clearInput()
    fun showInputError(message: String)
    fun clearServers()
    fun showProductDetail(item: ProductDetailData)
    fun showServerList(item: List<ServerListData>)
    fun showItemGroups(item: List<ProductItemData>)
    fun showPersonalization(item: ProductPersonalizationData)
    fun showBqsvInformation(item: List<BqsvInformationData>)
    fun showFaqs(item: List<FaqData>)
    fun showTransactionInquiry(item: TransactionInquiryData)
    fun showPaymentMethods(item: List<PaymentData>)

    fun setContentVisible(isVisible: Boolean)
    fun setButtonVisible(isVisible: Boolean)
    fun setSelectionEnabled(isEnabled: Boolean)
    fun setLoginRequired(isRequired: Boolean)
    fun setRefreshEnabled(isEnabled: Boolean)
    fun setTimerVisible(isVisible: Boolean)
    fun setServerEnabled(isEnabled: Boolean)
    /**
     * Takes a flag, while hideRefreshing below offers a separate way to stop the refresh
     * indicator.
     */
    fun setRefreshing(isEnabled: Boolean)

    fun showLoadingDialog2()
    fun showMessage(message: String)
    fun showPaymentError(message: String)
    fun showNoInternet()
    fun showErrorState()
    fun showEmptyState()
    fun showUserId(userId: String)
    fun showServerName(serverName: String)
    /**
     * The regular price arrives as a Double but the discount price as a Long, so implementers
     * format the two separately.
     */
    fun showPrice(price: Double)
    fun showDiscountPrice(price: Long)
    /**
     * showExpiry, showCountdown and showTimeRemaining each take a duration in milliseconds as a
     * Long.
     */
    fun showExpiry(millis: Long)

    fun showKeyboard()
    fun showCountdown(millis: Long)
    fun showInvalidInput()
    fun showPaymentSuccess()
    fun showSuccess()

    fun hideLoading()
    fun hideCountdown()
    fun hideKeyboard()
    fun hideEmptyState()

    fun hideRefreshing()
    fun hideFaqs()

    fun showProgress()
    fun showTimeRemaining(millis: Long)

    /**
     * Takes no arguments, so the view learns only that the work finished, not its result.
     */
    fun onCompleted()
}
