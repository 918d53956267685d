package app.productdetail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.PurchaseNonTelcoDetailBinding
import app.common.toast.ToastHelper
import app.fragment.BindingFragment
import app.product.adapter.ProductItemAdapter
import app.product.state.TransactionInquirySubmitter
import app.result.Result
import app.ui.adapter.PaymentAdapter
import authentication.usecase.AuthenticationTokenFetcher
import domain.event.PaymentMethodBuyEvent
import domain.event.PurchaseInquiryTransactionEvent
import id.co.obrolia.AppApplication
import id.co.obrolia.constants.ToastType
import id.co.obrolia.data.remote.response.purchase.PurchaseRequest
import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.entity.product.ProductDetailData
import id.co.obrolia.domain.model.entity.product.item.ProductItemData
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoFlashSaleV2Data
import id.co.obrolia.domain.model.entity.product.item.ProductItemV2Data
import id.co.obrolia.domain.model.entity.profile.ProfileData
import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_invoice.TournamentInvoiceData
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryV3TelcoData
import id.co.obrolia.domain.model.request.transaction.inquiry.TransactionInquiryV3SubmittingRequest
import id.co.obrolia.helper.view.ContentHelper.getTranslation
import id.co.obrolia.helper.view.ImageLoader.loadUrl
import id.co.obrolia.helper.view.RecyclerViewHelper.createHorizontalGridLayoutManager
import id.co.obrolia.helper.view.RecyclerViewHelper.createVerticalGridLayoutManager
import id.co.obrolia.helper.view.RecyclerViewHelper.createVerticalLinearLayoutManager
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import id.co.obrolia.model.PurchaseData
import id.co.obrolia.model.product.ProductData
import id.co.obrolia.model.product.product_payment_method.ProductPaymentMethodListMapper
import id.co.obrolia.presentation.base.adapter.recycler.RecyclerViewItemType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import productdetail.ProductDetailPresenterImpl
import productdetail.ProductDetailView
import productselect.FlagState
import productselect.ProductItemClickEvent
import productselect.ProductItemSelectEvent

/**
 * The non-telco purchase page (game vouchers and other products) that PurchaseActivity shows:
 * the product header, its item lists (flash sale with a countdown, for you, promo, regular), the
 * payment methods of the chosen item, and the game account fields. Buying submits a transaction
 * inquiry and posts PurchaseInquiryTransactionEvent, which the activity turns into the payment
 * confirmation page. Written from its binding, its callers (PurchaseActivity, ExpiryCountdownTimer,
 * Enable/DisableButtonAction) and its telco sibling TelcoPurchaseFragment; no file held it.
 */
class PurchaseFragment : BindingFragment<PurchaseNonTelcoDetailBinding>(), ProductDetailView {

    @Inject
    lateinit var presenter: ProductDetailPresenterImpl

    @Inject
    lateinit var submitTransactionInquiryUseCase: TransactionInquirySubmitter

    @Inject
    lateinit var getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher

    /** Set by newInstanceWithPaymentCheck (version 1); opens the payment check of an extra bonus. */
    private var submitCallback: ((bid: String, paymentName: String, phoneNumber: String, checkId: String) -> Unit)? = null

    private var productData: ProductData? = null
    private var productDetail: ProductDetailData? = null
    private var selectedItemId: String? = null
    private var selectedItem: ProductItemData? = null
    private var paymentData: PaymentData? = null
    private var tournamentSlug: String? = null
    private var invoice: TournamentInvoiceData? = null
    private var version = 2
    private var purchaseRequest: PurchaseRequest? = null

    private var flashSaleExpired = false
    private var countDownTimer: ExpiryCountdownTimer? = null

    private val itemAdapters = ArrayList<ProductItemAdapter>()
    private val paymentMethodListMapper = ProductPaymentMethodListMapper()

    override fun inflateBinding(): PurchaseNonTelcoDetailBinding {
        return PurchaseNonTelcoDetailBinding.inflate(layoutInflater)
    }

    override fun isEventEnabled(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection comes first: the base class attaches its analytics presenter in onViewCreated.
        AppApplication.getAppComponent().inject(this)
        super.onViewCreated(view, savedInstanceState)

        initArgs()
        presenter.attachView(this)
        initView()

        loadProductDetail()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        if (this::presenter.isInitialized) {
            presenter.detachView()
            submitTransactionInquiryUseCase.cancel()
        }
        super.onDestroy()
    }

