/*
 * Shows the confirmation screen for one purchase request taken from the fragment arguments. It
 * validates the phone, email and gifting phone fields and hands the transaction to an injected
 * presenter. The presenter answers through the TransactionSettlementView callbacks. Depending on
 * which callback runs, the screen stores the settlement, switches to an open-app or QR section,
 * and posts EventBus events. A CountDownTimer polls the transaction status every five seconds
 * until the expiry time runs out, and a second timer marks a shown QR payment as expired.
 * onViewCreated must inject, attach the presenter and build the views before the first extra-bonus
 * fetch and history request go out.
 */
package app.payment.transaction2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.constants.PaymentMethod
import id.co.obrolia.constants.PrefixProviderKey
import id.co.obrolia.constants.ToastType
import id.co.obrolia.data.remote.response.purchase.PurchaseRequest
import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData
import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.entity.product.item.ProductItemV2Data
import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryV1Data
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryV3TelcoData
import id.co.obrolia.domain.model.entity.transaction.otp.TransactionOtpData
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionV1SettlementData
import id.co.obrolia.domain.model.entity.transaction.status.TransactionStatusData
import id.co.obrolia.helper.view.ContactPickerHelper
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.CredentialManager
import id.co.obrolia.helper.view.FieldValidator
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.PackageChecker
import id.co.obrolia.helper.view.PermissionHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.CurrencyFormatter
import id.co.obrolia.helper.view.observeFocus
import id.co.obrolia.helper.view.hide
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.helper.view.setFaded
import id.co.obrolia.helper.view.TextSpanHelper
import id.co.obrolia.model.transaction.phone_number_history.PhoneNumberHistoryData
import app.binding.FragmentPaymentConfirmationBinding
import app.fragment.BindingFragment
import id.co.obrolia.R.id as ViewIds
import app.payment.transaction.TransactionStatusSettlementEvent
import app.ui.edittext.afterTextChangedDebounceFlow
import app.ui.pelbevex.ExtraBonusAdapter
import app.common.toast.PhoneNumberValidator
import app.common.toast.ToastHelper
import domain.event.ElisaReviewEvent
import domain.event.GopayBackEvent
import domain.event.OpenGopayAppSandboxEvent
import domain.event.OtpRequestEvent
import domain.event.SettlementFailedEvent
import domain.event.SettlementPendingEvent
import domain.event.TransactionSettlementEvent
import network.StoreAvailability
import belberel.FlagEvent
import belberel.HistoryPhoneSelectedEvent
import belberel.PhoneNumberHistoryAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

class PaymentConfirmationFragment : BindingFragment<FragmentPaymentConfirmationBinding>(), TransactionSettlementView {
    /**
     * Injected in onViewCreated before super runs, attached right after, and detached in
     * onDestroyView, so it stays attached for the lifetime of the view.
     */
    @Inject
    lateinit var presenter: SettlementPresenter
    /**
     * Created lazily from the host activity by ensureCredentialManager. isCredentialReady asks it
     * for a valid session before phone history is set up or requested.
     */
    private lateinit var credentialManagerV2: CredentialManager
    private lateinit var extraBonusAdapter: ExtraBonusAdapter
    /**
     * Read from the arguments in initArgs. Most setup code returns or falls back when it is null,
     * but several !! reads (payment type, hasExtraBonus, channel name, product slug) need it and
     * its payment method to be present. showExtraBonuses overwrites its extraBonus list.
     */
    private var purchaseRequest: PurchaseRequest? = null
    /**
     * Stays null without a valid session, so the safe calls that select numbers or add history do
     * nothing.
     */
    private var phoneNumberHistoryAdapter: PhoneNumberHistoryAdapter? = null
    /**
     * Provider-specific phone pattern delivered through showMessage. While it is null,
     * validatePhoneNumber uses the provider prefix check instead.
     */
    private var phoneRegex: String? = null
    private var backEnabled = true
    /**
     * Polling timer created by startExpiryTimer; a non-null value means polling is running.
     * showSettlementPending, showSettlementDetail, showSettlementFailed, showSettlementPaid,
     * showSettlementExpired and showTransactionStatus cancel it and set it back to null.
     */
    private var expiryTimer: CountDownTimer? = null
    /**
     * Last settlement stored by the presenter callbacks. checkSettlement reads its transaction
     * code, and the expiry events and the review-event handler pass it on.
     */
    private var settlement: TransactionSettlementData? = null
    /**
     * QR expiry timer from showSettlementCancelled. It is cancelled in onDestroyView,
     * showSettlementDetail and showTransactionStatus.
     */
    var statusTimer: CountDownTimer? = null
    /**
     * Duration in milliseconds for both timers. It is 0 until showExpiryTime sets it, and each
     * timer reads it only when it is created.
     */
    private var timerDurationMillis: Long = 0
    /**
     * Whether the extra-bonus list shows every item. The expand button flips it, and
     * showExtraBonuses resets it to false when it collapses a long list.
     */
    private var isBonusExpanded = false
    /**
     * Phone number the purchase arrived with, or empty. The phone field compares its text against
     * it to decide on the phone-changed notice.
     */
    private var referenceId: String = ""
    /**
     * Request code used when the picker opens after the permission grant. 10 fills the main phone
     * field and 11 the gifting phone field, as onActivityResult maps them.
     */
    private var contactRequestCode = 10

    /* =========================================================
                  Lifecycle
       ========================================================= */

    override fun inflateBinding(): FragmentPaymentConfirmationBinding {
        return FragmentPaymentConfirmationBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection comes before super.onViewCreated and before any code touches the lateinit
        // presenter.
        AppApplication.getAppComponent().inject(this)
        super.onViewCreated(view, savedInstanceState)

        // The order matters. The presenter is attached before anything calls it, and the arguments
        // are read before initView builds sections from them. initView must finish before
        // applyPaymentMethod, refreshCredentials and submitPayment, because their replies fill the
        // adapters created there.
        initPresenter()
        ensureCredentialManager()
        initArgs()
        initView()
        loadPresenterData()

        val initialPaymentMethodType =
            purchaseRequest?.paymentMethod?.type
        applyPaymentMethod(initialPaymentMethodType)

        refreshCredentials()
        // Fetches extra bonuses for the number the purchase arrived with, so the list matches it
        // before any edit. It does nothing when the payment method has no extra bonus.
        submitPayment(purchaseRequest?.phoneNumber)
    }

    override fun onResume() {
        super.onResume()
        // Each resume asks again for the transaction code, but only while a settlement is stored
        // and no polling timer runs.
        checkSettlement()
    }

    override fun onDestroyView() {
        // The polling timer is stopped before the presenter detaches, so its ticks no longer call
        // presenter.checkTransactionStatus once the view is gone.
        expiryTimer?.cancel()
        expiryTimer = null
        statusTimer?.cancel()
        presenter.doDetachView()
        super.onDestroyView()
    }

    /* =========================================================
                  Initialization
       ========================================================= */

    private fun initPresenter() {
        presenter.doAttachView(this)
    }

    private fun initArgs() {
        arguments?.let {
            // The key must match the one newInstance writes. A missing or different key leaves
            // purchaseRequest null and referenceId empty.
            purchaseRequest = it.getParcelable("id.co.obrolia.extra_purchase")
            referenceId = purchaseRequest?.phoneNumber ?: ""
        }
    }

    private fun initView() {
        setupProductSection()
        setupPaymentLabel()
        setupExtraBonuses()
        setupPhoneNumberHistory()
        setupPhoneField()
        setupEmailField()
        setupPaymentSection(purchaseRequest?.isGifting == true)
        setupContactButton()
        setupConfirmButton()
    }

    fun loadPresenterData() {
        presenter.fetchBonusNoteLabel()
    }

    /* =========================================================
                  Product Section
       ========================================================= */

    private fun setupProductSection() {
        // Without a purchase request neither product card is switched, so both keep the visibility
        // the layout gives them.
        val req = purchaseRequest ?: return

        // Only TELCO uses the telco card. Every other product type, including a null one, uses the
        // non-telco card.
        when (req.product?.productType) {
            ProductType.TELCO -> bindTelcoProduct()
            else -> bindNonTelcoProduct()
        }
    }

