/*
 * Drives a purchase screen for a product bought against a phone number. The fragment is the view
 * for ProductDetailPresenterImpl, which calls back the show* methods, and its EventBus handlers
 * receive item, payment and height events. Startup is a chain: the prefix pattern is fetched
 * first, then a default number, then the profile number as a fallback, and a valid number triggers
 * loadProductItems while the product header loads on its own path. Items fill four grids whose
 * adapters are kept so that a number change can clear every selection. Choosing an item opens
 * nested variant spinners or loads payment methods, and a buy event submits an inquiry whose
 * result is re-posted as a PurchaseInquiryTransactionEvent.
 */
package productdetail

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.animation2.ViewHeightAnimator
import app.binding.FragmentPurchaseTelcoDetailBinding
import app.binding.ProductDetailItemBinding
import app.binding.TelcoSpinnerBinding
import app.common.toast.DurationUtils
import app.common.toast.PhoneNumberValidator
import app.common.toast.ToastHelper
import app.datetime2.DateFormatterImpl
import app.fragment.BindingFragment
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.constants.PrefixProviderKey
import id.co.obrolia.constants.ToastType
import id.co.obrolia.data.remote.response.purchase.PurchaseRequest
import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.entity.product.ProductDetailData
import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoFlashSaleV2Data
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoForYouV2Data
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoV2Data
import id.co.obrolia.domain.model.entity.product.item.ProductItemV2Data
import id.co.obrolia.domain.model.entity.profile.ProfileData
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryV3TelcoData
import id.co.obrolia.helper.view.ShareHelper
import id.co.obrolia.helper.view.ViewHeightInterface
import id.co.obrolia.helper.view.RecyclerViewHelper.createHorizontalGridLayoutManager
import id.co.obrolia.helper.view.RecyclerViewHelper.createVerticalGridLayoutManager
import id.co.obrolia.helper.view.RecyclerViewHelper.createVerticalLinearLayoutManager
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.ContentHelper.getTranslation
import id.co.obrolia.helper.view.hide
import id.co.obrolia.helper.view.ImageLoader.loadUrl
import id.co.obrolia.model.product.ProductData
import id.co.obrolia.presentation.base.adapter.recycler.RecyclerViewItemType
import java.util.Calendar
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ui.adapter.PaymentAdapter
import app.product.adapter.ProductItemAdapter
import productselect.FlagState
import productselect.ProductItemSelectEvent
import productselect.ProductItemClickEvent
import domain.event.PelbeVexNotEligiblePaymentEvent
import domain.event.PaymentMethodBuyEvent
import purchase.PaymentMethodSelectEvent
import domain.event.PurchaseInquiryTransactionEvent
import events.ViewHeightEvent

/**
 * View side of the product detail presenter and the selection listener for every variant spinner.
 * Presenter callbacks and EventBus handlers both change the fields below, so selectedItem and
 * paymentData always hold the latest choice from either path.
 */