    private fun initArgs() {
        arguments?.let {
            productData = it.getParcelable("id.co.obrolia.extra_product")
            selectedItemId = it.getString("id.co.obrolia.extra_item_id")
            selectedItem = it.getParcelable("id.co.obrolia.extra_product_item")
            // A ticket purchase passes the ticket's item instead of an item id.
            if (selectedItemId == null) selectedItemId = selectedItem?.id
            tournamentSlug = it.getString("id.co.obrolia.extra_tournament_slug")
            invoice = it.getParcelable("id.co.obrolia.extra_invoice")
            version = it.getInt("id.co.obrolia.extra_version", 2)
            purchaseRequest = it.getParcelable("id.co.obrolia.extra_purchase_data")
        }
    }

    private fun initView() {
        setRefreshLayout(binding?.swipeContainer)

        binding?.let { viewBinding ->
            viewBinding.componentActionBar.tvAppBarTitle.text = getTranslation("purchase_label_game_purchase")
            viewBinding.componentActionBar.toolbar.setNavigationOnClickListener { EventBus.getDefault().post(FlagState()) }

            // What the activity already knows is shown until the detail arrives.
            viewBinding.textVoucherName.text = productData?.name
            loadUrl(context, productData?.imageBanner, viewBinding.imageBanner)
            loadUrl(context, productData?.image, viewBinding.imageGame)
        }
    }

    private fun loadProductDetail() {
        presenter.getProductDetail(productData?.slug, productData?.productType)
    }

    override fun onRefresh() {
        super.onRefresh()
        binding?.groupPurchaseNonTelcoDetailPaymentMethod.hide()
        loadProductDetail()
    }

    /** ExpiryCountdownTimer marks the flash sale as ended when it finishes. */
    fun setFlashSaleExpiredOf(expired: Boolean) {
        flashSaleExpired = expired
    }

    override fun showProductDetail(productData: ProductDetailData) {
        productDetail = productData
        binding?.let { viewBinding ->
            viewBinding.textVoucherName.text = productData.name
            loadUrl(context, productData.bannerImage, viewBinding.imageBanner)
            loadUrl(context, productData.logoImage, viewBinding.imageGame)

            viewBinding.groupPurchaseNonTelcoDetail.fadeIn()
            viewBinding.groupPurchaseNonTelcoDetailForm.fadeIn()
            if (productData.isAlphanumeric) {
                viewBinding.fieldGameIdNumber.hide()
                viewBinding.fieldGameIdAlphanumeric.fadeIn()
            } else {
                viewBinding.fieldGameIdAlphanumeric.hide()
                viewBinding.fieldGameIdNumber.fadeIn()
            }
            if (productData.isZoneId) viewBinding.fieldGameZoneId.fadeIn() else viewBinding.fieldGameZoneId.hide()
        }

        presenter.loadProductItems(productData.slug, productData.productType.type, "")
    }

    override fun showProductDetailLoading(isLoading: Boolean) {
        binding?.let { viewBinding ->
            if (isLoading) viewBinding.shimmerPurchaseNonTelcoDetail.fadeIn() else viewBinding.shimmerPurchaseNonTelcoDetail.hide()
        }
    }

    override fun showProductDetailMessage(message: String) {
        ToastHelper.showToast(requireContext(), ToastType.WARNING, message)
    }

    override fun showProductDetailError() {
        ToastHelper.showToast(requireContext(), ToastType.WARNING, getTranslation("error_something_retry"))
    }

    override fun showProductItemLoading(isLoading: Boolean) {
        binding?.let { viewBinding ->
            if (isLoading) {
                itemAdapters.clear()
                viewBinding.groupPurchaseNonTelcoDetailFlashSale.hide()
                viewBinding.groupPurchaseNonTelcoDetailForYou.hide()
                viewBinding.groupPurchaseNonTelcoDetailPromo.hide()
                viewBinding.groupPurchaseNonTelcoDetailRegular.hide()
            }
        }
    }

    override fun clearProductItems() {
        binding?.groupPurchaseNonTelcoDetail.fadeIn()
    }

    override fun showEmptyState() {
        binding?.groupPurchaseNonTelcoDetailPaymentMethod.hide()
    }