    private fun bindNonTelcoProduct() {
        binding?.apply {

            layoutPaymentConfirmationProductDetail.nonTelcoLayout.visibility = View.VISIBLE
            layoutPaymentConfirmationProductDetail.telcoLayout.visibility = View.GONE
            // The card switch above happens even without a request; only the content binding stops
            // here.
            val req = purchaseRequest ?: return@apply

            // Product Info
            req.product?.let { product ->
                layoutPaymentConfirmationProductDetail.nonTelcoTitle.text = product.name
                ImageLoader.loadUrl(context, product.logoImage, layoutPaymentConfirmationProductDetail.nonTelcoLogo)

                // Vouchers hide the bonus, ID and discount blocks and the whole nonTelcoGroup. An
                // empty game user ID hides the same set of views further down.
                if (product.isVoucher) {
                    layoutPaymentConfirmationProductDetail.nonTelcoGroup.let { a ->
                        layoutPaymentConfirmationProductDetail.bonusSection.container.visibility = View.GONE
                        layoutPaymentConfirmationProductDetail.nonTelcoIdSection.visibility = View.GONE
                        layoutPaymentConfirmationProductDetail.discountSection.container.visibility = View.GONE
                        a.visibility = View.GONE
                    }
                }
            }

            // Product Item
            req.productItem?.let { item ->
                layoutPaymentConfirmationProductDetail.nonTelcoItemName.text = item.name
            }

            // Payment Info
            req.paymentMethod?.let { method ->
                layoutPaymentConfirmationProductDetail.nonTelcoPrice.text =
                    if ((method.discount ?: 0.0) > 0)
                        // A null discount counts as 0.0, and only a discount above zero shows
                        // priceDiscount. Example: discount 0.0 shows priceOriginal, discount 5.0
                        // shows priceDiscount. The total below reads this text back through the id
                        // non_telco_price instead of recomputing it.
                        CurrencyFormatter.formatCurrencyPattern(method.priceDiscount)
                    else
                        CurrencyFormatter.formatCurrencyPattern(method.priceOriginal)

                // Sync Total Price
                layoutPaymentConfirmationTotalPrice.totalPrice.text =
                    requireView().findViewById<TextView>(ViewIds.non_telco_price).text
            }

            // Game / ID Info (Inquiry)
            req.inquiry?.let { inquiry ->

                // Game ID (nullable)
                requireView().findViewById<TextView?>(ViewIds.tvGameIDValueNonTelco)?.let { view ->
                    if (view.visibility == View.VISIBLE) {
                        // Written only while the view exists and is visible. Example: user 12345
                        // with zone 678 shows "12345 - 678"; with a null or empty zone only
                        // "12345" shows.
                        view.text =
                            if (inquiry.gameZoneId.isNullOrEmpty()) {
                                inquiry.gameUserId.toString()
                            } else {
                                "${inquiry.gameUserId} - ${inquiry.gameZoneId}"
                            }
                    }
                }

                // Show / Hide ID Section
                layoutPaymentConfirmationProductDetail.nonTelcoIdSection.let { section ->
                    if (inquiry.gameUserName.isNullOrEmpty()) {
                        section.fadeOut()
                    } else {
                        section.fadeIn()
                    }
                }

                // A null or empty game user ID hides the bonus, ID and discount blocks and
                // nonTelcoGroup, the same as the voucher case.
                if (inquiry.gameUserId.isNullOrEmpty()){
                    layoutPaymentConfirmationProductDetail.nonTelcoGroup.let { a ->
                        layoutPaymentConfirmationProductDetail.bonusSection.container.visibility = View.GONE
                        layoutPaymentConfirmationProductDetail.nonTelcoIdSection.visibility = View.GONE
                        layoutPaymentConfirmationProductDetail.discountSection.container.visibility = View.GONE
                        a.visibility = View.GONE
                    }
                }

                // Game Note (HTML)
                layoutPaymentConfirmationProductDetail.nonTelcoNote.let { note ->
                    if (note.visibility == View.VISIBLE) {
                        // The user name is parsed as HTML. A hidden note keeps whatever text it
                        // already had.
                        note.text = TextSpanHelper.parseHtml(inquiry.gameUserName)
                    }
                }
            }
        }
    }

    private fun bindTelcoProduct() {
        binding?.apply {
            layoutPaymentConfirmationProductDetail.nonTelcoLayout.visibility = View.GONE
            layoutPaymentConfirmationProductDetail.telcoLayout.visibility = View.VISIBLE
            val req = purchaseRequest ?: return@apply

            req.product?.let {
                layoutPaymentConfirmationProductDetail.telcoTitle.text = it.name
                ImageLoader.loadUrl(context, it.logoImage, layoutPaymentConfirmationProductDetail.telcoLogo)
            }

            req.paymentMethod?.let { method ->
                layoutPaymentConfirmationProductDetail.telcoPrice.text =
                    if ((method.discount ?: 0.0) > 0)
                        CurrencyFormatter.formatCurrencyPattern(method.priceDiscount)
                    else
                        CurrencyFormatter.formatCurrencyPattern(method.priceOriginal)

                // Uses the same price rule as the non-telco card, and the total again reads the
                // text back, here through telco_price.
                layoutPaymentConfirmationTotalPrice.totalPrice.text =
                    requireView().findViewById<TextView>(ViewIds.telco_price).text
            }

            // The item name and phone number shown here come from the inquiry, not from
            // productItem or the editable phone field.
            req.inquiry?.let {
                layoutPaymentConfirmationProductDetail.telcoItemName.text = it.productItemName
                layoutPaymentConfirmationProductDetail.telcoPhone.text = it.phoneNumber
            }
        }
    }

    private fun setupPhoneNumberHistory() {
        // Without a valid session, phoneNumberHistoryAdapter stays null and the later history calls do
        // nothing.
        if (!isCredentialReady()) return

        binding?.layoutPaymentConfirmationContact?.apply {
            val adapter = PhoneNumberHistoryAdapter(phoneNumberHistoryList.context)
            // Saved numbers are laid out in a two-column vertical grid.
            phoneNumberHistoryList.layoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(
                phoneNumberHistoryList.context, 2, false
            )
            phoneNumberHistoryList.adapter = adapter
            phoneNumberHistoryAdapter = adapter
        }
    }

    override fun showPhoneNumberHistory(phoneDataList: List<PhoneNumberHistoryData>?) {
        // Adds the items to whatever the adapter already holds, after making the list visible.
        binding?.layoutPaymentConfirmationContact?.phoneNumberHistoryList.fadeIn()
        phoneNumberHistoryAdapter?.addAll(phoneDataList)
    }

