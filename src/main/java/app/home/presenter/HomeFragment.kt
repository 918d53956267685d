package app.home.presenter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.HomeBinding
import app.home.presenter2.HomePresenterImpl
import app.home.presenter2.MerchandiseView
import app.home.presenter2.ProductAdapter
import app.home.presenter2.ProductSelectedEvent
import app.home.presenter2.PromoBannerAdapter
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.domain.model.entity.limited_offer.AlvaNoBannerData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.RedeemVoucherData
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import id.co.obrolia.helper.view.setFaded
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.merchandise.MerchandiseListData
import id.co.obrolia.model.product.ProductData
import id.co.obrolia.model.promotion.PromotionCardData
import id.co.obrolia.model.topup_footer.TopupFooterData
import id.co.obrolia.page.shop.purchase.disable.PurchaseDisableActivity
import id.co.obrolia.page.shop.purchase.maintenance.PurchaseMaintenanceActivity
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity
import org.greenrobot.eventbus.Subscribe
import presentation.adapter.ListItem
import javax.inject.Inject

/**
 * The main screen's home page: promotion banners in the highlight slider and the top-up products,
 * both loaded through HomePresenterImpl. A tapped product opens its purchase page.
 */
class HomeFragment : BaseFragment(), MerchandiseView {

    @Inject
    lateinit var presenter: HomePresenterImpl

    private var binding: HomeBinding? = null
    private val productAdapter by lazy { ProductAdapter(requireContext()) }
    private val promoAdapter = PromoBannerAdapter()

    override fun getContentViewResource(): Int = R.layout.fragment_v3_navigation_home

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppApplication.getAppComponent().inject(this)
        super.onViewCreated(view, savedInstanceState)
        setEventBusEnabled(true)
        binding = HomeBinding.bind(view).apply {
            layoutHomeTopUp.rvTopup.layoutManager = GridLayoutManager(requireContext(), 2)
            layoutHomeTopUp.rvTopup.adapter = productAdapter
            layoutHomeHighlight.bannerSlider.adapter = promoAdapter
        }
        initSwipeRefreshLayout()
        presenter.doAttachView(this)
        load()
    }

    override fun onDestroyView() {
        presenter.doDetachView()
        binding = null
        super.onDestroyView()
    }

    override fun onRefresh() {
        super.onRefresh()
        load()
    }

    private fun load() {
        presenter.loadPromotionCards()
        presenter.getProductList("", null, presenter.page, presenter.pageLimit)
    }

    /** The same rules as the product search: redirect, maintenance, then the purchase switch of its type. */
    @Subscribe
    fun onProductSelected(event: ProductSelectedEvent) {
        val product = event.product
        val config = AppApplication.getAppComponent().getAppPreference().loadVersionConfigurable()
        val open = when (product.productType) {
            "telco" -> config.canPurchaseTelco
            "other" -> config.canPurchaseOthers
            else -> config.openFeatureTopUp
        }
        startActivity(when {
            product.isHaveRedirectPage == true -> Intent(Intent.ACTION_VIEW, Uri.parse(product.urlRedirect))
            product.isMaintenance == true -> Intent(requireContext(), PurchaseMaintenanceActivity::class.java)
                .putExtra("id.co.obrolia.extra_product_id", product.slug)
            else -> Intent(requireContext(), if (open) PurchaseActivity::class.java else PurchaseDisableActivity::class.java)
                .putExtra("id.co.obrolia.extra_product", product)
        })
    }

    override fun showProducts(products: List<ProductData?>?, pagination: PaginationData?) {
        productAdapter.clear()
        productAdapter.addAll(ListItem.factory.toContentItems(products.orEmpty().filterNotNull()))
        if (productAdapter.isEmpty) binding?.layoutHomeTopUp?.tvErrorTopup.fadeIn()
    }

    override fun setProgressVisible(visible: Boolean) {
        binding?.layoutHomeTopUp?.shimmerTopup.setFaded(visible)
        if (visible) binding?.layoutHomeTopUp?.tvErrorTopup.hide()
    }

    /** The product list failed. */
    override fun navigateBack() {
        binding?.layoutHomeTopUp?.tvErrorTopup.fadeIn()
    }

    override fun showMessage(message: String) = navigateBack()

    override fun showPromotions(rows: List<PromotionCardData?>?) {
        promoAdapter.clear()
        promoAdapter.addAll(rows.orEmpty().filterNotNull())
        binding?.layoutHomeHighlight?.sliderGroup.fadeIn()
    }

    override fun setFooterVisible(visible: Boolean) {
        binding?.layoutHomeHighlight?.shimmerLayout.setFaded(visible)
    }

    /** The promotions failed. */
    override fun hideContent() {
        binding?.layoutHomeHighlight?.sliderGroup.hide()
        binding?.layoutHomeHighlight?.failureText.fadeIn()
    }

    override fun showImage(photoUrl: String) = hideContent()

    // The home page loads no merchandise, footers, balances, offers or vouchers.
    override fun showTitle(title: String) {}
    override fun showLoading() {}
    override fun hideLoading() {}
    override fun showTopupFooters(rows: List<TopupFooterData?>?) {}
    override fun setEmptyVisible(visible: Boolean) {}
    override fun showTotalPrice(totalPrice: Double) {}
    override fun setRefreshing(refreshing: Boolean) {}
    override fun setButtonEnabled(enabled: Boolean) {}
    override fun setSwipeEnabled(enabled: Boolean) {}
    override fun setLoadMoreEnabled(enabled: Boolean) {}
    override fun showSnackbar(errorMessage: String) {}
    override fun showEmptyState() {}
    override fun showCategory(categoryType: String) {}
    override fun showRetry() {}
    override fun close() {}
    override fun showError(message: String?) {}
    override fun showRedeemVoucher(redeemVoucherData: RedeemVoucherData) {}
    override fun showAlvaNoBanner(data: AlvaNoBannerData) {}
    override fun showAlvaNoPopup(data: AlvaNoBannerData) {}
    override fun setDiscount(discount: Double) {}
    override fun showMerchandise(merchandiseList: MerchandiseListData) {}
}