    override fun showFlashSaleItems(items: List<ProductItemPromoFlashSaleV2Data>) {
        binding?.let { viewBinding ->
            viewBinding.groupPurchaseNonTelcoDetailFlashSale.fadeIn()
            showItems(viewBinding.listGameVoucherLimitedOffer, items)

            // One timer for the list, counting down to the earliest end date.
            val endDate = items.minOfOrNull { it.endDate }
            val timeLeft = (endDate?.time ?: System.currentTimeMillis()) - System.currentTimeMillis()
            flashSaleExpired = timeLeft <= 0
            countDownTimer?.cancel()
            countDownTimer = ExpiryCountdownTimer(timeLeft, this).also { it.start() }
        }
    }

    override fun showFeaturedItems(items: List<ProductItemV2Data>) {
        binding?.let { viewBinding ->
            viewBinding.groupPurchaseNonTelcoDetailForYou.fadeIn()
            showItems(viewBinding.listGameVoucherForYou, items)
        }
    }

    override fun showTopUpItems(items: List<ProductItemV2Data>) {
        binding?.let { viewBinding ->
            viewBinding.groupPurchaseNonTelcoDetailPromo.fadeIn()
            showItems(viewBinding.listGameVoucherPromoDeal, items)
        }
    }

    override fun showVoucherItems(items: List<ProductItemV2Data>) {
        binding?.let { viewBinding ->
            viewBinding.groupPurchaseNonTelcoDetailRegular.fadeIn()
            showItems(viewBinding.listGameVoucherRegular, items)
        }
    }