    private fun setupPhoneField() {
        // Uses the looper of the calling thread, which is the main thread in onViewCreated. This
        // handler and pendingBonusFetch are captured once and shared by every later change of this
        // field.
        val handler = Handler(Looper.myLooper()!!)
        var pendingBonusFetch: Runnable? = null

        binding?.apply {
            // DG_DIAMOND hides the contact picker and the phone input. The confirm button also
            // skips phone validation for DG_DIAMOND, reading it from the payment method's config.
            when (purchaseRequest?.paymentMethod?.type) {
                PaymentMethod.DG_DIAMOND -> {
                    layoutPaymentConfirmationContact.chooseContactButton.visibility = View.GONE
                    layoutPaymentConfirmationContact.phoneInput.visibility = View.GONE
                }

                else -> {
                    val phoneField = layoutPaymentConfirmationContact.phoneField

                    layoutPaymentConfirmationContact.phoneField.visibility = View.VISIBLE

                        purchaseRequest?.let {
                            // Only a non-empty number is written; otherwise the field keeps its
                            // current text.
                            if (it.phoneNumber?.isNotEmpty() == true){
                                layoutPaymentConfirmationContact.phoneField.setText(purchaseRequest?.phoneNumber)
                                }
                        }

                    // ===== Phone Validation & Flow =====
                    layoutPaymentConfirmationContact.phoneField.afterTextChangedDebounceFlow (
                        50L,
                        viewLifecycleOwner.lifecycleScope
                    ) {
                        // Validation runs first, so phoneInput.error below already reflects this
                        // text. The history selection then moves to the matching saved number.
                        handlePhoneChange(it)
                        phoneNumberHistoryAdapter?.apply {
                            clearSelection()
                            selectPhoneNumber(phone = it)
                        }

                        // hasExtraBonus!! needs the payment method to say whether it has extra
                        // bonuses. Any edit hides the bonus-updated notice until showExtraBonuses
                        // decides on it again.
                        if(purchaseRequest?.paymentMethod?.hasExtraBonus!!){
                            layoutPaymentConfirmationContact.extraBonusUpdated.visibility = View.GONE

                            // The phone-changed notice shows only for an error-free number that
                            // differs from a non-empty original number.
                            if(layoutPaymentConfirmationContact.phoneInput.error.isNullOrEmpty() && referenceId.isNotEmpty() && it != referenceId){
                                layoutPaymentConfirmationContact.phoneNumberChanged.visibility = View.VISIBLE
                            }else{
                                layoutPaymentConfirmationContact.phoneNumberChanged.visibility = View.GONE
                            }

                            if (it.isNotEmpty() && layoutPaymentConfirmationContact.phoneInput.error == null) {
                                // Only the latest phone number fetches the extra bonuses
                                pendingBonusFetch?.let { previous -> handler.removeCallbacks(previous) }
                                // Example: typing 0812345678 and then 0812345679 within 750 ms
                                // removes the first Runnable. One fetch runs, for the second
                                // number, 750 ms after the last change.
                                val runnable = Runnable { submitPayment(it) }
                                pendingBonusFetch = runnable
                                handler.postDelayed(runnable, 750)
                            }
                        }
                    }

                    // Gaining focus validates the current text at once, without the debounce.
                    phoneField.observeFocus {
                        if (it) {
                            handlePhoneChange(phoneField.text.toString())
                        }
                    }
                }
            }
        }
    }

    private fun setupPaymentLabel() {
        // The listed wallet, QR and DG_DIAMOND types get a title built from the payment method's
        // name. Every other type, including null, gets the fixed phone-credit title.
        when (purchaseRequest?.paymentMethod?.type) {
            PaymentMethod.GOPAY,
            PaymentMethod.GOPAY_NUON,
            PaymentMethod.LINKAJA,
            PaymentMethod.LINKAJA_NUON,
            PaymentMethod.LINKAJA_ELISA,
            PaymentMethod.OVO,
            PaymentMethod.OVO_NUON,
            PaymentMethod.QRIS,
            PaymentMethod.QRIS_NUON,
            PaymentMethod.SHOPEEPAY,
            PaymentMethod.SHOPEEPAY_NUON,
            PaymentMethod.DANA_NUON,
            PaymentMethod.DG_DIAMOND -> {
                binding?.layoutPaymentConfirmationContact?.contactTitle?.text =
                    getString(R.string.purchase_label_payment_with_dynamic_payment_method,
                        purchaseRequest?.paymentMethod?.name)
            }

            else -> {
                binding?.layoutPaymentConfirmationContact?.contactTitle
                    ?.setText(R.string.purchase_label_payment_with_phone_credit_new)
            }
        }
    }

    private fun setupEmailField() {
        binding?.apply {
            val req = purchaseRequest
            // The hint is chosen once from product and payment type. Example: a non-voucher TELCO
            // product without a tournament gets the required label. A non-voucher of another type,
            // paid by a non-DG_DIAMOND method, gets the optional label. A gifting voucher paid
            // outside the three listed types gets the receiver label.
            val hint =
                if (req?.product?.isVoucher == true) {
                    when (req.paymentMethod?.type) {
                        PaymentMethod.TELKOMSEL_PIN,
                        PaymentMethod.TELKOMSEL_OTP,
                        PaymentMethod.TELKOMSEL ->
                            if (purchaseRequest?.tournament != null) {
                                ContentHelper.getTranslation("purchase_label_email")
                            } else {
                                ContentHelper.getTranslation("purchase_label_email_optional")
                            }

                        else -> {
                            if (purchaseRequest?.isGifting == true) {
                                ContentHelper.getTranslation("purchase_label_email_receiver")
                            } else {
                                ContentHelper.getTranslation("purchase_label_email")
                            }
                        }
                    }
                } else {
                    if (purchaseRequest?.tournament != null) {
                        ContentHelper.getTranslation("purchase_label_email")
                    } else {
                        when (purchaseRequest?.product?.productType) {
                            ProductType.DG_DIAMOND -> ContentHelper.getTranslation("purchase_label_email")
                            else -> {
                                if (purchaseRequest?.paymentMethod?.type == PaymentMethod.DG_DIAMOND) {
                                    ContentHelper.getTranslation("purchase_label_email")
                                } else if (purchaseRequest?.product?.productType == ProductType.TELCO) {
                                    ContentHelper.getTranslation("purchase_label_email")
                                } else {
                                    ContentHelper.getTranslation("purchase_label_email_optional")
                                }
                            }
                        }
                    }
                }

            // Set hint once
            layoutPaymentConfirmationContact.emailInput.hint = hint

            layoutPaymentConfirmationContact.emailField.apply {
                // Every text change validates, with no debounce, so the email error follows each
                // keystroke.
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        handleEmailChange(s.toString())
                    }
                })

