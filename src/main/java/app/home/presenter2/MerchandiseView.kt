/*
 * Lists the operations a presenter can call on the screen it drives: navigation and closing,
 * loading and refresh indicators, and product, promotion, top-up footer and merchandise content.
 * It also covers paging and button switches, price and discount display, and error, message and
 * limited-offer output.
 */
package app.home.presenter2

import id.co.obrolia.domain.model.entity.limited_offer.LimitedOfferBannerData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.RedeemVoucherData
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.merchandise.MerchandiseListData
import id.co.obrolia.model.product.ProductData
import id.co.obrolia.model.promotion.PromotionCardData
import id.co.obrolia.model.topup_footer.TopupFooterData

interface MerchandiseView {

    fun navigateBack()

    fun showTitle(title: String)

    fun showLoading()

    fun hideLoading()

    /**
     * Both the list and its elements may be null, so implementations must handle null rows and a
     * missing pagination.
     */
    fun showProducts(products: List<ProductData?>?, pagination: PaginationData?)

    fun showTopupFooters(rows: List<TopupFooterData?>?)

    fun setEmptyVisible(visible: Boolean)

    fun showTotalPrice(totalPrice: Double)

    fun setFooterVisible(visible: Boolean)

    fun setRefreshing(refreshing: Boolean)

    fun setButtonEnabled(enabled: Boolean)

    fun setSwipeEnabled(enabled: Boolean)

    fun setLoadMoreEnabled(enabled: Boolean)

    fun showPromotions(rows: List<PromotionCardData?>?)

    fun hideContent()

    fun showSnackbar(errorMessage: String)

    fun showEmptyState()

    fun setProgressVisible(visible: Boolean)

    fun showImage(photoUrl: String)

    fun showCategory(categoryType: String)

    fun showRetry()

    fun close()

    /**
     * Unlike showSnackbar and showMessage, the message here may be null.
     */
    fun showError(message: String?)

    fun showMessage(message: String)

    fun showRedeemVoucher(redeemVoucherData: RedeemVoucherData)

    fun showLimitedOfferBanner(data: LimitedOfferBannerData)

    fun showLimitedOfferPopup(data: LimitedOfferBannerData)

    fun setDiscount(discount: Double)

    fun showMerchandise(merchandiseList: MerchandiseListData)
}
