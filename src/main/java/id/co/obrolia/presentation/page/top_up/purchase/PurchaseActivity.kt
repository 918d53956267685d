/*
 * Runs a multi-step purchase and payment flow in one fragment container, driven by
 * TransactionDetailPresenter callbacks and by EventBus events from the fragments it hosts. On
 * creation it reads intent extras into one shared PurchaseRequest and attaches the presenter. It
 * then either fetches a transaction by code (deeplink), shows the tournament ticket screen, or
 * asks the presenter to route by product type. Later events push confirmation, payment, OTP and
 * settlement fragments, each handed the same PurchaseRequest, which is filled in step by step.
 * Once payment starts, purchaseBackEnabled turns false and back opens a cancel dialog; the flow
 * ends with result code 200 and a SettlementDoneData extra.
 */
package id.co.obrolia.presentation.page.top_up.purchase

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import app.payment.elisa.ElisaPaymentFragment
import app.payment.elisa.GopayWebFragment
import app.payment.elisa.LinkAjaPaymentFragment
import app.payment.transaction.PaymentSettlementFragment
import app.payment.transaction.TransactionStatusEvent
import app.payment.transaction.TransactionStatusSettlementEvent
import app.payment.transaction2.PaymentConfirmationFragment
import app.productdetail.PurchaseFragment
import app.injection.presenter.PurchaseBonusOtpFragment
import app.transaction.detail.TransactionDetailPresenter
import app.transaction.detail.TransactionDetailView
import app.tournament.invoice.SubmitInvoiceEvent
import app.binding.PurchaseBinding
import landebex.ExtraBonusDialogFragment
import raldatix.ExtraBonusListHolder
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse
import id.co.obrolia.data.remote.response.purchase.PurchaseRequest
import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData
import id.co.obrolia.domain.model.entity.product.item.ProductItemData
import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_product.TournamentProductData
import id.co.obrolia.domain.model.entity.transaction.detail.TransactionDetailData
import id.co.obrolia.domain.model.entity.transaction.detail.TransactionDetailV1Data
import id.co.obrolia.domain.model.entity.transaction.otp.TransactionOtpData
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementFinTechData
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionV1SettlementData
import id.co.obrolia.domain.model.entity.transaction.status.TransactionStatusData
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.DialogBuilder
import id.co.obrolia.model.product.ProductData
import id.co.obrolia.page.other.activity.ErrorNotFoundActivity
import id.co.obrolia.page.shop.purchase.disable.PurchaseDisableActivity
import id.co.obrolia.page.shop.purchase.maintenance.PurchaseMaintenanceActivity
import id.co.obrolia.presentation.base.activity.BaseActivityBindingImpl
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneData
import javax.inject.Inject
import domain.event.GopayBackEvent
import domain.event.PelbeVexNotEligiblePaymentEvent
import domain.event.OpenGopayAppSandboxEvent
import domain.event.OtpRequestEvent
import domain.event.SettlementFailedEvent
import domain.event.SettlementPendingEvent
import domain.event.SlugWrapper
import domain.event.PurchaseInquiryTransactionEvent
import domain.event.TransactionSettlementEvent
import purchase.otp.OtpFragment
import belberel.FlagEvent
import belberel.TransactionWebCallbackEvent
import productdetail2.ProductMaintenanceEvent
import productselect.FlagState
import productselect.FlashSaleChatEmptyEvent
import productselect.NotFoundPageEvent
import productdetail.TelcoPurchaseFragment
import inject.view.JoinPaidTournamentFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PurchaseActivity :
    BaseActivityBindingImpl<PurchaseBinding>(),
    TransactionDetailView {

    /**
     * Injected at the start of onCreate, before super.onCreate, so it is set before
     * attachPresenter uses it.
     */
    @Inject
    lateinit var presenter: TransactionDetailPresenter

    /**
     * Comes from the intent extra, is replaced by a ProductData built from a tournament product
     * after an invoice submit, or gets a new slug when a related product is picked.
     */
    private var product: ProductData? = null
    private var productItem: ProductItemData? = null
    /**
     * Set only from SubmitInvoiceEvent and passed on to PurchaseFragment.
     */
    private var relatedProductIds: List<String>? = null
    private var selectedItemId: String? = null
    private var tournamentProduct: TournamentProductData? = null

    /**
     * fromDeeplink, transactionCode and paymentMethod come from intent extras; fromDeeplink plus a
     * transactionCode makes initView load an existing transaction rather than start a purchase.
     */
    private var fromDeeplink = false
    private var transactionCode: String? = null
    private var paymentMethod: String? = null

    /**
     * One mutable instance shared by every pushed fragment; handlers add inquiry, settlement, OTP,
     * status and version data to it as the flow advances.
     */
    private val purchaseRequest = PurchaseRequest()
    /**
     * Last settlement received; onFinishTransactionWebCallback and finishWithTransactionDone
     * dereference it with !!, so one of the settlement handlers must have run first.
     */
    private var settlementData: TransactionSettlementData? = null
    /**
     * Returned by isEventEnabled; nothing in this class reassigns it, so it stays true.
     */
    private var backEnabled = true
    /**
     * When false, onBackPressed shows the cancel-payment dialog rather than popping; FlagEvent and
     * the payment and settlement pages change it.
     */
    private var purchaseBackEnabled = true

    /**
     * References to the pushed fragments; this class only assigns them.
     */
    private var buyTicketFragment: JoinPaidTournamentFragment? = null
    private var checkoutFragment: PaymentConfirmationFragment? = null
    private var checkoutUrlFragment: ElisaPaymentFragment? = null
    private var linkAjaFragment: LinkAjaPaymentFragment? = null
    private var settlementFragment: PaymentSettlementFragment? = null
    private var otpFragment: OtpFragment? = null

    companion object {

    }

    override fun createBinding(): PurchaseBinding = PurchaseBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so presenter is set before attachPresenter runs below.
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)

        setToolbar(binding?.componentActionBar?.toolbar)

        hideActionBar()
        enableHomeButton()

        // Must run before attachPresenter, which checks the phone number from the extras, and
        // before initView, which routes on the deeplink and tournament values.
        initArgs()

        attachPresenter()
        initView()
    }

    override fun onDestroy() {
        // Detaches the view from the base activity and from the presenter before the base
        // teardown.
        detachView(this)
        presenter.doDetachView()

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        attachView(this)
    }

    override fun onBackPressed() {
        if (purchaseBackEnabled) {
            val fm = supportFragmentManager

            // For the Gopay web page, GopayBackEvent is posted 600 ms later; the normal pop below
            // still runs right away.
            if (fm.findFragmentById(R.id.frame_content) is GopayWebFragment) {
                Handler(mainLooper).postDelayed({
                    postBackPressed()
                }, 600L)
            }

            // showOtpPage hid the action bar, so leaving the OTP page shows it again.
            if (fm.findFragmentById(R.id.frame_content) is OtpFragment) {
                showActionBar()
            }

            // With no back-stack entries, back closes the activity; with exactly one, popping
            // returns to the first screen, so the bar is hidden first.
            if (fm.backStackEntryCount < 1) {
                finish()
            } else {
                if (fm.backStackEntryCount == 1) {
                    hideActionBar()
                }

                fm.popBackStack()
            }
        } else {
            // Both branches show the same cancel-payment message; confirming it sets RESULT_OK and
            // finishes.
            val fm = supportFragmentManager
            val currentFragment = fm.findFragmentById(R.id.frame_content)
            if (currentFragment is LinkAjaPaymentFragment) {
                showCancelPaymentDialog(ContentHelper.getTranslation("purchase_label_cancel_payment"))
            } else {
                showCancelPaymentDialog(ContentHelper.getTranslation("purchase_label_cancel_payment"))
            }
        }
    }

    override fun isEventEnabled(): Boolean = backEnabled

    /**
     * Lets a fragment turn on or off the normal back handling above.
     */
    @Subscribe
    fun onPurchaseBackStatusChange(event: FlagEvent) {
        purchaseBackEnabled = event.enabled
    }

    /**
     * Stores the settlement in both the field and the request before pushing the settlement page;
     * showTransactionDetail also calls this directly for the deeplink path.
     */
    @Subscribe
    fun onSuccessTransactionSettlement(event: TransactionSettlementEvent) {
        settlementData = event.settlement
        purchaseRequest.transactionSettlement = event.settlement

        showSettlementPage(event.settlement)
    }

    /**
     * A SettlementPendingEvent stores the settlement and opens the checkout URL payment page,
     * which disables normal back.
     */
    @Subscribe
    fun onSuccessTransactionSettlementCheckoutUrl(event: SettlementPendingEvent) {
        settlementData = event.settlement
        purchaseRequest.transactionSettlement = event.settlement

        showCheckoutUrlPayment()
    }

    /**
     * A SettlementFailedEvent stores the settlement and opens the LinkAja payment page, which
     * disables normal back.
     */
    @Subscribe
    fun onSuccessTransactionSettlementLinkAja(event: SettlementFailedEvent) {
        settlementData = event.settlement
        purchaseRequest.transactionSettlement = event.settlement

        showLinkAjaPayment()
    }

    /**
     * Copies inquiry, product, payment method and item into the request, then pushes the
     * confirmation page, which reads them from it.
     */
    @Subscribe
    fun onSuccessTransactionInquiry(event: PurchaseInquiryTransactionEvent) {
        purchaseRequest.inquiry = event.inquiry
        purchaseRequest.product = event.product
        purchaseRequest.paymentMethod = event.paymentMethod
        purchaseRequest.productItem = event.item

        showPaymentConfirmation()
    }

    /**
     * closeActivity routes through onBackPressed, so it pops, finishes or shows the cancel dialog
     * depending on purchaseBackEnabled; otherwise transactionStatus must be non-null.
     */
    @Subscribe
    fun onFinishCheckTransactionStatus(event: TransactionStatusEvent) {
        if (event.closeActivity) {
            onBackPressed()
        } else {
            finishWithTransactionDone(event.transactionStatus!!)
        }
    }

    /**
     * transactionSettlement must be non-null; its value is used in place of the stored
     * settlementData.
     */
    @Subscribe
    fun onFinishCheckTransactionStatusElisa(event: TransactionStatusSettlementEvent) {
        finishWithSettlementDone(event.transactionStatus, event.transactionSettlement!!)
    }

    /**
     * Re-pushes a settlement page built from the stored settlementData.
     */
    @Subscribe
    fun onFinishTransactionWebCallback(event: TransactionWebCallbackEvent) {
        showSettlementPage(settlementData!!)
    }

    /**
     * Sets result code 503, then finishes after a one-second delay.
     */
    @Subscribe
    fun onProductFlashSaleChatEmpty(event: FlashSaleChatEmptyEvent) {
        setResult(503, Intent())

        Handler(mainLooper).postDelayed({
            finish()
        }, 1000L)
    }

    /**
     * Pushes the Gopay web page with the event's URL and settlement and shows the payment title
     * bar.
     */
    @Subscribe
    fun onOpenGopayApp(event: OpenGopayAppSandboxEvent) {
        pushFragment(GopayWebFragment.newInstance(event.url, event.settlement), R.id.frame_content, true)
        setTitleResource(binding?.componentActionBar, R.string.purchase_label_payment)
        showActionBar()
    }

    /**
     * If product is null the slug change is skipped, but initView still reruns its routing.
     */
    @Subscribe
    fun onProductRelatedSelected(event: SlugWrapper) {
        product?.slug = event.slug
        popBackStack2()
        initView()
    }

    /**
     * Stores the invoice and ticket on the request, then turns the tournament product into a
     * ProductData so loadBuyTicketData can route on its productType.
     */
    @Subscribe
    fun onSuccessSubmitInvoice(event: SubmitInvoiceEvent) {
        purchaseRequest.ticketTournamentInvoice = event.invoice
        tournamentProduct = event.tournamentProduct
        purchaseRequest.ticketTournament = event.tournamentProduct
        // A null tournamentProduct leaves product null.
        product = tournamentProduct?.run {
            ProductData(
                id,
                name = name,
                imageBanner = bannerImage,
                isMaintenance = isMaintenance,
                productType = productType.type,
                // id3 = id: ProductData keeps one id, the first field
                slug = slug
            )
        }
        relatedProductIds = event.tournamentPaymentIds
        loadBuyTicketData()
    }

    /**
     * finish only schedules closing, so the not-found activity below still starts.
     */
    @Subscribe
    fun doNotFoundPageOpen(event: NotFoundPageEvent) {
        finish()
        val intent = Intent(this, ErrorNotFoundActivity::class.java)
        startActivity(intent)
    }

    /**
     * Opens the maintenance screen with the event's product id, then closes this one.
     */
    @Subscribe
    fun onProductMaintenance(event: ProductMaintenanceEvent) {
        startActivity(
            Intent(this, PurchaseMaintenanceActivity::class.java).apply {
                putExtra("id.co.obrolia.extra_product_id", event.productId)
            }
        )

        finish()
    }

    /**
     * Shows the action bar when the flag is set, then runs the same back logic as the system back
     * key.
     */
    @Subscribe
    fun doPurchasePageBack(event: FlagState) {
        if (event.enabled) {
            showActionBar()
        }

        onBackPressed()
    }

    /**
     * Item id and bid are put only when non-null; payment name is always put, even if null.
     */
    @Subscribe
    fun showExtraBonusNotEligible(event: PelbeVexNotEligiblePaymentEvent) {
        val dialog = ExtraBonusDialogFragment()
        val argument = Bundle()
        if (event.itemId != null) {
            argument.putString("id.co.obrolia.extra_item_id", event.itemId)
        }

        if (event.bid != null) {
            argument.putString("id.co.obrolia.extra_bid", event.bid)
        }
        argument.putString("id.co.obrolia.extra_payment_name", event.paymentName)
        dialog.arguments = argument

        dialog.show(supportFragmentManager, "PelbeVexNotEligiblePaymentEvent")
    }

    /**
     * Presenter callback that sets request version 1 and pushes PurchaseFragment in its
     * payment-check variant, whose callback leads to openPaymentCheck.
     */
    override fun showVersionError() {
        hideActionBar()
        purchaseRequest.version = 1

        // For a tournament ticket, the ticket's item replaces productItem before the fragment is
        // built.
        purchaseRequest.ticketTournament?.also {
            productItem = it.item
        }

        val tournament = purchaseRequest.tournament

        pushFragment(
            PurchaseFragment.factory.newInstanceWithPaymentCheck(
                product,
                selectedItemId,
                productItem,
                tournament?.slug,
                purchaseRequest.ticketTournamentInvoice,
                1,
                purchaseRequest,
                relatedProductIds
            ) { itemId, paymentName, phoneNumber, checkId ->
                openPaymentCheck(
                    itemId,
                    paymentName,
                    phoneNumber,
                    checkId
                )
            },
            R.id.frame_content, false
        )
    }

    /**
     * Same as showVersionError but with version 2 and the plain newInstance factory, which takes
     * no payment-check callback.
     */
    override fun showUpdateRequired() {
        hideActionBar()
        purchaseRequest.version = 2

        purchaseRequest.ticketTournament?.also {
            productItem = it.item
        }

        val tournament = purchaseRequest.tournament

        pushFragment(
            PurchaseFragment.factory.newInstance(
                product,
                selectedItemId,
                productItem,
                tournament?.slug,
                purchaseRequest.ticketTournamentInvoice,
                2,
                purchaseRequest,
                relatedProductIds
            ),
            R.id.frame_content, false
        )
    }

    /**
     * Opens the disabled-purchase screen with the product id (null if no product) and closes this
     * one.
     */
    override fun showPurchaseDisabled() {
        val intent = Intent(this, PurchaseDisableActivity::class.java).apply {
            putExtra("id.co.obrolia.extra_product_id", product?.id)
        }

        startActivity(intent)
        finish()
    }

    /**
     * Receives the result of fetchAppConfigMsisdn started in attachPresenter.
     */
    override fun showMsisdn(phoneNumber: String) {
        purchaseRequest.phoneNumber = phoneNumber
    }

    /**
     * Deeplink path: turns fetched transaction details into a settlement. The V1 type also carries
     * transactionId; in both forms fintechData's vendorName, paymentName and timerCount must be
     * non-null or !! throws.
     */
    override fun showTransactionDetail(data: TransactionDetailData) {
        purchaseRequest.productItem = data.productItem
        purchaseRequest.product = data.product
        purchaseRequest.paymentMethod = data.payment

        val settlement = if (data is TransactionDetailV1Data) {
            TransactionV1SettlementData(
                data.paymentName,
                data.totalPrice,
                data.phoneNumber,
                data.transactionCode,
                data.pgpToken,
                data.status,
                TransactionSettlementFinTechData(
                    data.fintechData?.vendorName!!,
                    data.fintechData?.paymentName!!,
                    data.fintechData?.timerCount!!,
                    data.fintechData?.checkoutUrl,
                    data.fintechData?.deeplink,
                    data.fintechData?.qrCode
                ),
                data.message,
                data.transactionDate,
                data.isHaveReward,
                data.rewardName,
                data.isGarviRia,
                data.transactionId
            )
        } else {
            TransactionSettlementData(
                data.paymentName,
                data.totalPrice,
                data.phoneNumber,
                data.transactionCode,
                data.pgpToken,
                data.status,
                TransactionSettlementFinTechData(
                    data.fintechData?.vendorName!!,
                    data.fintechData?.paymentName!!,
                    data.fintechData?.timerCount!!,
                    data.fintechData?.checkoutUrl,
                    data.fintechData?.deeplink,
                    data.fintechData?.qrCode
                ),
                data.message,
                data.transactionDate,
                data.isHaveReward,
                data.rewardName,
                data.isGarviRia
            )
        }

        // Goes through the event handler so settlementData and the request are set exactly as for
        // a live settlement.
        onSuccessTransactionSettlement(TransactionSettlementEvent(settlement))
    }

    override fun showDiamondPurchase() {
        val slug = product?.slug

        // Falls back to the product id when the product has no slug
        val item = if (slug != null && slug.isNotEmpty()) {
            product?.slug
        } else {
            product?.id
        }

        // The presenter is given the slug or id chosen above; null if there is no product.
        presenter.checkPhoneNumber(item)
    }

    /**
     * Sets version 2 and pushes the telco fragment; product must be non-null here.
     */
    override fun showTelcoPurchase() {
        hideActionBar()
        purchaseRequest.version = 2

        pushFragment(
            TelcoPurchaseFragment.create(
                product!!,
                purchaseRequest
            ) { itemId, paymentName, phoneNumber, checkId ->
                openPaymentCheck(itemId, paymentName, phoneNumber, checkId)
            },
            R.id.frame_content, false
        )
    }

    /**
     * Asks the presenter to check the phone number using the slug only, with no id fallback.
     */
    override fun showOtherPurchase() {
        hideActionBar()
        presenter.checkPhoneNumber(product?.slug)
    }

    /**
     * Reads every extra into fields or the request; absent boolean extras become false and absent
     * strings null.
     */
    private fun initArgs() {
        intent?.apply {
            if (hasExtra("id.co.obrolia.extra_product")) {
                product = getParcelableExtra("id.co.obrolia.extra_product")
            }

            selectedItemId = getStringExtra("id.co.obrolia.extra_selected_item_id")
            // The cast is nullable, so a missing tournament extra gives null, which initView
            // checks.
            purchaseRequest.tournament = getSerializableExtra("id.co.obrolia.extra_tournament") as EsportTournamentResponse?
            purchaseRequest.tournamentMemberId = getStringExtra("id.co.obrolia.extra_tournament_member_id")
            purchaseRequest.isJoinTournament = getBooleanExtra("id.co.obrolia.extra_join_tournament_status", false)
            purchaseRequest.isOfflineTournamentTicket = getBooleanExtra("id.co.obrolia.extra_offline_ticket_tournament_status", false)
            purchaseRequest.isGifting = intent.getBooleanExtra("id.co.obrolia.extra_is_gifting", false)
            purchaseRequest.encodedChatUserId = intent.getStringExtra("id.co.obrolia.extra_encoded_chat_user_id")
            purchaseRequest.chatChannelId = intent.getStringExtra("id.co.obrolia.extra_chat_channel_id")
            purchaseRequest.chatRoomId = intent.getStringExtra("id.co.obrolia.extra_chat_room_id")
            purchaseRequest.isChatFlashSale = intent.getBooleanExtra("id.co.obrolia.extra_is_chat_flash_sale", false)

            fromDeeplink = getBooleanExtra("id.co.obrolia.extra_from_deeplink_status", false)
            transactionCode = getStringExtra("id.co.obrolia.extra_transaction_code")
            paymentMethod = getStringExtra("id.co.obrolia.extra_payment_method")

            // Defaults to an empty string, which attachPresenter takes as no number known.
            purchaseRequest.phoneNumber = intent?.getStringExtra("id.co.obrolia.extra_phone_number").orEmpty()
        }
    }

    /**
     * Routing: a deeplink with a code loads that transaction, and one without a code shows the
     * disabled screen; otherwise a tournament opens the ticket page, and anything else goes to the
     * presenter by product type.
     */
    private fun initView() {
        if (fromDeeplink) {
            if (transactionCode != null) {
                loadTransactionStatus(transactionCode!!)
            } else {
                showPurchaseDisabled()
            }
        } else {
            if (purchaseRequest.tournament != null) {
                showBuyTicket()
            } else {
                loadBuyTicketData()
            }
        }
    }

    private fun showCancelPaymentDialog(message: String?) {
        // Skips the dialog if the activity is already finishing.
        if (!isFinishing) {
            DialogBuilder.create(this, R.style.AlertDialog)
                .setMessage(message)
                .setPositiveButtonResource(R.string.yes) { _, _ ->
                    setResult(RESULT_OK)
                    finish()
                }
                .setNegativeButtonResource(R.string.no) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * Entry page for a tournament passed in the intent; the title uses the translated buy-ticket
     * label.
     */
    private fun showBuyTicket() {
        showActionBar()
        setTitle(binding?.componentActionBar, ContentHelper.getTranslation("purchase_label_buy_ticket"))

        buyTicketFragment = JoinPaidTournamentFragment.newInstance(purchaseRequest).also {
            pushFragment(it, R.id.frame_content, false)
        }
    }

    /**
     * Reached after a successful inquiry; the confirmation fragment reads inquiry and payment
     * details from the shared request.
     */
    private fun showPaymentConfirmation() {
        showActionBar()
        setTitle(binding?.componentActionBar, ContentHelper.getTranslation("purchase_label_payment_confirmation"))

        checkoutFragment = PaymentConfirmationFragment.newInstance(purchaseRequest).also {
            pushFragment(it, R.id.frame_content, true)
        }
    }

    private fun showCheckoutUrlPayment() {
        // From here on, back opens the cancel dialog until a FlagEvent turns it back on.
        purchaseBackEnabled = false

        showActionBar()
        setTitle(binding?.componentActionBar, ContentHelper.getTranslation("purchase_label_payment"))

        checkoutUrlFragment = ElisaPaymentFragment.newInstance(purchaseRequest).also {
            pushFragment(it, R.id.frame_content, true)
        }
    }

    private fun showLinkAjaPayment() {
        // Same back lock as the checkout URL page, so leaving payment needs the cancel dialog.
        purchaseBackEnabled = false

        showActionBar()
        setTitle(binding?.componentActionBar, ContentHelper.getTranslation("purchase_label_payment"))


        linkAjaFragment = LinkAjaPaymentFragment.newInstance(purchaseRequest).also {
            pushFragment(it, R.id.frame_content, true)
        }
    }

    private fun finishWithSettlementDone(
        transaction: TransactionStatusData?,
        settlement: TransactionSettlementData
    ) {
        // Both values are stored on the request before SettlementDoneData is built from it and
        // returned with code 200.
        purchaseRequest.transactionStatus = transaction
        purchaseRequest.transactionSettlement = settlement


        val result = Intent()
        result.putExtra(
            "id.co.obrolia.extra_transaction_done",
            SettlementDoneData().toSettlementDoneData(
                settlement,
                purchaseRequest
            )
        )

        setResult(200, result)
        finish()
    }

    private fun finishWithTransactionDone(
        transaction: TransactionStatusData?
    ) {
        // Uses the stored settlementData, which must be non-null, together with the given status.
        purchaseRequest.transactionStatus = transaction


        val result = Intent()
        result.putExtra(
            "id.co.obrolia.extra_transaction_done",
            SettlementDoneData().toSettlementDoneData(
                settlementData!!,
                purchaseRequest
            )
        )

        setResult(200, result)
        finish()
    }

    private fun showSettlementPage(settlement: TransactionSettlementData?) {
        // Locks back and hides the bar; a null settlement throws on !!.
        purchaseBackEnabled = false

        hideActionBar()
        settlementFragment =
            PaymentSettlementFragment.newInstance(settlement!!, purchaseRequest).also {
                pushFragment(it, R.id.frame_content, true)
            }
    }

    /**
     * Opens the OTP page with the event's OTP data.
     */
    @Subscribe
    fun onSuccessTransactionOtpRequest(event: OtpRequestEvent) {
        val otp = event.transactionOtp
        showOtpPage(otp)
    }

    private fun showOtpPage(otp: TransactionOtpData?) {
        hideActionBar()

        // The OTP fragment reads this value from the request, so it is set before the fragment is
        // built.
        purchaseRequest.transactionOtp = otp

        otpFragment = OtpFragment.newInstance(purchaseRequest).also {
            pushFragment(it, R.id.frame_content, true)
        }
    }

    private fun attachPresenter() {
        presenter.doAttachView(this)

        // The number is fetched only when the intent gave none; it arrives later through
        // showMsisdn.
        if (purchaseRequest.phoneNumber.isEmpty()) {
            presenter.fetchAppConfigMsisdn()
        }
    }

    private fun loadBuyTicketData() {
        // Passes the product type, or null if there is no product, to the presenter.
        presenter.handleProductType(product?.productType)
    }

    private fun loadTransactionStatus(transactionCode: String) {
        presenter.fetchTransactionDetail(transactionCode)
    }

    /**
     * Hides the bar and pushes the bonus OTP page. Its first callback only goes back; its second
     * goes back and then posts the selected bonuses in ExtraBonusListHolder. Nothing happens if
     * binding is null.
     */
    fun openPaymentCheck(itemId: String, paymentName: String, phoneNumber: String, checkId: String) {
        hideActionBar()

        binding?.let {
            pushFragment(PurchaseBonusOtpFragment.create(
                itemId,
                paymentName,
                phoneNumber,
                checkId,
                { onBackPressed() },
                { selectedBonuses: List<ExtraBonusData> ->
                    onBackPressed()
                    EventBus.getDefault().post(ExtraBonusListHolder(selectedBonuses))
                }
            ), it.frameContent.id, true)
        }
    }

    private fun postBackPressed() {
        // Sent after the Gopay web page is left.
        EventBus.getDefault().post(GopayBackEvent())
    }
}