    /** The item the activity was opened with is selected on its first bind. */
    private fun showItems(recycler: RecyclerView, items: List<ProductItemV2Data>) {
        val adapter = ProductItemAdapter(recycler.context, selectedItemId)
        recycler.adapter = adapter
        recycler.layoutManager = (if (items.size < 2) createVerticalGridLayoutManager(context, 1, false)
                else createHorizontalGridLayoutManager(context, 2, false)).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (adapter.getItemViewType(position) == RecyclerViewItemType.CONTENT.type) 1 else 2
            }
        }
        adapter.setItems(items)
        itemAdapters.add(adapter)
    }

    override fun showProductItemMessage(message: String) {
        ToastHelper.showToast(requireContext(), ToastType.WARNING, message)
    }

    override fun showProductItemError() {
        ToastHelper.showToast(requireContext(), ToastType.WARNING, getTranslation("error_something_retry"))
    }

    @Subscribe
    fun doProductItemUnSelect(event: ProductItemClickEvent?) {
        itemAdapters.forEach { it.clearSelection() }
    }

    @Subscribe
    fun doProductItemSelect(itemEvent: ProductItemSelectEvent) {
        selectedItem = itemEvent.productItem
        selectedItemId = itemEvent.productItem.id
        binding?.groupPurchaseNonTelcoDetailPaymentMethod.hide()

        // Payment methods for game vouchers follow the stored game-voucher payment config.
        showPaymentMethods(
            paymentMethodListMapper.mapFromPaymentMethodConfigV2(
                itemEvent.productItem.paymentList,
                PurchaseData.getPrimaryPaymentMethods(),
                AppApplication.getAppComponent().getAppPreference().loadGameVoucherPayment()
            )
        )
    }

    override fun showPaymentMethods(data: List<PaymentData>) {
        binding?.let { viewBinding ->
            if (data.isEmpty()) {
                viewBinding.tvPaymentMethodEmpty.fadeIn()
                return
            }
            viewBinding.tvPaymentMethodEmpty.hide()
            viewBinding.groupPurchaseNonTelcoDetailPaymentMethod.fadeIn()

            val item = selectedItem as? ProductItemV2Data
            val adapter = PaymentAdapter(
                viewBinding.listPaymentMethod.context,
                loggedIn = presenter.isAuthenticatedUser(),
                itemId = item?.id,
                bid = item?.bId,
                overridePhoneNumber = purchaseRequest?.phoneNumber
            )
            adapter.setItems(data)
            adapter.seeOtherBonusListener = PaymentChannelSelector
            adapter.otpFetchListener = { bid, paymentName, phoneNumber, checkId ->
                submitCallback?.invoke(bid, paymentName, phoneNumber, checkId)
            }
            viewBinding.listPaymentMethod.adapter = adapter
            viewBinding.listPaymentMethod.layoutManager = createVerticalLinearLayoutManager(context, false)
        }
    }

    @Subscribe
    fun doPaymentMethodBuy(paymentEvent: PaymentMethodBuyEvent) {
        paymentData = paymentEvent.paymentMethod
        requestPurchase()
    }

    private fun requestPurchase() {
        val viewBinding = binding ?: return
        val detail = productDetail ?: return
        val item = selectedItem as? ProductItemV2Data ?: return
        val payment = paymentData ?: return

        val gameUserId = (if (detail.isAlphanumeric) viewBinding.fieldGameIdAlphanumeric.text else viewBinding.fieldGameIdNumber.text)
            ?.toString()?.trim().orEmpty()
        val zoneId = viewBinding.fieldGameZoneId.text?.toString()?.trim().orEmpty()
        if (gameUserId.isEmpty() || (detail.isZoneId && zoneId.isEmpty())) {
            ToastHelper.showToast(requireContext(), ToastType.WARNING, getTranslation("redeem_voucher_code_game_id_empty"))
            return
        }
        if (item is ProductItemPromoFlashSaleV2Data && flashSaleExpired) {
            ToastHelper.showToast(requireContext(), ToastType.WARNING, getTranslation("error_something_retry"))
            return
        }

        submitTransactionInquiryUseCase.cancel()
        val token = (getAuthenticationSessionTokenUseCase.build() as? Result.Success)?.data?.accessToken
        val request = TransactionInquiryV3SubmittingRequest(
            accessToken = token,
            version = version,
            itemId = item.id,
            paymentId = payment.id,
            productId = detail.id,
            catalogId = payment.catalogId,
            isFlashSale = item is ProductItemPromoFlashSaleV2Data,
            gameUserId = gameUserId,
            zoneId = zoneId.ifEmpty { null },
            tournamentSlug = tournamentSlug,
            tournamentInvoiceId = invoice?.id,
            isGifting = purchaseRequest?.isGifting ?: false,
            chatChannelId = purchaseRequest?.chatChannelId,
            chatRoomId = purchaseRequest?.chatRoomId,
            productType = detail.productType,
            bId = item.bId
        )
        submitTransactionInquiryUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            onLoading = { showInquiryLoading(it) },
            param = request,
            onSuccess = { result ->
                if (result is Result.Success) {
                    EventBus.getDefault().post(
                        PurchaseInquiryTransactionEvent(
                            product = detail,
                            item = item,
                            paymentMethod = payment,
                            inquiry = result.data
                        )
                    )
                }
            },
            onMessage = { showInquiryError(it) },
            onError = { showInquiryFailure() }
        )
    }

    override fun showInquiryLoading(isLoading: Boolean) {
        if (isLoading) showLoadingDialog() else dismissLoadingDialog()
    }

    override fun showInquiryError(message: String) {
        ToastHelper.showToast(requireContext(), ToastType.WARNING, message)
    }

    override fun showInquiryFailure() {
        ToastHelper.showToast(requireContext(), ToastType.WARNING, getTranslation("error_something_retry"))
    }

    // The telco phone-number steps of ProductDetailView: this page asks for no phone number.
    override fun showProviderRegex(regex: String) {}

    override fun showDefaultValue(msisdn: String) {}

    override fun showDefaultValueError() {}

    override fun showProfile(data: ProfileData) {}

    override fun showInquiryResult(data: TransactionInquiryV3TelcoData) {}

    companion object factory {

        fun newInstance(
            product: ProductData?,
            itemId: String?,
            productItem: ProductItemData?,
            tournamentSlug: String?,
            invoice: TournamentInvoiceData?,
            version: Int,
            purchaseRequest: PurchaseRequest?,
            relatedIds: List<String>?
        ): PurchaseFragment {
            return PurchaseFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("id.co.obrolia.extra_product", product)
                    putString("id.co.obrolia.extra_item_id", itemId)
                    putParcelable("id.co.obrolia.extra_product_item", productItem)
                    putString("id.co.obrolia.extra_tournament_slug", tournamentSlug)
                    putParcelable("id.co.obrolia.extra_invoice", invoice)
                    putInt("id.co.obrolia.extra_version", version)
                    putParcelable("id.co.obrolia.extra_purchase_data", purchaseRequest)
                }
            }
        }

        fun newInstanceWithPaymentCheck(
            product: ProductData?,
            itemId: String?,
            productItem: ProductItemData?,
            tournamentSlug: String?,
            invoice: TournamentInvoiceData?,
            version: Int,
            purchaseRequest: PurchaseRequest?,
            relatedIds: List<String>?,
            callback: (bid: String, paymentName: String, phoneNumber: String, checkId: String) -> Unit
        ): PurchaseFragment {
            return newInstance(product, itemId, productItem, tournamentSlug, invoice, version, purchaseRequest, relatedIds).apply {
                submitCallback = callback
            }
        }
    }
}
