package id.co.obrolia.presentation.page.top_up.landing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ActivityV3TopupBinding
import app.common.toast.ToastHelper
import app.home.presenter2.FooterAdapter
import app.home.presenter2.HomePresenterImpl
import app.home.presenter2.MerchandiseAdapter
import app.home.presenter2.MerchandiseSelectedEvent
import app.home.presenter2.MerchandiseView
import app.home.presenter2.ProductAdapter
import app.home.presenter2.ProductSelectedEvent
import app.home.presenter2.PromoBannerAdapter
import app.home.presenter2.PromoSelectedEvent
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.constants.ToastType
import id.co.obrolia.data.remote.response.product.ProductResponse
import id.co.obrolia.domain.model.entity.limited_offer.LimitedOfferBannerData
import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.RedeemVoucherData
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.CurrencyFormatter
import id.co.obrolia.helper.view.RecyclerViewHelper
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
import id.co.obrolia.presentation.base.activity.BaseActivityBindingImpl
import id.co.obrolia.presentation.base.adapter.recycler.RecyclerViewData
import id.co.obrolia.page.shop.redeem_merchandise.activity.RedeemMerchandiseActivity
import id.co.obrolia.presentation.page.redeem_voucher_dg_rings.RedeemVoucherActivity
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneNewActivity
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import presentation.adapter.ListItem

/**
 * The top-up landing (the flash sale's "view all", the /top-up link): the wallet's diamond and point balances,
 * promotion banners, the flash sale, vouchers by category, merchandise, a redeem-code field and the footer info,
 * each loaded through HomePresenterImpl. A product opens its purchase as the home page does; a redeemed code
 * opens the voucher redeem screen.
 */
class TopupV3Activity : BaseActivityBindingImpl<ActivityV3TopupBinding>(), MerchandiseView {

    @Inject
    lateinit var presenter: HomePresenterImpl

    private val productAdapter by lazy { ProductAdapter(this) }
    private val promoAdapter = PromoBannerAdapter()
    private val merchandiseAdapter = MerchandiseAdapter()
    private val footerAdapter = FooterAdapter()
    private var category = ""

    override fun createBinding() = ActivityV3TopupBinding.inflate(layoutInflater)