                // Unlike the phone field, both gaining and losing focus validate the email.
                observeFocus {
                    handleEmailChange(text.toString())
                }
            }
        }
    }

    /**
     * Three checks run in order, and a failing one returns early, keeping the error shown on
     * emailInput. The error is cleared only when all pass. Example: a voucher paid by one of the
     * three listed types, with no tournament and an empty email, is not required, skips the
     * optional check and clears. The same voucher paid by another type falls into the else branch,
     * where the empty email is checked as required.
     */
    private fun validateEmail(email: String?) {
        val context = context
        val emailInput = binding?.layoutPaymentConfirmationContact?.emailInput
        val emailField = ContentHelper.getTranslation("field_label_email")
        val productType = purchaseRequest?.product?.productType
        val paymentType = purchaseRequest?.paymentMethod?.type
        val telcoType = purchaseRequest?.product?.productType

        // Required when the product is DG_DIAMOND or TELCO, or the payment is DG_DIAMOND.
        // productType and telcoType hold the same value.
        val isEmailRequired = productType == ProductType.DG_DIAMOND || paymentType == PaymentMethod.DG_DIAMOND || telcoType == ProductType.TELCO

        if (isEmailRequired) {
            if (!FieldValidator.validateEmail(
                    context,
                    emailField,
                    email.toString(),
                    true,
                    emailInput
                )
            ) return
        }
        // This is the optional case: no tournament, and either one of the three listed payment
        // types or a non-voucher product. A non-empty email must still be valid. Every other
        // purchase, including any with a tournament, must have a valid email.
        if (purchaseRequest?.tournament == null && (paymentType == PaymentMethod.TELKOMSEL_PIN ||
                    paymentType == PaymentMethod.TELKOMSEL_OTP ||
                    paymentType == PaymentMethod.TELKOMSEL ||
                    purchaseRequest?.product?.isVoucher != true)
        ) {
            if (!email.isNullOrEmpty()){
                if (!FieldValidator.validateEmail(
                        context,
                        emailField,
                        email,
                        true,
                        emailInput
                    )
                ) {
                    return
                }
            }
        } else {
            if (!FieldValidator.validateEmail(
                    context,
                    emailField,
                    email.toString(),
                    true,
                    emailInput
                )
            ) {
                return
            }
        }

        // Reached only when every check passed, so an error left by an earlier attempt is removed.
        emailInput?.error = null
    }


    private fun handleEmailChange(phone: String?){
        validateEmail(phone)
    }

    private fun handlePhoneChange(phone: String?){
        validatePhoneNumber(phone)
    }


    /**
     * Wires fieldGiftingPhoneNumber: every text change and each focus gain runs
     * validateGiftingPhone on the current text.
     */
    private fun setupOtpField() {
        binding?.apply {
            layoutPaymentConfirmationGiftingContact.fieldGiftingPhoneNumber.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no op
                }

                override fun afterTextChanged(s: Editable?) {
                    handleOtpChange(s.toString())
                }
            })

            // Observe for focus
            layoutPaymentConfirmationGiftingContact.fieldGiftingPhoneNumber.observeFocus {
                if (it) {
                    handleOtpChange(layoutPaymentConfirmationGiftingContact.fieldGiftingPhoneNumber.text.toString())
                }
            }
        }
    }

    private fun handleOtpChange(phone: String?){
        validateGiftingPhone(phone)
    }

    /**
     * Asks the presenter for extra bonuses for this number, and only when the payment method has
     * them. The id of a ProductItemV2Data goes into the second slot and any other item's id into
     * the first, with the other slot null. paymentChannelName!! needs a channel name.
     */
    private fun submitPayment(phone: String?){
        if (purchaseRequest?.paymentMethod?.hasExtraBonus!!){
            val productItem = purchaseRequest?.productItem
            if (productItem is ProductItemV2Data) {
                presenter.fetchExtraBonus(
                    null,
                    productItem.id,
                    purchaseRequest?.paymentMethod?.paymentChannelName!!,
                    phone
                )
            } else {
                presenter.fetchExtraBonus(
                    productItem?.id,
                    null,
                    purchaseRequest?.paymentMethod?.paymentChannelName!!,
                    phone
                )
            }
        }
    }

    /**
     * The view lookup runs before the gifting check, so inputGiftingPhoneNumber must exist even
     * for non-gifting purchases. For gifting, the number is required and checked with the bounds
     * 10 and 15, and a failure returns with the error kept. Non-gifting purchases always end with
     * the error cleared.
     */
    private fun validateGiftingPhone(phone: String?) {
        val inputGifting: TextInputLayout = requireView().findViewById(ViewIds.inputGiftingPhoneNumber)

        if (purchaseRequest?.isGifting == true) {
                if (!FieldValidator.validatePhoneNumberInput(
                        context,
                        ContentHelper.getTranslation("purchase_label_phone_number_gift"),
                        phone,
                        10,
                        15,
                        true,
                        inputGifting
                    )
                ) {
                    return
                }
        }

        inputGifting.error = null
    }

    private fun validatePhoneNumber(phone: String?) {
        // Returns without touching any error when the binding is gone. After that, paymentType!!
        // needs a payment type.
        val phoneInput = binding?.layoutPaymentConfirmationContact?.phoneInput ?: return
        val paymentType = purchaseRequest?.paymentMethod?.type

        // A null key means the type has no provider prefix rule, so both provider branches below
        // are skipped.
        val providerKey = PrefixProviderKey.providerKeyFor(paymentType!!)

        // The branches are checked in order and the first match sets the error. Until showMessage
        // supplies the provider regex, the provider prefix check is used instead, when a provider
        // key exists.
        phoneInput.error = when {
            phone.isNullOrEmpty() ->
                String.format(
                    ContentHelper.getTranslation("validation_message_empty_string"),
                    ContentHelper.getTranslation("purchase_label_phone_number")
                )

            !PhoneNumberValidator.isValidFormat(phone) ->
                String.format(
                    ContentHelper.getTranslation("validation_message_invalid_format"),
                    ContentHelper.getTranslation("purchase_label_phone_number")
                )

            // Once a regex is stored it replaces the prefix check, and the message still comes
            // from the provider key. applyPaymentMethod asks for a regex only when that key is
            // non-null.
            phoneRegex != null &&
                    !PhoneNumberValidator.matchesRegex(phone, phoneRegex!!) ->
                PhoneNumberValidator.getErrorMessage(providerKey!!)

            phoneRegex == null && providerKey != null &&
                    !PhoneNumberValidator.matchesProvider(phone, providerKey!!) ->
                PhoneNumberValidator.getErrorMessage(providerKey!!)

            // Example: a number that passes the earlier checks but has only 4 digits ends here. It
            // gets the at-least-between message filled with 10 and 15.
            !PhoneNumberValidator.isValidLength(
                phone,
                min = 10,
                max = 15
            ) ->
                String.format(
                    ContentHelper.getTranslation("validation_message_at_least_between"),
                    ContentHelper.getTranslation("purchase_label_phone_number"),
                    10,
                    15
                )

            else -> null
        }
    }

    /**
     * Called after initView, so with a valid session the history adapter already exists when the
     * request goes out.
     */
    private fun refreshCredentials() {
        if (isCredentialReady()) {
            presenter.requestPhoneNumberHistory()
        }
    }

    private fun isCredentialReady(): Boolean {
        // Creates the manager on first use, so the session check works whatever the call order.
        ensureCredentialManager()
        return credentialManagerV2.hasValidSession()
    }

    private fun ensureCredentialManager() {
        // Created once per fragment instance and reused by every later check.
        if (!::credentialManagerV2.isInitialized) {
            credentialManagerV2 = CredentialManager(activity)
        }
    }

    /**
     * The type!! throws if the purchase has no payment method. The regex is fetched only for types
     * that have a provider key; for the rest, phoneRegex stays null and phone validation skips
     * the provider check.
     */
    internal fun applyPaymentMethod(type: PaymentMethod?) {
        presenter.setPaymentMethod(type)

        val key = PrefixProviderKey.providerKeyFor(type!!)
        if (key != null) {
            presenter.fetchProviderRegex(key)
        }
    }

    /**
     * The bonus adapter is created only when the payment method has extra bonuses. submitPayment
     * fetches bonuses only under the same condition, so the lateinit adapter exists whenever this
     * fragment asks for bonuses.
     */
    private fun setupExtraBonuses() {
        binding?.layoutPaymentConfirmationContact?.apply {
            val hasExtraBonus = purchaseRequest?.paymentMethod?.hasExtraBonus!!

            if (hasExtraBonus) {
                val adapter = ExtraBonusAdapter()

                extraBonusList.apply {
                    layoutManager =
                        RecyclerViewHelper.createVerticalLinearLayoutManager(
                            context,
                            reverseLayout = false
                        )
                    this.adapter = adapter
                }

                // Bonuses already in the request are shown in full at first. The two-item collapse
                // applies only once showExtraBonuses runs.
                purchaseRequest?.extraBonus?.let {
                    if (it.isNotEmpty()) {
                        adapter.setItems(it)
                    }
                }

                extraBonusAdapter = adapter

                expandExtraBonus.setOnClickListener {
                    val req = purchaseRequest ?: return@setOnClickListener
                    // Reads the list that showExtraBonuses last stored in the request, so the
                    // toggle works on the latest fetch.
                    val bonuses = req.extraBonus!!

                    // Lists of three or fewer have nothing to toggle. Example: with 5 bonuses,
                    // collapsing shows the first 2 and a view-all label formatted with 5, and
                    // expanding shows all 5 with the hide label.
                    if (bonuses.size <= 3) return@setOnClickListener

                    if (isBonusExpanded) {
                        extraBonusAdapter.setItems(
                            bonuses.subList(0, 2)
                        )
                        isBonusExpanded = false
                        expandExtraBonus.text = String.format(
                            ContentHelper.getTranslation(
                                "payment_label_extra_bonus_view_all"
                            ),
                            purchaseRequest?.extraBonus?.size
                        )
                    } else {
                        extraBonusAdapter.setItems(bonuses)
                        isBonusExpanded = true
                        expandExtraBonus.setText(
                            ContentHelper.getTranslation("hide")
                        )
                    }
                }
            } else {
                // Without extra bonuses only the empty state shows. The list and the expand button
                // keep their layout visibility.
                extraBonusLoading.visibility = View.GONE
                extraBonusEmpty.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Stores the list in the request so the expand button toggles it. It then shows either the
     * empty state or the list. Example: 4 bonuses show the first 2 plus the view-all button, while
     * 3 or fewer show all with the button hidden.
     */
    override fun showExtraBonuses(bonuses: List<ExtraBonusData>) {
        // Update purchase request
        purchaseRequest?.extraBonus = bonuses

        binding?.layoutPaymentConfirmationContact?.apply {
            // Applies only when the purchase came with a phone number. The updated notice shows
            // when the field now holds a different number than that original.
            if (!purchaseRequest?.phoneNumber.isNullOrEmpty()){
                extraBonusUpdated.visibility =
                    if (purchaseRequest?.phoneNumber!! != phoneField.text.toString()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

            if (bonuses.isEmpty()) {
                // Empty state
                extraBonusEmpty.visibility = View.VISIBLE
                extraBonusList.visibility = View.GONE
            } else {
                // Has data
                extraBonusEmpty.visibility = View.GONE
                extraBonusList.visibility = View.VISIBLE

                if (bonuses.size > 3) {
                    // Show 2 items only
                    extraBonusAdapter.setItems(bonuses.subList(0, 2))
                    isBonusExpanded = false
                    expandExtraBonus.visibility = View.VISIBLE
                    expandExtraBonus.text =
                        String.format(
                            ContentHelper.getTranslation("payment_label_extra_bonus_view_all"),
                            purchaseRequest?.extraBonus?.size
                        )
                } else {
                    // Show all
                    extraBonusAdapter.setItems(bonuses)
                    expandExtraBonus.visibility = View.GONE
                }
            }
        }
    }

    /**
     * While loading, the list, the expand button and the phone-changed notice hide. When loading
     * ends only the spinner hides, and showExtraBonuses decides what reappears.
     */
    override fun setLoading(show: Boolean) {
        binding?.layoutPaymentConfirmationContact?.apply {
            if (show) {
                extraBonusLoading.visibility = View.VISIBLE
                extraBonusList.visibility = View.GONE
                expandExtraBonus.visibility = View.GONE
                phoneNumberChanged.visibility = View.GONE
            } else {
                extraBonusLoading.visibility = View.GONE
            }
        }
    }

    private fun setupPaymentSection(isGifting: Boolean) {
        // The gifting block is faded by isGifting, but the gifting field and its picker below are
        // wired either way.
        binding?.layoutPaymentConfirmationGiftingContact?.componentPurchaseGiftingContactConfirmation?.setFaded(
            isGifting
        )

        // Gifting phone field and its contact picker
        setupOtpField()
        setupSecondaryContactButton()
    }

    private fun setupConfirmButton() {
        binding?.apply {
            btnPaymentConfirmation.setOnClickListener { v: View? ->
                val method = purchaseRequest?.paymentMethod?.config?.type
                // The DG_DIAMOND check reads config.type of the payment method. When it matches,
                // the phone field is not validated on click.
                val isDiamond = method == PaymentMethod.DG_DIAMOND

                if (!isDiamond) {
                    validatePhoneNumber(
                        layoutPaymentConfirmationContact.phoneField.text.toString()
                    )
                }

                validateEmail(
                    layoutPaymentConfirmationContact.emailField.text.toString()
                )

                // All three validators run before any error is read, so every field shows its
                // error at once.
                validateGiftingPhone(
                    layoutPaymentConfirmationGiftingContact.fieldGiftingPhoneNumber.text.toString()
                )

                // Stop if there are errors
                if (!layoutPaymentConfirmationContact.phoneInput.error.isNullOrEmpty() ||
                    !layoutPaymentConfirmationContact.emailInput.error.isNullOrEmpty()
                ) {
                    // Only phone and email errors stop the click here, and the OTP analytics call
                    // still runs. The gifting error is checked separately below.
                    trackTelkomselOtp()
                    return@setOnClickListener
                }

                // A non-gifting purchase submits whatever the gifting field holds. A gifting one
                // submits only when the gifting field has no error; otherwise nothing is sent, yet
                // the analytics call at the end still runs.
                val inputGifting =
                    requireView().findViewById<TextInputLayout>(ViewIds.inputGiftingPhoneNumber)

                // Gifting validation
                if (purchaseRequest?.isGifting != true ||
                    inputGifting.error.isNullOrEmpty()
                ) {
                    // productType!! and paymentMethod.type!! need both to be set. Only V3 telco
                    // and V1 inquiries carry an inquiryId. V1 sends its transactionId as the
                    // transaction code and other inquiries their transactionCode. An empty email
                    // or gifting phone becomes null, while the phone number is always sent as
                    // text, even when empty.
                    presenter.submitTransaction(
                        productType = purchaseRequest?.product?.productType!!.type,
                        inquiryId = when (val inq = purchaseRequest?.inquiry) {
                            is TransactionInquiryV3TelcoData ->
                                inq.inquiryId

                            is TransactionInquiryV1Data ->
                                inq.inquiryId

                            else -> null
                        },
                        transactionCode =
                            if (purchaseRequest?.inquiry is TransactionInquiryV1Data) {
                                (purchaseRequest?.inquiry as TransactionInquiryV1Data).transactionId
                            } else {
                                purchaseRequest?.inquiry?.transactionCode
                            },
                        isGifting = purchaseRequest?.isGifting == true,
                        phoneNumber =
                            layoutPaymentConfirmationContact.phoneField.text.toString(),
                        email =
                            layoutPaymentConfirmationContact.emailField.text.toString()
                                .takeIf { it.isNotEmpty() },
                        phoneNumberGifting =
                            layoutPaymentConfirmationGiftingContact.fieldGiftingPhoneNumber.text.toString()
                                .takeIf { it.isNotEmpty() },
                        type = purchaseRequest?.paymentMethod?.type!!,
                        version = purchaseRequest?.version
                    )
                }
                // Runs after every click that gets past the phone and email error check, whether
                // or not a transaction was submitted.
                trackTelkomselOtp()
            }
        }
    }

    private fun setupContactButton() {
        // With READ_CONTACTS already granted, the picker opens directly with code 10. Otherwise 10
        // is remembered and permission request 100 is made, and onRequestPermissionsResult opens
        // the picker with that code.
        binding?.layoutPaymentConfirmationContact?.chooseContactButton?.setOnClickListener {
            if (PermissionHelper.hasPermission(context, Manifest.permission.READ_CONTACTS)) {
                startActivityForResult(
                    ContactPickerHelper.createPickContactIntent(),
                    10
                )
            } else {
                contactRequestCode = 10
                PermissionHelper.requestFragmentPermissions(
                    requireActivity(),
                    this@PaymentConfirmationFragment,
                    100,
                    Manifest.permission.READ_CONTACTS
                )
            }
        }
    }

    private fun setupSecondaryContactButton() {
        // Works like the main contact button but with code 11, so the picked number lands in the
        // gifting phone field.
        binding?.layoutPaymentConfirmationGiftingContact?.btnGiftingContactSelect?.setOnClickListener {
            if (PermissionHelper.hasPermission(context, Manifest.permission.READ_CONTACTS)) {
                startActivityForResult(
                    ContactPickerHelper.createPickContactIntent(),
                    11
                )
            } else {
                contactRequestCode = 11
                PermissionHelper.requestFragmentPermissions(
                    requireActivity(),
                    this@PaymentConfirmationFragment,
                    100,
                    Manifest.permission.READ_CONTACTS
                )
            }
        }
    }

    // --------------------------------------------------------------------------
    // Analytics
    // --------------------------------------------------------------------------

    private fun trackBeginCheckout() {
        // Builds one ecommerce item bundle with quantity 1, currency IDR and effectivePrice, or
        // 0.0 when it is missing. It sends the bundle as begin_checkout with checkout step 1 and
        // the payment channel as the option. productItem.id!! needs an item id. Several settlement
        // callbacks, the back event and the OTP request path call it.
        val item = Bundle()
        item.putString("item_id",
            purchaseRequest?.productItem?.id!!)
        // Example: product "Game X" with item "Pack 10" gives "Game X Pack 10". A missing part
        // appears as the text "null".
        item.putString(
            "item_name",
            "${purchaseRequest?.product?.name} ${purchaseRequest?.productItem?.name}"
        )
        item.putString(
            "item_category",
            purchaseRequest?.product?.categoryLabel)
        item.putString(
            "item_variant",
            purchaseRequest?.productItem?.name)
        item.putString("item_brand", "Dunia Games")
        item.putDouble(
            "price",
            purchaseRequest?.productItem?.effectivePrice ?: 0.0
        )
        item.putString("currency", "IDR")
        item.putLong("quantity", 1)

        val items = ArrayList<Bundle>()
        items.add(item)

        val param = Bundle()
        param.putParcelableArrayList("items", items)
        param.putLong("checkout_step", 1)
        param.putString("checkout_option", purchaseRequest?.paymentMethod?.paymentChannel)
        submitAnalytic(requireActivity(), null, "begin_checkout", param)
    }

    private fun trackTelkomselOtp() {
        // Sends only for the TELKOMSEL_OTP payment type. The product id is sent as text, which is
        // "null" when it is absent.
        if (purchaseRequest?.paymentMethod?.type == PaymentMethod.TELKOMSEL_OTP) {
            val bundle = Bundle()
            bundle.putString(
                "product_id",
                purchaseRequest?.product?.id.toString())
            bundle.putString(
                "product_name",
                purchaseRequest?.product?.name)
            bundle.putString(
                "product_brand",
                purchaseRequest?.product?.gameName)
            bundle.putString("payment_method", "Telkomsel Credit")

            submitAnalytic(requireActivity(), "payment_confirmation", "confirm_via_sms", bundle)
        }
    }

    // --------------------------------------------------------------------------
    // Event
    // --------------------------------------------------------------------------

    @Subscribe
    fun onBackFromPaymentWebPageGopaySandbox(event: GopayBackEvent) {
        // On return from the web payment page, switches to the open-app section with the fintech
        // name in all three labels and hides the confirm button and the contact block. It then
        // asks for the transaction code if a settlement is stored and no poll runs.
        val fintechName = getString(R.string.purchase_label_fintech_gojek)
        binding?.let {
            it.layoutPaymentConfirmationFintech.titleConfirmationText.text = getString(R.string.purchase_label_fintech_description, fintechName)
            it.layoutPaymentConfirmationFintech.buttonOpenApp.text = getString(R.string.purchase_label_open_fintech, fintechName)
            it.layoutPaymentConfirmationFintech.scanFintechText.text = getString(R.string.purchase_label_scan_fintech, fintechName)
            val contactRoot = it.layoutPaymentConfirmationContact
            it.btnPaymentConfirmation.visibility = View.GONE
            contactRoot.root.visibility = View.GONE
            it.layoutPaymentConfirmationFintech.root.visibility = View.VISIBLE
            it.layoutPaymentConfirmationFintech.openAppSectionGroup.visibility = View.VISIBLE
            it.layoutPaymentConfirmationFintech.qrSectionGroup.visibility = View.GONE
        }

        checkSettlement()
        trackBeginCheckout()
    }

    /**
     * Re-posts the stored settlement as a TransactionSettlementEvent. settlement!! needs an
     * earlier callback to have stored one.
     */
    @Subscribe
    fun onDeeplinkSuccessShopee(event: ElisaReviewEvent) {
        EventBus.getDefault().post(TransactionSettlementEvent(settlement!!))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 10 fills the main phone field and code 11 the gifting field. Other codes and
        // cancelled picks change nothing.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            binding?.let {
                it.layoutPaymentConfirmationContact.phoneField.setText(
                    ContactPickerHelper.getPhoneNumberFromIntent(
                        context,
                        data
                    )
                )
            }
        }

        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            binding?.let {
                // Setting this text fires the gifting field's TextWatcher, so the picked number is
                // validated like typed input.
                it.layoutPaymentConfirmationGiftingContact.fieldGiftingPhoneNumber.setText(
                    ContactPickerHelper.getPhoneNumberFromIntent(
                        context,
                        data
                    )
                )
            }
        }
    }

    /**
     * Once READ_CONTACTS is granted, the picker opens with the code of the button that asked, so
     * its result fills the matching phone field.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Request 100 serves both contact buttons, which is why the target code is kept in
        // contactRequestCode. A denied or empty result opens nothing.
        if (requestCode == 100 && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            startActivityForResult(
                ContactPickerHelper.createPickContactIntent(),
                contactRequestCode
            )
        }
    }

    companion object {
        fun newInstance(purchase: PurchaseRequest): PaymentConfirmationFragment {
            val fragment = PaymentConfirmationFragment()
            val extras = Bundle()

            // Written under the same key initArgs reads.
            extras.putParcelable("id.co.obrolia.extra_purchase", purchase)

            fragment.arguments = extras
            return fragment
        }
    }

    /**
     * true shows the loading dialog and false dismisses it.
     */
    override fun setButtonEnabled(enabled: Boolean) {
        if (enabled) {
            showLoadingDialog()
        } else {
            dismissLoadingDialog()
        }
    }

    /**
     * Stores the settlement and stops polling before posting. With expiryTimer null, the next
     * checkSettlement, for example on resume, asks again for the transaction code.
     */
    override fun showSettlementPending(transactionSettlement: TransactionSettlementData) {
        this.settlement = transactionSettlement

        expiryTimer?.cancel()
        expiryTimer = null

        EventBus.getDefault().post(SettlementPendingEvent(transactionSettlement))
    }

    /**
     * Does not store the settlement. Both timers stop before the settlement event and the checkout
     * analytics go out.
     */
    override fun showSettlementDetail(transactionSettlement: TransactionSettlementData) {
        expiryTimer?.cancel()
        expiryTimer = null

        statusTimer?.cancel()

        EventBus.getDefault().post(TransactionSettlementEvent(transactionSettlement))
        trackBeginCheckout()
    }

    /**
     * Stores the settlement, stops polling and posts the same SettlementPendingEvent as
     * showSettlementPending.
     */
    override fun showSettlementFailed(transactionSettlement: TransactionSettlementData) {
        this.settlement = transactionSettlement

        expiryTimer?.cancel()
        expiryTimer = null

        EventBus.getDefault().post(SettlementPendingEvent(transactionSettlement))
    }

    /**
     * Switches to the open-app section. The button handles three cases: app installed with a link
     * in the app's own scheme, app installed with any other link, and app missing. It then asks
     * for the transaction code and sends checkout analytics.
     */
    override fun showSettlementSuccess(transactionSettlement: TransactionSettlementData) {
        binding?.let { binding ->

            settlement = transactionSettlement

            val fintech = ContentHelper.getTranslation("purchase_label_fintech_gojek")

            binding.layoutPaymentConfirmationFintech.apply {
                titleConfirmationText.text =
                    getString(R.string.purchase_label_fintech_description, fintech)

                buttonOpenApp.text = getString(R.string.purchase_label_open_fintech, fintech)

                scanFintechText.text =
                    getString(R.string.purchase_label_scan_fintech, fintech)

                buttonOpenApp.setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // Read on each click from the settlement this callback received.
                    val deeplink = transactionSettlement.fintechData?.deeplink
                    val uri = Uri.parse(deeplink)

                    val packageChecker = PackageChecker.getInstance().setContext(context)

                    if (packageChecker.isPackageInstalled("com.gojek.app")) {

                        // A link in the app's own scheme opens the app directly. Any other link
                        // goes out in the sandbox event together with the settlement, and polling
                        // stops.
                        if (deeplink?.startsWith("gojek://") == true) {
                            intent.data = uri
                            startActivity(intent)
                        }
                        else {
                            EventBus.getDefault().post(
                                OpenGopayAppSandboxEvent(
                                    deeplink!!,
                                    transactionSettlement
                                )
                            )
                            expiryTimer?.cancel()
                            expiryTimer = null
                        }

                    } else {
                        // Without the app, the store page opens from the Play store when Google
                        // services are available, otherwise from the BaseConfig store path when
                        // the other store is available. With neither, the click does nothing.
                        when {
                            StoreAvailability.isGmsAvailable -> {
                                intent.data = Uri.parse(
                                    "https://market.android.com/details?id=com.gojek.app"
                                )
                                startActivity(intent)
                            }
                            StoreAvailability.isHuaweiAvailable -> {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(BaseConfig.gojekPackageName())
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // The gifting block hides along with the contact block and the confirm button.
            binding.apply {
                btnPaymentConfirmation.visibility = View.GONE
                layoutPaymentConfirmationGiftingContact.root.visibility = View.GONE
                layoutPaymentConfirmationContact.root.visibility = View.GONE
                layoutPaymentConfirmationFintech.root.visibility = View.VISIBLE
            }

            requireView().findViewById<Group>(ViewIds.groupOpenAppSection).visibility = View.VISIBLE
            requireView().findViewById<Group>(ViewIds.groupQRSection).visibility = View.GONE

            // Asks for the transaction code only if no poll is running yet.
            checkSettlement()
            trackBeginCheckout()
        }
    }


    override fun showSettlementPaid(transactionSettlement: TransactionSettlementData) {
        this.settlement = transactionSettlement

        expiryTimer?.cancel()
        expiryTimer = null

        EventBus.getDefault().post(TransactionSettlementEvent(transactionSettlement))
    }

    override fun showSettlementExpired(transactionSettlement: TransactionSettlementData) {
        this.settlement = transactionSettlement

        expiryTimer?.cancel()
        expiryTimer = null

        EventBus.getDefault().post(SettlementFailedEvent(transactionSettlement))
    }

    /**
     * Stores the settlement and shows the open-app section for a second wallet. The button opens
     * the settlement's deeplink when either of two packages is installed, and otherwise a store
     * page chosen the same way as in showSettlementSuccess.
     */
    override fun showSettlementReady(transactionSettlement: TransactionSettlementData) {
        this.settlement = transactionSettlement

        val fintech = ContentHelper.getTranslation("purchase_label_fintech_shopee_pay")

        binding?.let { binding ->

            binding.layoutPaymentConfirmationFintech.apply {
                titleConfirmationText.text =
                    getString(R.string.purchase_label_fintech_description, fintech)

                buttonOpenApp.text = getString(R.string.purchase_label_open_fintech, fintech)

                scanFintechText.text =
                    getString(R.string.purchase_label_scan_fintech, fintech)

                buttonOpenApp.setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    val uri = Uri.parse(transactionSettlement.fintechData?.deeplink)

                    // Both package names are checked, and the store fallback runs only when
                    // neither is installed.
                    if (!PackageChecker.getInstance().setContext(context).isPackageInstalled("com.shopee.id") &&
                        !PackageChecker.getInstance().setContext(context).isPackageInstalled("com.shopee.id.int")
                    ) {
                        when {
                            StoreAvailability.isGmsAvailable -> {
                                intent.data = Uri.parse(
                                    "https://market.android.com/details?id=com.shopee.id"
                                )
                                startActivity(intent)
                            }

                            StoreAvailability.isHuaweiAvailable -> {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(BaseConfig.shopeeAppMarketPath())
                                    )
                                )
                            }
                        }
                    } else {
                        intent.data = uri
                        startActivity(intent)
                    }
                }
            }

            binding.apply {
                btnPaymentConfirmation.visibility = View.GONE
                layoutPaymentConfirmationContact.root.visibility = View.GONE
                layoutPaymentConfirmationFintech.root.visibility = View.VISIBLE

                layoutPaymentConfirmationFintech.openAppSectionGroup.visibility = View.VISIBLE
                layoutPaymentConfirmationFintech.qrSectionGroup.visibility = View.GONE
            }
        }

        checkSettlement()
        trackBeginCheckout()
    }

    /**
     * Stores the settlement, shows the QR section with the settlement's QR image, and starts a
     * timer that posts a FAILED status with the expired label when it ends. Example: after
     * showExpiryTime(900) the timer runs 900000 ms.
     */
    override fun showSettlementCancelled(transactionSettlement: TransactionSettlementData) {
        this.settlement = transactionSettlement

        val fintech = ContentHelper.getTranslation("purchase_label_fintech_qris")

        binding?.let { binding ->

            binding.layoutPaymentConfirmationFintech.apply {
                scanFintechText.text =
                    getString(R.string.purchase_label_scan_fintech, fintech)
            }

            binding.apply {
                btnPaymentConfirmation.visibility = View.GONE
                layoutPaymentConfirmationContact.root.visibility = View.GONE
                layoutPaymentConfirmationFintech.root.visibility = View.VISIBLE

                layoutPaymentConfirmationFintech.openAppSectionGroup.visibility = View.GONE
                layoutPaymentConfirmationFintech.qrSectionGroup.visibility = View.VISIBLE

                ImageLoader.loadUrl(
                    context,
                    transactionSettlement.fintechData?.qrCode,
                    layoutPaymentConfirmationFintech.paymentConfirmBarcode
                )
            }

            // Marks the QR payment as expired once its time is up
            statusTimer?.cancel()
            // Any earlier QR timer was cancelled just above, so only one runs. The 1000 ms ticks
            // do nothing.
            statusTimer = object : CountDownTimer(timerDurationMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    statusTimer?.cancel()

                    // The settlement is read when the timer ends, so one stored later by another
                    // callback is the one sent.
                    EventBus.getDefault().post(
                        TransactionStatusSettlementEvent(
                            TransactionStatusData(
                                TransactionStatusType.FAILED,
                                ContentHelper.getTranslation("purchase_label_payment_is_expired")
                            ),
                            settlement
                        )
                    )
                }
            }.start()
        }

        checkSettlement()
        trackBeginCheckout()
    }

    /**
     * Runs only with a stored settlement and no running poll. V1 settlements send their
     * transactionId and others their transactionCode. code!! and the payment type!! need both.
     * onResume, the back event and the success, ready and cancelled paths call it.
     */
    private fun checkSettlement() {
        if (settlement != null && expiryTimer == null) {

            val code =
                if (settlement is TransactionV1SettlementData) {
                    (settlement as TransactionV1SettlementData).transactionId
                } else {
                    settlement?.transactionCode
                }

            presenter.showTransactionCode(code!!, purchaseRequest?.paymentMethod?.type!!)
        }
    }

    /**
     * backEnabled starts true and nothing in this class changes it, so this returns true.
     */
    override fun isEventEnabled(): Boolean {
        return backEnabled
    }
    /**
     * Shows the message as a warning toast.
     */
    override fun showQrCode(message: String) {
        ToastHelper.showToast(requireContext(), ToastType.WARNING, message, 1)
    }

    /**
     * Hides the loading view inside the product detail layout.
     */
    override fun dismissDialog() {
        binding?.layoutPaymentConfirmationProductDetail?.let { binding ->
            binding.loadingView.hide()
        }
    }

    /**
     * Stores the settlement and shows the open-app section for a third wallet. With its package
     * installed, the button opens the deeplink and posts TransactionSettlementEvent right away;
     * otherwise it opens a store page. Unlike the success and ready paths, checkSettlement is not
     * called here.
     */
    override fun showSettlementRefund(transactionSettlement: TransactionSettlementData) {
        binding?.let { binding ->

            settlement = transactionSettlement

            val fintech = ContentHelper.getTranslation("purchase_label_fintech_link_aja")

            binding.layoutPaymentConfirmationFintech.apply {
                titleConfirmationText.text =
                    getString(R.string.purchase_label_fintech_description, fintech)

                buttonOpenApp.text =
                    getString(R.string.purchase_label_open_fintech, fintech)

                scanFintechText.text =
                    getString(R.string.purchase_label_scan_fintech, fintech)

                buttonOpenApp.setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    val uri = Uri.parse(
                        transactionSettlement.fintechData?.deeplink
                    )

                    val packageChecker =
                        PackageChecker.getInstance().setContext(requireContext())

                    if (packageChecker.isPackageInstalled("com.telkom.mwallet")) {
                        intent.data = uri
                        startActivity(intent)

                        EventBus.getDefault().post(TransactionSettlementEvent(transactionSettlement))
                    } else {
                        when {
                            StoreAvailability.isGmsAvailable -> {
                                intent.data = Uri.parse(
                                    "https://market.android.com/details?id=com.telkom.mwallet"
                                )
                                startActivity(intent)
                            }

                            StoreAvailability.isHuaweiAvailable -> {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(BaseConfig.linkAjaMarketPath())
                                    )
                                )
                            }
                        }
                    }
                }
            }

            binding.apply {
                btnPaymentConfirmation.visibility = View.GONE

                requireView().findViewById<Group>(ViewIds.groupOpenAppSection)
                    .visibility = View.VISIBLE

                requireView().findViewById<Group>(ViewIds.groupQRSection)
                    .visibility = View.GONE

                layoutPaymentConfirmationGiftingContact.root.visibility = View.GONE
                layoutPaymentConfirmationContact.root.visibility = View.GONE
                layoutPaymentConfirmationFintech.root.visibility = View.VISIBLE
            }

            trackBeginCheckout()
        }
    }

    /**
     * Appends the bonus note to the item name each time it runs. Example: "Pack 10" becomes "Pack
     * 10 <note>", and a second call appends the note again.
     */
    override fun showEmptyState() {
        binding?.let { binding ->

            val emptyMessage = ContentHelper.getTranslation(
                "purchase_confirmation_label_item_bonus_note"
            )

            binding.layoutPaymentConfirmationProductDetail.nonTelcoItemName.apply {
                text = "$text $emptyMessage"
            }
        }
    }

    /**
     * Appends the value to the item name text in the same way as showEmptyState.
     */
    override fun showSnackbar(value: String) {
        binding?.layoutPaymentConfirmationProductDetail?.nonTelcoItemName?.apply {
            text = "$text $value"
        }
    }

    override fun showErrorMessage(message: String?) {
        ToastHelper.showToast(context, ToastType.WARNING, message, 1)
    }

    /**
     * Shows the empty-phone warning toast.
     */
    override fun showRetryDialog() {
        ToastHelper.showToast(
            context,
            ToastType.WARNING,
            ContentHelper.getTranslation("purchase_otp_message_phone_number_empty"),
            1
        )
    }

    /**
     * Shows a retry warning toast; no navigation happens here.
     */
    override fun navigateBack() {
        ToastHelper.showToast(
            requireContext(),
            ToastType.WARNING,
            ContentHelper.getTranslation("error_something_retry"),
            1
        )
    }

    /**
     * Shows the same retry toast as navigateBack.
     */
    override fun refreshView() {
        ToastHelper.showToast(
            context,
            ToastType.WARNING,
            ContentHelper.getTranslation("error_something_retry"),
            1
        )
    }

    /**
     * Shows the given text as an error toast.
     */
    override fun showPaymentUrl(url: String?) {
        ToastHelper.showToast(context, ToastType.ERROR, url, 1)
    }

    /**
     * The stored regex applies from the next validation on; the current error is not recomputed.
     */
    override fun showMessage(regex: String) {
        this.phoneRegex = regex
    }

    /**
     * The expiry arrives in seconds and is turned into milliseconds. Example: 600 gives 600000 ms,
     * and null or 0 falls back to BaseConfig.timerCheckStatusTransaction(). Only timers created
     * after this call see the new value.
     */
    override fun showExpiryTime(expiryTime: Long?) {
        timerDurationMillis = if (expiryTime == null || expiryTime.toLong() == 0L) {
            BaseConfig.timerCheckStatusTransaction().toLong()
        } else {
            expiryTime.toLong() * 1000
        }
    }

    /**
     * Stops polling and the QR timer, then posts the status together with the stored settlement,
     * which may be null.
     */
    override fun showTransactionStatus(status: TransactionStatusData) {
        expiryTimer?.cancel()
        expiryTimer = null
        statusTimer?.cancel()

        EventBus.getDefault().post(TransactionStatusSettlementEvent(status!!, settlement))
    }

    /**
     * Starts polling with the given transaction id as the reference.
     */
    override fun showPhoneNumber(transactionId: String) {
        startExpiryTimer(transactionId)
    }

    override fun showPaymentInstruction(
        reqId: String,
        phone: String
    ) {
        val req1 = binding?.layoutPaymentConfirmationContact
        val req2 = binding?.layoutPaymentConfirmationGiftingContact

        // Collects the presenter's request id and phone with the current email and gifting phone
        // texts into one OtpRequestEvent. When the binding is gone the chain yields null, and
        // toString() gives the text "null", which takeIf turns back into null for the email. An
        // empty email stays empty.
        val data = TransactionOtpData(
            reqId = reqId,
            phone = phone,
            email = req1?.emailField?.text.toString().takeIf { it != "null" },
            phoneGifting = req2?.fieldGiftingPhoneNumber?.text.toString()
        )

        EventBus.getDefault().post(OtpRequestEvent(data))
        trackBeginCheckout()
    }

    /**
     * Stores the settlement and picks a fintech name for three methods, or "Unknown" for any
     * other. It then shows the open-app section and sends checkout analytics.
     */
    override fun showSettlementForMethod(
        paymentMethod: PaymentMethod,
        transactionSettlement: TransactionSettlementData
    ) {
        binding?.let { b ->

            this.settlement = transactionSettlement

            val fintechName = when (paymentMethod) {
                PaymentMethod.DANA_NUON ->
                    ContentHelper.getTranslation("purchase_label_fintech_dana")

                PaymentMethod.GOPAY_NUON ->
                    ContentHelper.getTranslation("purchase_label_fintech_gojek")

                PaymentMethod.SHOPEEPAY_NUON ->
                    ContentHelper.getTranslation("purchase_label_fintech_shopee_pay")

                else -> "Unknown"
            }

            b.layoutPaymentConfirmationFintech.titleConfirmationText.text =
                getString(R.string.purchase_label_fintech_description, fintechName)

            b.layoutPaymentConfirmationFintech.buttonOpenApp.text =
                getString(R.string.purchase_label_open_fintech, fintechName)

            b.layoutPaymentConfirmationFintech.scanFintechText.text =
                getString(R.string.purchase_label_scan_fintech, fintechName)

            // Opens checkoutUrl in a Custom Tab and then posts the settlement event. Any exception
            // from parsing or launching shows as an error toast and skips the post.
            b.layoutPaymentConfirmationFintech.buttonOpenApp.setOnClickListener {
                try {
                    val url = Uri.parse(transactionSettlement.fintechData?.checkoutUrl ?: "")
                    CustomTabsIntent.Builder()
                        .build()
                        .launchUrl(requireContext(), url)

                    EventBus.getDefault()
                        .post(TransactionSettlementEvent(transactionSettlement))

                } catch (e: Exception) {
                    ToastHelper.showToast(context, ToastType.ERROR, e.message, 1)
                }
            }

            b.apply {
                btnPaymentConfirmation.visibility = View.GONE
                layoutPaymentConfirmationGiftingContact.root.visibility = View.GONE
                layoutPaymentConfirmationContact.root.visibility = View.GONE
                layoutPaymentConfirmationFintech.root.visibility = View.VISIBLE
            }

            requireView()
                .findViewById<Group>(ViewIds.groupOpenAppSection)
                .visibility = View.VISIBLE

            requireView()
                .findViewById<Group>(ViewIds.groupQRSection)
                .visibility = View.GONE

            trackBeginCheckout()
        }
    }


    @Subscribe
    fun onHistoryPhoneNumberSelected(event: HistoryPhoneSelectedEvent) {
        // A selected history number is written into the phone field, the same way a picked contact
        // is.
        setPhoneNumberText(event.phone)
    }

    private fun setPhoneNumberText(phoneNumber: String?) {
        binding
            ?.layoutPaymentConfirmationContact
            ?.phoneField
            ?.setText(phoneNumber)
    }

    /* =========================
               Timers
       ========================= */

    private fun startExpiryTimer(referenceId: String) {
        // Polls checkTransactionStatus every 5000 ms for timerDurationMillis, using the
        // referenceId parameter, which shadows the field of the same name. Example: 300000 ms
        // gives about 60 polls. The slug, payment type and product type are each needed through
        // !!. FlagEvent(false) is posted before the timer starts.
        EventBus.getDefault().post(FlagEvent(false))

        expiryTimer = object : CountDownTimer(timerDurationMillis, 5000) {
            override fun onTick(millisUntilFinished: Long) {
                presenter.checkTransactionStatus(
                    referenceId,
                    purchaseRequest?.product?.slug!!,
                    purchaseRequest?.paymentMethod?.type!!,
                    purchaseRequest?.product?.productType!!
                )
            }

            // When time runs out without a callback that stops polling, the timer clears itself
            // and posts a FAILED status with the expired label and the stored settlement. With
            // expiryTimer null again, checkSettlement can request the code on a later resume.
            override fun onFinish() {
                expiryTimer?.cancel()
                expiryTimer = null

                EventBus.getDefault().post(
                    TransactionStatusSettlementEvent(
                        TransactionStatusData(
                            TransactionStatusType.FAILED,
                            ContentHelper.getTranslation("purchase_label_payment_is_expired")
                        ),
                        settlement
                    )
                )
            }
        }.apply { start() }
    }
}