class TelcoPurchaseFragment : BindingFragment<FragmentPurchaseTelcoDetailBinding>(),
        ProductDetailView,
        AdapterView.OnItemSelectedListener {

    /**
     * Receives bid, payment name, phone number and check id when the payment adapter's OTP
     * listener fires. It is set through create or setSubmitCallback and may be null, in which case
     * the safe call in showPaymentMethods skips the invocation.
     */
    private var submitCallback: ((
            bid: String,
            paymentName: String,
            phoneNumber: String,
            checkId: String
    ) -> Unit)? = null

    @Inject
    lateinit var presenter: ProductDetailPresenterImpl

    /**
     * Read from arguments in initArgs. Its slug and productType key every presenter load, and its
     * slug also ends the share link.
     */
    private var productData: ProductData? = null
    /**
     * Assigned in showProductDetail and null until the detail arrives. It is read by analytics
     * bundles, the payment adapter's sign-in flag and the inquiry event.
     */
    private var productDetail: ProductDetailData? = null
    /**
     * The latest pick, from a grid tap or from any spinner level. A spinner pick replaces the grid
     * pick, so the inquiry and the payment adapter use the deepest variant chosen.
     */
    private var selectedItem: ProductItemV2Data? = null

    /**
     * Assigned only by doPaymentMethodBuy, immediately before the inquiry is submitted.
     */
    private var paymentData: PaymentData? = null
    /**
     * Comes from arguments. Its phoneNumber is overwritten when a number is confirmed with the
     * postpaid button and is then passed to PaymentAdapter as overridePhoneNumber.
     */
    private var purchaseRequest: PurchaseRequest? = null

    /**
     * Full description height in pixels from the last measurement. The expand animation in
     * onDescriptionToggle targets this value plus 20.
     */
    private var descriptionHeight = 0
    private var descriptionExpanded = false

    /**
     * Holds the number normalized by the default-value or profile path once it passes the prefix
     * pattern.
     */
    private var phoneNumber: String? = null
    private var flashSaleEnded = false

    private var allowBackPress = true

    /**
     * All four grid adapters are retained so that doProductItemUnSelect can clear selections
     * across every grid. Each one is replaced whenever its list is shown again.
     */
    private var regularAdapter: ProductItemAdapter? = null
    private var forYouAdapter: ProductItemAdapter? = null
    private var promoAdapter: ProductItemAdapter? = null
    private var flashSaleAdapter: ProductItemAdapter? = null
    private var paymentAdapter: PaymentAdapter? = null

    /**
     * References the flash sale timer started in startFlashSaleTimer. Each flash sale load creates
     * a new timer and overwrites this reference.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Starts from the pattern known locally for the same provider key and is replaced by
     * showProviderRegex. Every validation in the class reads the current value, so checks made
     * before the server reply use the local pattern.
     */
    private var telkomselPrefix: String = PhoneNumberValidator.getPrefixRegex(PrefixProviderKey.TELKOMSEL).pattern

    override fun inflateBinding(): FragmentPurchaseTelcoDetailBinding {
        return FragmentPurchaseTelcoDetailBinding.inflate(layoutInflater)
    }

    /**
     * Injection must come first, because initPresenter, requestPrefixCheck and loadProductDetail
     * all use the injected lateinit presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppApplication.getAppComponent().inject(this)
        super.onViewCreated(view, savedInstanceState)

        // initArgs runs before everything else so that productData exists for the share menu and
        // both loads. The prefix chain and the product detail load then proceed independently, and
        // their results can arrive in either order.
        initArgs()
        initPresenter()
        initView()

        requestPrefixCheck()

        loadProductDetail()
    }

    /**
     * The isInitialized check handles a destroy that happens before injection ran, where reading
     * the lateinit presenter would throw.
     */
    override fun onDestroy() {
        if (this::presenter.isInitialized) {
            presenter.detachView()
        }

        super.onDestroy()
    }

    private fun initPresenter() {
        presenter.attachView(this)
    }

    private fun initView() {
        setupToolbar()

        setRefreshLayout(binding?.swipeContainer)

        // Set default phone number if exist
        binding?.layoutProductDetailForm?.let {
            // phoneNumber is assigned only in showDefaultValue and showProfile, so this branch
            // acts only if a value is already present when the view is built. In that case the
            // field is locked, and a number that fails telkomselPrefix shows the warning.
            if (!phoneNumber.isNullOrEmpty()) {
                it.editPhoneNumber.setText(phoneNumber)
                it.editPhoneNumber.isEnabled = false
                it.editPhoneNumber.isClickable = false

                if (!PhoneNumberValidator.isValid(phoneNumber!!, telkomselPrefix)) {
                    it.textPhoneNumberValidation.visibility = View.VISIBLE
                    it.textPhoneNumberValidation.text = getTranslation("purchase_message_field_must_be_telkomsel_number")
                }
            }
        }
    }

    /**
     * The keys must match the ones written in create. Missing arguments leave productData and
     * purchaseRequest null, and every later slug read then yields null.
     */
    private fun initArgs() {
        arguments?.let {
            productData = it.getParcelable("id.co.obrolia.extra_product")
            purchaseRequest = it.getParcelable("id.co.obrolia.extra_purchase_data")
        }
    }

    /**
     * Posts a FlagState on the default EventBus. The fragment does nothing else on this path.
     */
    private fun sendRefreshEvent() {
        EventBus.getDefault().post(FlagState())
    }

    private fun requestPrefixCheck() {
        presenter.fetchProviderRegex(PrefixProviderKey.TELKOMSEL)
    }

    private fun setupToolbar() {
        binding?.componentActionBar?.let { viewBinding ->
            viewBinding.tvAppBarTitle.text = getTranslation("purchase_label_game_purchase")

            // Set the navigation button (back button) as back arrow icon
            viewBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_18dp)
            // The back arrow only posts the refresh flag. Navigation is left to whichever receiver
            // handles FlagState.
            viewBinding.toolbar.setNavigationOnClickListener { sendRefreshEvent() }

            viewBinding.toolbar.inflateMenu(R.menu.menu_share)
            // Every menu item shares. The link is BaseConfig's telco package base link followed by
            // the product slug, and the handler returns true to consume the click.
            viewBinding.toolbar.setOnMenuItemClickListener { item ->
                val url = BaseConfig.linkShareTelcoPackage() + productData?.slug
                ShareHelper.share(viewBinding.toolbar.context, url)

                true
            }
        }
    }

    /**
     * Second step of the startup chain. The default number is fetched only after the pattern
     * arrives, so the default and profile numbers are validated against the server pattern rather
     * than the local one.
     */
    override fun showProviderRegex(prefixProvider: String) {
        telkomselPrefix = prefixProvider

        requestProductList()
    }

    override fun showDefaultValue(msisdn: String) {
        binding?.let { viewBinding ->
            // Validate phone number
            if (msisdn.isNotEmpty() && PhoneNumberValidator.isValid(msisdn, telkomselPrefix)) {
                // A valid number is normalized with the "62" argument and written to the field. If
                // setupPhoneInput has already run, that setText fires its watchers, which hide and
                // reset the item sections before the load below refills them.
                phoneNumber = PhoneNumberValidator.normalize("62", msisdn)

                viewBinding.layoutProductDetailForm.editPhoneNumber.setText(phoneNumber)

                viewBinding.layoutProductDetailForm.buttonPostpaid.visibility = View.VISIBLE

                // The target value is read back from the field, so items are loaded for the
                // normalized text rather than the raw msisdn.
                presenter.loadProductItems(
                        productDetailSlug = productData?.slug,
                        serviceCode = productData?.productType,
                        targetValue = viewBinding.layoutProductDetailForm.editPhoneNumber.text.toString()
                )
            } else {
                // An empty msisdn, or one that fails the pattern, falls back to the profile
                // lookup.
                onInvalidPhone()
            }
        }
    }

    /**
     * A failed default-value fetch takes the same profile fallback as an invalid number.
     */
    override fun showDefaultValueError() {
        onInvalidPhone()
    }

    private fun requestProductList() {
        presenter.fetchDefaultValue()
    }

    override fun showProfile(profile: ProfileData) {
        binding?.let { viewBinding ->
            // Validate phone number
            val profilePhoneNumber = profile.phoneNumber
            // Last fallback in the chain. An empty or non-matching profile number leaves the field
            // as it is, and no items load until the user confirms a number with the button.
            if (!profilePhoneNumber.isNullOrEmpty()) {

                if (PhoneNumberValidator.isValid(profilePhoneNumber, telkomselPrefix)) {
                    phoneNumber = PhoneNumberValidator.normalize("62", profilePhoneNumber)

                    viewBinding.layoutProductDetailForm.editPhoneNumber.setText(phoneNumber)

                    viewBinding.layoutProductDetailForm.buttonPostpaid.visibility = View.VISIBLE

                    presenter.loadProductItems(
                            productDetailSlug = productData?.slug,
                            serviceCode = productData?.productType,
                            targetValue = viewBinding.layoutProductDetailForm.editPhoneNumber.text.toString()
                    )
                }
            }
        }
    }

    private fun onInvalidPhone() {
        presenter.fetchProfile()
    }

    /**
     * Reveals the form, attaches two text watchers and wires the confirm button. It is called from
     * every showProductDetail, so each call adds another pair of watchers to the same field.
     */
    private fun setupPhoneInput() {
        binding?.let { viewBinding ->
            viewBinding.layoutProductDetailForm.root.visibility = View.VISIBLE

            // Validate the prefix once more than four digits are typed
            val phoneWatcher1 = object: TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // All onTextChanged callbacks run before any afterTextChanged, so
                    // phoneWatcher2 hides the warning first and this watcher shows it again only
                    // for text longer than four characters that fails the pattern. For example, a
                    // five-character mismatch shows the warning, while deleting back to four
                    // characters leaves it hidden.
                    if (s.toString().length > 4 && !PhoneNumberValidator.isValid(s.toString(), telkomselPrefix)) {
                        viewBinding.layoutProductDetailForm.textPhoneNumberValidation.visibility = View.VISIBLE
                        viewBinding.layoutProductDetailForm.textPhoneNumberValidation.text = getTranslation("purchase_message_field_must_be_telkomsel_number")
                    }
                }
            }
            viewBinding.layoutProductDetailForm.editPhoneNumber.addTextChangedListener(phoneWatcher1)

            // Reset the form whenever the number changes
            val phoneWatcher2 = object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Any edit, including setText from the default or profile path, hides the item,
                // variant and payment sections and clears all grid selections. Items loaded for a
                // previous number therefore can't stay selectable after the number changes.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewBinding.layoutProductDetailForm.viewSeparator.visibility = View.GONE

                    viewBinding.layoutProductDetailItem.root.visibility = View.GONE
                    viewBinding.layoutProductDetailItemNextLevel.visibility = View.GONE
                    viewBinding.layoutPurchasePaymentMethod.root.visibility = View.GONE

                    viewBinding.layoutProductDetailForm.textPhoneNumberValidation.visibility = View.GONE

                    // Clear selected items
                    doProductItemUnSelect(null)
                    viewBinding.layoutProductDetailItem.root.visibility = View.GONE
                }
            }
            viewBinding.layoutProductDetailForm.editPhoneNumber.addTextChangedListener(phoneWatcher2)

            viewBinding.layoutProductDetailForm.buttonPostpaid.setOnClickListener {
                // The warning appears only when the text is shorter than four characters and also
                // fails the pattern. For example, a three-character mismatch warns, while any
                // input of four or more characters loads items and updates purchaseRequest.
                if ((viewBinding.layoutProductDetailForm.editPhoneNumber.text?.length ?: 0) < 4 && !PhoneNumberValidator.isValid(viewBinding.layoutProductDetailForm.editPhoneNumber.text.toString(), telkomselPrefix)) {
                    // Show validation message
                    viewBinding.layoutProductDetailForm.textPhoneNumberValidation.visibility = View.VISIBLE
                    viewBinding.layoutProductDetailForm.textPhoneNumberValidation.text = getTranslation("purchase_message_field_must_be_telkomsel_number")
                } else {
                    // Load product items
                    presenter.loadProductItems(
                            productDetailSlug = productData?.slug,
                            serviceCode = productData?.productType,
                            targetValue = viewBinding.layoutProductDetailForm.editPhoneNumber.text.toString()
                    )

                    // Set purchasing phone number
                    purchaseRequest?.phoneNumber = viewBinding.layoutProductDetailForm.editPhoneNumber.text.toString()
                }
            }
        }
    }

    /**
     * Reveals the item container and the separator and sets the package title. Each grid stays
     * hidden until its own show*Items call fades in its group.
     */
    override fun clearProductItems() {
        binding?.let { viewBinding ->
            viewBinding.layoutProductDetailItem.root.fadeIn()

            viewBinding.layoutProductDetailForm.viewSeparator.fadeIn()
            viewBinding
                .layoutProductDetailItem
                .textProductDetailItemSelectTitle.visibility = View.VISIBLE
            viewBinding
                .layoutProductDetailItem
                .textProductDetailItemSelectTitle.text = getTranslation("purchase_label_choose_data_package")
        }
    }

    /**
     * Product detail view implementation
     */
    override fun showProductDetail(productDetail: ProductDetailData) {
        // Makes the confirm button visible before binding the header, then wires the phone input
        // once the header is bound.
        binding?.let { fragmentBinding ->
            fragmentBinding
                .layoutProductDetailForm
                .buttonPostpaid
                .visibility = View.VISIBLE

            if (productDetail != null) {
                this.productDetail = productDetail

                // Show product high-light
                fragmentBinding.layoutProductDetailHeader.root.fadeIn()
                fragmentBinding.layoutProductDetailHeader.productDetailHeader.fadeIn()

                // Bind product content
                fragmentBinding.layoutProductDetailHeader.productDetailNameText.text = productDetail.name
                loadUrl(context, productDetail.logoImage, fragmentBinding.layoutProductDetailHeader.productDetailIcon)
                loadUrl(context, productDetail.bannerImage, fragmentBinding.layoutProductDetailHeader.productDetailImage)

                fragmentBinding.layoutProductDetailForm.root.fadeIn()
                fragmentBinding.layoutProductDetailForm.layoutInput.fadeIn()
            }

            // Runs on every detail result, including results after a refresh.
            setupPhoneInput()
        }
    }

    override fun showEmptyState() {
        binding?.layoutProductDetailItem?.root.hide()
    }

    /**
     * While loading, the shimmer replaces every grid group and the title. When loading ends, only
     * the shimmer is hidden, and the groups wait for the later show*Items calls.
     */
    override fun showProductItemLoading(isLoading: Boolean) {
        binding?.let { viewBinding ->
            if (isLoading) {
                viewBinding.shimmerProductDetailItemLoading.fadeIn()

                viewBinding.layoutProductDetailItem.groupProductDetailItemRegular.hide()
                viewBinding.layoutProductDetailItem.groupProductDetailItemFlashSale.hide()
                viewBinding.layoutProductDetailItem.groupProductDetailItemForYou.hide()
                viewBinding.layoutProductDetailItem.groupProductDetailItemPromo.hide()
                viewBinding.layoutProductDetailItem.textProductDetailItemSelectTitle.hide()
            } else {
                viewBinding.shimmerProductDetailItemLoading.visibility = View.GONE
            }
        }
    }

    /**
     * Loading shows the header shimmer and the form spinner and hides the confirm button.
     * showProductDetail restores the button when the data arrives.
     */
    override fun showProductDetailLoading(isLoading: Boolean) {
        binding?.let { viewBinding ->
            if (isLoading) {
                viewBinding.layoutProductDetailHeader.root.fadeIn()
                viewBinding.layoutProductDetailHeader.productDetailShimmer.fadeIn()
                viewBinding.layoutProductDetailHeader.productDetailHeader.hide()

                viewBinding.layoutProductDetailForm.root.fadeIn()
                viewBinding.layoutProductDetailForm.buttonPostpaid.hide()
                viewBinding.layoutProductDetailForm.viewLoading.fadeIn()
            } else {
                viewBinding.layoutProductDetailHeader.productDetailShimmer.hide()
                viewBinding.layoutProductDetailForm.viewLoading.hide()
            }
        }
    }

    override fun showProductDetailError() {
        ToastHelper.showToast(requireContext(), ToastType.WARNING, getTranslation("error_something_retry"))
    }

    override fun showProductDetailMessage(message: String) {
        ToastHelper.showToast(requireContext(), ToastType.WARNING, message)
    }

    override fun showFlashSaleItems(productItemFlashSale: List<ProductItemPromoFlashSaleV2Data>) {
        binding?.let { viewBinding ->
            viewBinding.layoutProductDetailItem.groupProductDetailItemFlashSale.fadeIn()

            // Start countdown timer
            val calendar = Calendar.getInstance()
            val currentTime = calendar.timeInMillis
            // The earliest end date among all flash sale items drives one shared countdown.
            val flashSaleItem = productItemFlashSale.minByOrNull { it.endDate }
            // An empty list or a missing end date yields the current time, so timeLeft becomes 0
            // and the sale counts as ended.
            var expiredTime = if (flashSaleItem != null && flashSaleItem.endDate != null) flashSaleItem.endDate!!.time else currentTime

            // Caps the deadline at the time returned by getEndOfDay. For example, an earliest end
            // two days away still counts down only to that cap.
            if (expiredTime > DateFormatterImpl.create().getEndOfDay().time) {
                expiredTime = DateFormatterImpl.create().getEndOfDay().time
            }

            val timeLeft = expiredTime - currentTime
            // A CountDownTimer started with zero or negative time calls onFinish at once, so the
            // display shows 00 : 00 : 00 immediately.
            flashSaleEnded = timeLeft <= 0
            startFlashSaleTimer(timeLeft)

            // Show flash sale items
            viewBinding.layoutProductDetailItem.listProductDetailItemFlashSale.let { recycler ->
                val adapter = ProductItemAdapter(recycler.context)
                recycler.adapter = adapter
                // With two or more items the grid is horizontal with two spans. Content rows take
                // one span each, and every other view type takes both spans.
                recycler.layoutManager = createSpanLayoutManager(productItemFlashSale).apply {
                    spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (adapter.getItemViewType(position) == RecyclerViewItemType.CONTENT.type) 1 else 2
                        }
                    }
                }

                adapter.setItems(productItemFlashSale)

                flashSaleAdapter = adapter
            }
        }
    }

    /**
     * Same grid setup as the flash sale list, followed by a view_item_list event tagged Promo
     * Deal. The adapter is kept for selection clearing.
     */
    override fun showTopUpItems(productItemPromo: List<ProductItemV2Data>) {
        binding?.let { viewBinding ->
            viewBinding.layoutProductDetailItem.groupProductDetailItemPromo.fadeIn()

            // Show promo items
            viewBinding.layoutProductDetailItem.listProductDetailItemPromo.let { recycler ->
                val adapter = ProductItemAdapter(recycler.context)
                recycler.adapter = adapter
                recycler.layoutManager = createSpanLayoutManager(productItemPromo).apply {
                    spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (adapter.getItemViewType(position) == RecyclerViewItemType.CONTENT.type) 1 else 2
                        }
                    }
                }

                adapter.setItems(productItemPromo)

                promoAdapter = adapter

                // Send item list event
                sendItemListEvent(productItemPromo, "Promo Deal")
            }
        }
    }

    /**
     * Same grid setup, with the event tagged For You.
     */
    override fun showFeaturedItems(productItemForYou: List<ProductItemV2Data>) {
        binding?.let { viewBinding ->
            viewBinding.layoutProductDetailItem.groupProductDetailItemForYou.fadeIn()

            // Show featured items
            viewBinding.layoutProductDetailItem.listProductDetailItemForYou.let { recycler ->
                val adapter = ProductItemAdapter(recycler.context)
                recycler.adapter = adapter
                recycler.layoutManager = createSpanLayoutManager(productItemForYou).apply {
                    spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (adapter.getItemViewType(position) == RecyclerViewItemType.CONTENT.type) 1 else 2
                        }
                    }
                }

                adapter.setItems(productItemForYou)

                forYouAdapter = adapter

                // Send item list event
                sendItemListEvent(productItemForYou, "For You")
            }
        }
    }

    /**
     * Same grid setup for the regular list, with the event tagged Regular.
     */
    override fun showVoucherItems(productItemRegular: List<ProductItemV2Data>) {
        binding?.let { viewBinding ->
            viewBinding.layoutProductDetailItem.groupProductDetailItemRegular.fadeIn()

            // Show regular items
            viewBinding.layoutProductDetailItem.listProductDetailItemRegular.let { recycler ->
                val adapter = ProductItemAdapter(recycler.context)
                recycler.adapter = adapter
                recycler.layoutManager = createSpanLayoutManager(productItemRegular).apply {
                    spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return if (adapter.getItemViewType(position) == RecyclerViewItemType.CONTENT.type) 1 else 2
                        }
                    }
                }

                adapter.setItems(productItemRegular)

                regularAdapter = adapter

                // Send item list event
                sendItemListEvent(productItemRegular, "Regular")
            }
        }
    }

    /**
     * Shows the server message in the phone validation text and hides every section below the
     * form. The item area returns only through a later load.
     */
    override fun showProductItemMessage(message: String) {
        binding?.let { viewBinding ->
            viewBinding.layoutProductDetailForm.textPhoneNumberValidation.let {
                it.fadeIn()
                it.text = message
            }

            viewBinding.layoutProductDetailItem.root.hide()
            viewBinding.layoutProductDetailItemNextLevel.hide()
            viewBinding.layoutPurchasePaymentMethod.root.hide()
        }
    }

    override fun showProductItemError() {
        ToastHelper.showToast(requireContext(), ToastType.WARNING, getTranslation("error_something_retry"))
    }

    /**
     * Switches between the loading dialog and its dismissal according to the flag.
     */
    override fun showInquiryLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoadingDialog()
        } else if (!isLoading) {
            dismissLoadingDialog()
        }
    }

    override fun showInquiryError(message: String) {
        ToastHelper.showToast(requireContext(), ToastType.WARNING, message)
    }

    override fun showInquiryFailure() {
        ToastHelper.showToast(requireContext(), ToastType.WARNING, getTranslation("error_something_retry"))
    }

    /**
     * Returns allowBackPress, which this class never reassigns, so the result is true.
     */
    override fun isEventEnabled(): Boolean {
        return allowBackPress
    }

    @Subscribe
    fun onGetWebFullHeight(event: ViewHeightEvent) {
        // Nothing is applied when the binding is gone. The pre-draw listener below is registered
        // on the description WebView.
        binding?.layoutProductDetailItem?.let { viewBinding ->
            val height = event.height

            // The height is applied on the next pre-draw pass. Returning false cancels that draw,
            // and the listener removes itself there; a zero height is not applied.
            viewBinding.webProductDetailItemDescription.viewTreeObserver.addOnPreDrawListener(
                    object: ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            if (height != 0f) {
                                // The float height is truncated to whole pixels before the
                                // threshold check in updateDescriptionLayout.
                                updateDescriptionLayout(height.toInt())
                            }
                            viewBinding.webProductDetailItemDescription.viewTreeObserver.removeOnPreDrawListener(this)
                            return false
                        }
                    }
            )
        }
    }

    /**
     * Product name, item name, payment name and effective price are asserted non-null. The inquiry
     * result must therefore arrive after a product detail, an item and a payment have all been
     * set.
     */
    override fun showInquiryResult(transactionInquiry: TransactionInquiryV3TelcoData) {
        EventBus.getDefault().post(
                PurchaseInquiryTransactionEvent().apply {
                    // Inside apply, this assigns the event's own phoneNumber, which the rebuilt
                    // inquiry below reads back through this.phoneNumber.
                    phoneNumber = binding?.layoutProductDetailForm?.editPhoneNumber?.text.toString()

                    this.product = productDetail
                    this.item = selectedItem
                    this.paymentMethod = paymentData

                    // inquiryId, transactionId and transactionCode come from the server result,
                    // and a missing transactionCode becomes an empty string. Every other field
                    // comes from the current selection.
                    this.inquiry = TransactionInquiryV3TelcoData(
                            inquiryId = transactionInquiry.inquiryId,
                            transactionId = transactionInquiry.transactionId,
                            productName = productDetail?.name!!,
                            productItemName = selectedItem?.name!!,
                            paymentName = this.paymentMethod?.name!!,
                            totalPrice = this.paymentMethod?.getEffectivePrice()!!,
                            productImage = productDetail?.logoImage,
                            phoneNumber = this.phoneNumber,
                            transactionCode = transactionInquiry.transactionCode ?: ""
                    )
                }
        )
    }

    private fun startFlashSaleTimer(timeLeft: Long) {
        binding?.let { viewBinding ->
            viewBinding.layoutProductDetailItem.layoutProductDetailItemFlashSaleTitle.let {
                // Ticks every 1000 ms and writes the remaining milliseconds as formatted by
                // DurationUtils.formatDuration.
                countDownTimer = object: CountDownTimer(timeLeft, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val timeLeftFormatted = DurationUtils.formatDuration(millisUntilFinished)
                        it.textCountdown.text = timeLeftFormatted
                    }

                    // Marks the sale ended and pins the display to zero.
                    override fun onFinish() {
                        flashSaleEnded = true
                        it.textCountdown.text = "00 : 00 : 00"
                    }
                }
                        .start()
            }
        }
    }

    /**
     * Payment view implementation
     */
    override fun showPaymentMethods(paymentMethods: List<PaymentData>) {
        binding?.let { viewBinding ->
            viewBinding.layoutPurchasePaymentMethod.let { viewPayment ->
                if (paymentMethods.isEmpty()) {
                    return
                }

                viewPayment.root.fadeIn()

                // itemId is asserted non-null, so an item must already be selected. The sign-in
                // row is requested only for DG_DIAMOND products, and loggedIn follows the
                // presenter's authentication check.
                viewPayment.listPaymentMethod.let { recycler ->
                    val adapter = PaymentAdapter(
                            context = recycler.context,
                            loggedIn = isTelcoPayEnabled(),
                            showSignIn = productDetail?.productType == ProductType.DG_DIAMOND,
                            itemId = selectedItem?.id!!,
                            overridePhoneNumber = purchaseRequest?.phoneNumber
                    )

                    adapter.setItems(paymentMethods)

                    // Taps on a not-eligible bonus are forwarded as a
                    // PelbeVexNotEligiblePaymentEvent carrying the bid and the channel name.
                    adapter.seeOtherBonusListener = { bid, paymentChannelName ->
                        val event = PelbeVexNotEligiblePaymentEvent(bid = bid, paymentName = paymentChannelName)
                        EventBus.getDefault().post(event)
                    }

                    // OTP requests go to the submit callback given to create. With no callback,
                    // they are dropped.
                    adapter.otpFetchListener = { bid, paymentName, phoneNumber, checkId ->
                        getSubmitCallback()?.invoke(
                                bid,
                                paymentName,
                                phoneNumber,
                                checkId
                        )
                    }

                    recycler.adapter = adapter
                    recycler.layoutManager = createVerticalLinearLayoutManager(recycler.context, false)

                    // Assign payment method adapter
                    paymentAdapter = adapter
                }
            }
        }
    }

    /**
     * Hands the list, which may be null, to the presenter instead of rendering it directly.
     */
    private fun presentPaymentMethods(paymentMethods: List<PaymentData>?) {
        presenter.showPaymentMethods(paymentMethods)
    }

    /**
     * Builds one bundle per item and sends them under view_item_list, with listId as item_list_id.
     * Indexes are 1-based, so the third item gets index 3, and a null price is sent as 0.0.
     */
    private fun sendItemListEvent(items: List<ProductItemV2Data?>, listId: String) {
        val itemList = ArrayList<Bundle>()

        for ((index, content) in items.withIndex()) {
            itemList.add(
                    Bundle().apply {
                        putString("item_id", content?.id)
                        // The name joins the product name and the item name with a space.
                        putString("item_name", "${productDetail?.name} ${content?.name}")
                        putString("item_category", productDetail?.categoryLabel)
                        putString("item_variant", content?.name)
                        putString("item_brand", "Sample Shop")
                        putDouble("price", content?.effectivePrice ?: 0.0)
                        putString("currency", "IDR")
                        putLong("index", (index + 1).toLong())
                    }
            )
        }

        val param = Bundle().apply {
            putParcelableArrayList("items", itemList)
            putString("item_list_id", listId)
        }

        submitAnalytic(requireActivity(), null, "view_item_list", param)
    }

    /**
     * product_price uses the discounted price when the tapped payment has a positive discount and
     * the original price otherwise, with a null discount counted as 0. payment_method is read from
     * paymentData, which only buy events set.
     */
    private fun sendPaymentSelectEvent(item: PaymentData) {
        val itemBundle = Bundle().apply {
            putString("product_id", productDetail?.id)
            putString("product_name", productDetail?.name)
            putString("product_brand", productDetail?.gameName)
            selectedItem?.let { putString("product_variant", it.name) }
            putString("payment_method", paymentData?.paymentChannel)
            if ((item.discount ?: 0.0) > 0.0) {
                putString("product_price", item.priceDiscount.toString())
            } else {
                putString("product_price", item.priceOriginal.toString())
            }
        }

        submitAnalytic(requireActivity(), "payment_method", "choose_payment_method", itemBundle)
    }

    /**
     * Stores the chosen payment before requestPurchase reads it, so the inquiry always uses the
     * payment from this event.
     */
    @Subscribe
    fun doPaymentMethodBuy(paymentEvent: PaymentMethodBuyEvent) {
        this.paymentData = paymentEvent.paymentMethod

        requestPurchase()
    }

    /**
     * Selecting a payment only records analytics. Nothing is submitted until a buy event arrives.
     */
    @Subscribe
    fun doPaymentMethodSelect(paymentEvent: PaymentMethodSelectEvent) {
        sendPaymentSelectEvent(paymentEvent.paymentMethod)
    }

    /**
     * Delegates to the presenter's authentication check. The result becomes the payment adapter's
     * loggedIn flag.
     */
    fun isTelcoPayEnabled(): Boolean {
        return presenter.isAuthenticatedUser()
    }

    /**
     * The field text is read at submit time. Because any edit clears the item grids, the number
     * sent matches the one the items were loaded for, unless the edit happened after a variant was
     * picked.
     */
    private fun requestPurchase() {
        presenter.submitTransactionInquiry(
                productDetail = productDetail,
                item = selectedItem,
                paymentData = paymentData,
                phoneNumber = binding?.layoutProductDetailForm?.editPhoneNumber?.text.toString())
    }

    /**
     * The order matters: hide payments, store the item, load its description, drop spinners left
     * by a previous item, then show variants or payments for the new item.
     */
    @Subscribe
    fun doProductItemSelect(itemEvent: ProductItemSelectEvent) {
        // Hide payment method
        binding?.layoutPurchasePaymentMethod?.root.hide()

        // Assign selected item
        this.selectedItem = itemEvent.productItem

        loadDescription(selectedItem?.description)
        clearVariantList()
        updateVariants(selectedItem)

        // Send select item event
        val itemBundle = Bundle().apply {
            // The analytics fields mirror the ones in sendItemListEvent. Here, however, index is
            // the event's position exactly as delivered.
            putString("item_id", selectedItem?.id)
            putString("item_name", "${productDetail?.name} ${selectedItem?.name}")
            putString("item_category", productDetail?.categoryLabel)
            putString("item_variant", selectedItem?.name)
            putString("item_brand", "Sample Shop")
            putDouble("price", selectedItem?.effectivePrice ?: 0.0)
            putString("currency", "IDR")
            putLong("index", itemEvent.position.toLong())
        }

        val param = Bundle().apply {
            putBundle("items", itemBundle)
            // The list name follows the item's runtime type, checked as flash sale, then for-you,
            // then promo, with Regular as the fallback.
            putString("item_list_id",
                    when (selectedItem) {
                        is ProductItemPromoFlashSaleV2Data -> "Limited Time Offer"
                        is ProductItemPromoForYouV2Data -> "For You"
                        is ProductItemPromoV2Data -> "Promo Deal"
                        else -> "Regular"
                    }
            )
        }

        submitAnalytic(requireActivity(), null, "select_item", param)
    }

    /**
     * Also called directly with null by phoneWatcher2. The event argument is never read.
     */
    @Subscribe
    fun doProductItemUnSelect(event: ProductItemClickEvent?) {
        regularAdapter?.clearSelection()
        flashSaleAdapter?.clearSelection()
        forYouAdapter?.clearSelection()
        promoAdapter?.clearSelection()
    }

    private fun clearVariantList() {
        binding?.let {
            // Removes every spinner level added by showVariantList for the previous item.
            if (it.layoutProductDetailItemNextLevel.childCount > 0) {
                it.layoutProductDetailItemNextLevel.removeAllViews()
            }
        }
    }

    /**
     * An item without a next level goes straight to payments. Otherwise a spinner of its next
     * level is appended.
     */
    private fun updateVariants(item: ProductItemV2Data?) {
        if (item?.itemsNext.isNullOrEmpty()) {
            presentPaymentMethods(item?.paymentList)
        } else {
            showVariantList(item?.itemsNext)
        }
    }

    private fun showVariantList(variants: List<ProductItemV2Data>?) {
        binding?.let { viewBinding ->
            viewBinding.layoutProductDetailItemNextLevel.visibility = View.VISIBLE

            LayoutInflater.from(context)
                    .let {
                        val inflater = TelcoSpinnerBinding.inflate(it, viewBinding.layoutProductDetailItemNextLevel, false)
                        // This is the package-local productdetail.ProductItemAdapter used for
                        // spinners, separate from the grid adapter imported from
                        // app.product.adapter.
                        val adapter = productdetail.ProductItemAdapter()

                        // Placeholder entry shown as the first spinner row
                        val mutableVariants = variants?.toMutableList()
                        // Inserted at index 0 so the spinner's initial selection is this empty
                        // entry, which onItemSelected ignores.
                        mutableVariants?.add(0, ProductItemV2Data(
                                id = "",
                                name = "",
                                originalPrice = 0.0,
                                discountPrice = 0.0,
                                description = "",
                                bId = "",
                                icon = "", denom = ""
                        ))

                        // Asserts that the list is non-null, so variants must not be null when
                        // this runs.
                        adapter.items = mutableVariants?.toList()!!

                        inflater.spinnerSection.let { spinner ->
                            spinner.adapter = adapter
                            // The fragment listens to every spinner level through a single
                            // onItemSelected.
                            spinner.onItemSelectedListener = this
                        }

                        // Each call appends one spinner. Nested levels stack up until
                        // clearVariantList runs on the next grid selection.
                        viewBinding.layoutProductDetailItemNextLevel.addView(inflater.root)
                    }
        }
    }

    /**
     * Picking a real row at any level replaces selectedItem, then opens the next level or loads
     * that variant's payments. For example, choosing row 2 whose item has no itemsNext calls
     * presentPaymentMethods with its paymentList.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position != 0) {
            selectedItem = parent?.selectedItem as ProductItemV2Data

            if (selectedItem?.itemsNext.isNullOrEmpty()) {
                presentPaymentMethods(selectedItem?.paymentList)
            } else {
                showVariantList(selectedItem?.itemsNext)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * The threshold is the _120sdp dimension. For example, if that dimension is 240 px, a 500 px
     * page is clipped to 240 px with margins and the view-more link, while a 180 px page wraps its
     * content and hides the link. descriptionHeight keeps the full height in both cases.
     */
    private fun updateDescriptionLayout(height: Int) {
        binding?.layoutProductDetailItem?.let { layoutProductDetailItem ->
            descriptionHeight = height
            if (height >= activity?.resources?.getDimensionPixelSize(com.peldavik.chat.R.dimen._120sdp)!!) {

                layoutProductDetailItem.webProductDetailItemDescription.let {
                    // Apply layout rules
                    val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.marginEnd = activity?.resources?.getDimensionPixelSize(com.peldavik.forum.R.dimen._10sdp)!!
                    layoutParams.marginStart = activity?.resources?.getDimensionPixelSize(com.peldavik.forum.R.dimen._10sdp)!!
                    // Anchors the clipped description below the regular item list while the
                    // full-width, fixed height is applied.
                    layoutParams.topToBottom = layoutProductDetailItem.listProductDetailItemRegular.id
                    layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    layoutParams.height = activity?.resources?.getDimensionPixelSize(com.peldavik.chat.R.dimen._120sdp)!!

                    layoutProductDetailItem.webProductDetailItemDescription.requestLayout()

                    layoutProductDetailItem.textProductDetailItemDescriptionViewMore.visibility = View.VISIBLE
                }
            } else {
                // Short content wraps naturally and needs no toggle.
                layoutProductDetailItem.webProductDetailItemDescription.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                layoutProductDetailItem.webProductDetailItemDescription.requestLayout()
                layoutProductDetailItem.textProductDetailItemDescriptionViewMore.visibility = View.GONE
            }
        }
    }

    /**
     * Toggles between the clipped height and the full height. For example, with a 500 px page and
     * a 240 px clip, an expand animates to 520 px over 500 ms and a collapse returns to 240 px.
     */
    private fun onDescriptionToggle(description: ProductDetailItemBinding, view: View) {
        if (descriptionExpanded) {
            ViewHeightAnimator.animateHeight(
                    description.webProductDetailItemDescription,
                    500,
                    activity?.resources?.getDimensionPixelSize(com.peldavik.chat.R.dimen._120sdp)!!
            )

            descriptionExpanded = false
            description.textProductDetailItemDescriptionViewMore.text = getTranslation("esport_label_view_more")
        } else {
            ViewHeightAnimator.animateHeight(description.webProductDetailItemDescription, 500, descriptionHeight + 20)

            descriptionExpanded = true
            description.textProductDetailItemDescriptionViewMore.text = getTranslation("esport_label_view_less")
        }
    }

    private fun createSpanLayoutManager(productItems: List<ProductItemV2Data>?): GridLayoutManager {
        return if (productItems!!.size < 2) {
            createVerticalGridLayoutManager(context, 1, false)
        } else {
            createHorizontalGridLayoutManager(context, 2, false)
        }
    }

    private fun setupDescriptionWebView() {
        binding?.layoutProductDetailItem?.let { viewBinding ->
            if (viewBinding.textProductDetailItemDescriptionViewMore.visibility == View.VISIBLE) {
                // A link left visible by the previous item is reset to the collapsed label,
                // matching the clipped height applied after the next measurement.
                descriptionExpanded = false
                viewBinding.textProductDetailItemDescriptionViewMore.text = getTranslation("esport_label_view_more")
            }

            viewBinding.webProductDetailItemDescription.let {
                it.visibility = View.VISIBLE
                it.webChromeClient = WebChromeClient()
                it.setBackgroundColor(Color.TRANSPARENT)

                it.setLayerType(View.LAYER_TYPE_NONE, null)
                // The cache is cleared before each description load.
                it.clearCache(true)
                it.webViewClient = object : WebViewClient() {

                    // Returning true keeps link taps inside the description from navigating the
                    // WebView.
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        return true
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        // After each load, the page's scroll height is passed to the JavaScript
                        // interface named AndroidFunction. The measured height reaches this
                        // fragment as a ViewHeightEvent.
                        view?.loadUrl("javascript:AndroidFunction.getViewHeight(document.body.scrollHeight)")
                    }
                }
                // The name must match the one used in the script call in onPageFinished.
                it.addJavascriptInterface(ViewHeightInterface(it.context), "AndroidFunction")
            }
        }
    }

    private fun loadDescription(description: String?) {
        // The WebView must be configured before loading, so its client and JavaScript interface
        // are in place when the page finishes.
        setupDescriptionWebView()

        // The asset base URL lets the stylesheet's relative font file resolve from the app's
        // assets.
        binding?.layoutProductDetailItem?.let { layoutProductDetailItem ->
            // Load description HTML as string
            layoutProductDetailItem.webProductDetailItemDescription.loadDataWithBaseURL("file:///android_asset/", wrapHtml(description), "text/html", "utf-8", null)

            // Set click listener for see more
            layoutProductDetailItem.textProductDetailItemDescriptionViewMore.setOnClickListener {
                // The listener is replaced on every load and toggles the current item's
                // description.
                onDescriptionToggle(layoutProductDetailItem, it)
            }
        }
    }

    /**
     * Forces white, left-aligned 16px text in the bundled regular font and scales images to full
     * width. The description is inserted into the body as given.
     */
    private fun wrapHtml(content: String?): String {
        return "<html><head><style type=\"text/css\">@font-face { font-family: \"regular\"; src: url(\"montserrat_regular.ttf\");}body { font-family: \"regular\" !important; color: white !important; text-align: left !important; font-size: 16px !important; line-height: 1.6 !important; }* { max-width: 100% !important; padding: none !important; }img { width: 100%; height: auto }ul { list-style-type: circle; }ul ul { list-style-type: square; }</style></head><body>$content</body></html>"
    }

    /**
     * Hides the form, the item sections, the variants and the payments, then calls the inherited
     * loadData and reloads the product detail. The detail result re-shows the header, the form and
     * the confirm button.
     */
    override fun onRefresh() {
        binding?.let { viewBinding ->
            val mainContentRoot = viewBinding.layoutProductDetailItem.root

            viewBinding.layoutProductDetailForm.let {
                it.root.visibility = View.GONE
                it.layoutInput.visibility = View.GONE
                it.viewSeparator.visibility = View.GONE
                it.textPhoneNumberValidation.visibility = View.GONE
                it.buttonPostpaid.visibility = View.GONE
            }

            viewBinding.layoutProductDetailItemNextLevel.visibility = View.GONE
            viewBinding.layoutPurchasePaymentMethod.root.visibility = View.GONE

            mainContentRoot.visibility = View.GONE
        }

        loadData()

        loadProductDetail()
    }

    /**
     * The slug may be null when no product argument was passed.
     */
    private fun loadProductDetail() {
        // Load product detail
        presenter.getProductDetail(slug = productData?.slug)
    }

    fun setSubmitCallback(callback: ((
            bid: String,
            paymentName: String,
            phoneNumber: String,
            checkId: String) -> Unit
    )?) {
        // Replaces any callback set earlier, including the one from create.
        this.submitCallback = callback
    }

    fun getSubmitCallback(): ((
        bid: String,
        paymentName: String,
        phoneNumber: String,
        checkId: String
    ) -> Unit)? {
        return submitCallback
    }

    companion object {

        /**
         * Product and purchase data go into arguments under the keys initArgs reads. The callback
         * is set directly on the instance rather than in the Bundle.
         */
        fun create(
                product: ProductData,
                purchase: PurchaseRequest?,
                submitCallback: ((
                        bid: String,
                        paymentName: String,
                        phoneNumber: String,
                        checkId: String
                ) -> Unit)?
        ): TelcoPurchaseFragment {
            val fragment = TelcoPurchaseFragment()

            fragment.setSubmitCallback(submitCallback)

            fragment.arguments = Bundle().apply {
                putParcelable("id.co.obrolia.extra_product", product)
                putParcelable("id.co.obrolia.extra_purchase_data", purchase)
            }

            return fragment
        }
    }

}