    override fun isEventEnabled() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)
        val binding = binding!!
        setToolbar(binding.componentActionBar.toolbar)
        enableHomeButton()
        setTitle(binding.componentActionBar, ContentHelper.getTranslation("title_topup"))
        setSwipeRefreshLayout(binding.swipeContainer)
        binding.layoutTopupBanner.vpTopupBanner.adapter = promoAdapter
        binding.layoutBrowseVoucher.rvBrowseVoucher.layoutManager = GridLayoutManager(this, 2)
        binding.layoutBrowseVoucher.rvBrowseVoucher.adapter = productAdapter
        binding.layoutBrowseVoucher.chipGroupBrowseVoucher.setOnCheckedChangeListener { _, checkedId ->
            category = when (checkedId) {
                R.id.chipGame -> ProductType.NON_TELCO.type
                R.id.chipDataPackage -> ProductType.TELCO.type
                R.id.chipEntertainment -> ProductType.OTHER.type
                else -> ""
            }
            loadProducts()
        }
        binding.layoutMerchandise.merchandiseList.layoutManager = RecyclerViewHelper.createHorizontalLinearLayoutManager(this, false)
        binding.layoutMerchandise.merchandiseList.adapter = merchandiseAdapter
        binding.layoutTopupInfo.rvFooterInfo.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(this, false)
        binding.layoutTopupInfo.rvFooterInfo.adapter = footerAdapter
        binding.layoutRedeemVoucher.btnRedeem.setOnClickListener {
            presenter.redeemVoucher(binding.layoutRedeemVoucher.edtRedeemCode.text.toString().trim())
        }
        presenter.doAttachView(this)
        loadData()
    }

    override fun onDestroy() {
        presenter.doDetachView()
        binding?.layoutTopupFlashSale?.flashSaleSliderTopUp?.stopTimer()
        super.onDestroy()
    }

    /** The first load and each pull to refresh. */
    override fun loadData() {
        presenter.loadDiamondBalance()
        presenter.loadDgPointBalance()
        presenter.loadPromotionCards()
        presenter.loadNormalLimitedOfferBanner()
        loadProducts()
        presenter.loadMerchandise()
        presenter.loadTopupFooter()
    }

    private fun loadProducts() {
        presenter.getProductList(category, null, 1, presenter.pageLimit)
    }

    @Subscribe
    fun onProductSelected(event: ProductSelectedEvent) = openPurchase(event.product, null)

    /** A promotion banner opens its card's product as a product tap does. */
    @Subscribe
    fun onPromoSelected(event: PromoSelectedEvent) {
        event.data.product?.let { openPurchase(it, null) }
    }

    /** A merchandise opens its redeem screen, as the /store/... link does. */
    @Subscribe
    fun onMerchandiseSelected(event: MerchandiseSelectedEvent) {
        startActivity(Intent(this, RedeemMerchandiseActivity::class.java)
            .putExtra("id.co.obrolia.extra_merchandise_code", event.merchandise.code)
            .putExtra("id.co.obrolia.extra_merchandise_data", event.merchandise))
    }

    /** A paid purchase (result 200) opens its done screen, as the product search does; the other screens return nothing. */
    private val purchaseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val done = result.data?.getParcelableExtra<Parcelable>("id.co.obrolia.extra_transaction_done")
        if (result.resultCode == 200 && done != null) {
            startActivity(Intent(this, SettlementDoneNewActivity::class.java).putExtra("id.co.obrolia.extra_settlement", done))
        }
    }

    /** The home page's rules: redirect, maintenance, then the purchase switch of its type. */
    private fun openPurchase(product: ProductData, itemId: String?) {
        val config = AppApplication.getAppComponent().getAppPreference().loadVersionConfigurable()
        val open = when (product.productType) {
            ProductType.TELCO.type -> config.canPurchaseTelco
            ProductType.OTHER.type -> config.canPurchaseOthers
            else -> config.openFeatureTopUp
        }
        purchaseLauncher.launch(when {
            product.isHaveRedirectPage == true -> Intent(Intent.ACTION_VIEW, Uri.parse(product.urlRedirect))
            product.isMaintenance == true -> Intent(this, PurchaseMaintenanceActivity::class.java)
                .putExtra("id.co.obrolia.extra_product_id", product.slug)
            open -> Intent(this, PurchaseActivity::class.java)
                .putExtra("id.co.obrolia.extra_product", product)
                .putExtra("id.co.obrolia.extra_selected_item_id", itemId)
            else -> Intent(this, PurchaseDisableActivity::class.java).putExtra("id.co.obrolia.extra_product",
                ProductResponse.Product().also { it.id = product.id; it.slug = product.slug; it.productType = product.productType })
        })
    }

    // Wallet: diamonds, then points; a failed balance shows "-".
    override fun setDiscount(discount: Double) {
        binding?.bannerDgDiamond?.tvDiamondBalance?.text = CurrencyFormatter.formatDecimal(discount)
    }

    override fun close() {
        binding?.bannerDgDiamond?.tvDiamondBalance?.text = "-"
    }

    override fun showTotalPrice(totalPrice: Double) {
        binding?.bannerDgDiamond?.tvPointBalance?.text = CurrencyFormatter.formatInteger(totalPrice.toInt())
    }

    override fun showCategory(categoryType: String) = hideLoading()

    override fun hideLoading() {
        binding?.bannerDgDiamond?.tvPointBalance?.text = "-"
    }

    override fun setSwipeEnabled(enabled: Boolean) = setRefreshing(enabled)

    override fun setRefreshing(refreshing: Boolean) {
        if (!refreshing) binding?.swipeContainer?.isRefreshing = false
    }

    // Promotion banners.
    override fun setFooterVisible(visible: Boolean) {
        binding?.layoutTopupBanner?.shimmerTopupBanner.setFaded(visible)
    }

    override fun showPromotions(rows: List<PromotionCardData?>?) {
        val banner = binding?.layoutTopupBanner ?: return
        promoAdapter.clear()
        promoAdapter.addAll(rows.orEmpty().filterNotNull())
        banner.tvBannerFailed.hide()
        banner.indicatorBanner.setViewPager(banner.vpTopupBanner)
    }

    override fun hideContent() {
        binding?.layoutTopupBanner?.tvBannerFailed.fadeIn()
    }

    override fun showImage(photoUrl: String) = hideContent()

    // Flash sale: the normal offers, then the device's offers before them.
    override fun showLimitedOfferPopup(data: LimitedOfferBannerData) = presenter.loadDeviceLimitedOfferBanner(data)

    override fun showLimitedOfferBanner(data: LimitedOfferBannerData) {
        val flashSale = binding?.layoutTopupFlashSale ?: return
        if (data.limitedOffers.isEmpty()) return showEmptyState()
        flashSale.root.fadeIn()
        flashSale.flashSaleSliderTopUp.run {
            startTime = data.getDisplayEndTime()
            endTime = data.getEarliestEndTime()
            items = data.limitedOffers
            setOnItemSelectedListener { offer, _ ->
                openPurchase(ProductData().apply {
                    id = offer.product.id
                    slug = offer.product.slug
                    productType = offer.product.productType.type
                }, offer.item.id)
            }
            refresh()
            if (isEnded()) showEmptyState()
        }
    }

    override fun showEmptyState() {
        binding?.layoutTopupFlashSale?.root.hide()
    }

    /** The flash sale shows nothing while it loads. */
    override fun setButtonEnabled(enabled: Boolean) {}

    // Vouchers by category.
    override fun setProgressVisible(visible: Boolean) {
        binding?.layoutBrowseVoucher?.shimmerTopupProduct.setFaded(visible)
        if (visible) binding?.layoutBrowseVoucher?.tvProductFailed.hide()
    }

    override fun showProducts(products: List<ProductData?>?, pagination: PaginationData?) {
        productAdapter.clear()
        productAdapter.addAll(ListItem.factory.toContentItems(products.orEmpty().filterNotNull()))
        if (productAdapter.isEmpty) navigateBack()
    }

    override fun navigateBack() {
        binding?.layoutBrowseVoucher?.tvProductFailed.fadeIn()
    }

    override fun showMessage(message: String) = navigateBack()

    // Merchandise; none at all hides its section.
    override fun setLoadMoreEnabled(enabled: Boolean) {
        binding?.layoutMerchandise?.merchandiseShimmer.setFaded(enabled)
    }

    override fun showMerchandise(merchandiseList: MerchandiseListData) {
        binding?.layoutMerchandise?.root.fadeIn()
        binding?.layoutMerchandise?.merchandiseFailed.hide()
        merchandiseAdapter.clear()
        merchandiseAdapter.addAll(ListItem.factory.toContentItems(merchandiseList.data.orEmpty()))
    }

    override fun showLoading() {
        binding?.layoutMerchandise?.root.hide()
    }

    override fun showSnackbar(errorMessage: String) {
        binding?.layoutMerchandise?.merchandiseFailed.fadeIn()
    }

    // Footer info; a failure hides its section.
    override fun showTopupFooters(rows: List<TopupFooterData?>?) {
        footerAdapter.clear()
        footerAdapter.addAll(rows.orEmpty().filterNotNull().map { RecyclerViewData.RecyclerViewItem(it) })
    }

    override fun showTitle(title: String) {
        binding?.layoutTopupInfo?.root.hide()
    }

    // Redeem code.
    override fun setEmptyVisible(visible: Boolean) {
        binding?.layoutRedeemVoucher?.btnRedeem?.isEnabled = !visible
    }

    override fun showRedeemVoucher(redeemVoucherData: RedeemVoucherData) {
        binding?.layoutRedeemVoucher?.edtRedeemCode?.text?.clear()
        startActivity(Intent(this, RedeemVoucherActivity::class.java)
            .putExtra("id.co.obrolia.extra_redeem_voucher_data", redeemVoucherData))
    }

    override fun showRetry() {
        ToastHelper.showToast(this, ToastType.WARNING, ContentHelper.getTranslation("redeem_voucher_code_empty"))
    }

    override fun showError(message: String?) {
        ToastHelper.showToast(this, ToastType.ERROR, message)
    }
}
