/*
 * Shows one transaction's details as label-value rows and offers a receipt download and a repeat
 * purchase. onCreate injects dependencies, reads the transaction code from the intent, attaches
 * this activity to the presenter and asks the presenter to load the detail. The presenter answers
 * through showTransactionHistory, which stores the data and fills the adapter through initView.
 * The top-up feature flag gates the whole screen: when it is off, initView closes the activity
 * with RESULT_CANCELED. Buy again opens PurchaseActivity with request 107, and a result of 200
 * forwards any returned extra to SettlementDoneNewActivity.
 */
package id.co.obrolia.page.profile.transaction.history.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import transaction.history.adapter.TransactionHistoryDetailAdapter
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.PaymentMethod
import id.co.obrolia.constants.ToastType
import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType
import id.co.obrolia.domain.model.entity.transaction.history.TransactionHistoryData
import id.co.obrolia.helper.view.CurrencyFormatter
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.ContentHelper.getTranslation
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import id.co.obrolia.model.product.ProductData
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneNewActivity
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity
import java.util.Locale
import javax.inject.Inject
import org.apache.commons.lang3.StringUtils
import app.transaction.history.TransactionReceiptPresenter
import app.common.toast.ToastHelper
import app.transactionhistory.TransactionHistoryView

class TransactionHistoryDetailActivity : BaseActivity(), TransactionHistoryView {
    /**
     * Injected in onCreate, attached in loadTransactionDetail and detached in onDestroy.
     */
    @Inject
    lateinit var presenter: TransactionReceiptPresenter

    /**
     * Hidden when loading starts and faded in once the detail data is shown.
     */
    @BindView(R.id.button_download_receipt)
    @JvmField
    var buttonDownload: Button? = null

    @BindView(R.id.transaction_history_detail_list)
    @JvmField
    var transactionList: RecyclerView? = null

    /**
     * Overlay that the back press and the close button hide; while it is visible, back closes it
     * instead of leaving the screen.
     */
    @BindView(R.id.layout_share_icon)
    @JvmField
    var shareView: View? = null

    /**
     * Visibility is decided at the end of initView from the product type and the purchase flags.
     */
    @BindView(R.id.button_buy_again)
    @JvmField
    var buyAgainButton: Button? = null

    private var adapter: TransactionHistoryDetailAdapter? = null

    private var isTelco = false
    /**
     * Key sent to the presenter to load the detail; it is null if the extra is missing.
     */
    private var transactionCode: String? = null
    /**
     * Set only by showTransactionHistory; while it is null, initView does nothing beyond the
     * top-up flag check.
     */
    private var transactionData: TransactionHistoryData? = null
    /**
     * Supplies the feature flags (top-up, telco, game voucher, others) and the device UUID sent
     * with receipt requests.
     */
    private val sessionPreference = AppApplication.getAppComponent().getAppPreference()

    /**
     * Without extras nothing is requested, so the list stays empty.
     */
    private fun readIntentExtras() {
        if (intent.extras != null) {
            isTelco = intent.getBooleanExtra("id.co.obrolia.extra_transaction_is_telco", false)
            transactionCode = intent.getStringExtra("id.co.obrolia.extra_transaction_code")
            loadTransactionDetail()
        }
    }

    /**
     * Attaching must come before the fetch so the presenter has a view to report results to.
     */
    private fun loadTransactionDetail() {
        attachPresenterView()
        fetchTransactionDetail()
    }

    private fun initAdapter() {
        adapter = TransactionHistoryDetailAdapter()
        transactionList!!.adapter = adapter
        transactionList!!.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(this, false)
    }

    /**
     * Appends rows in a fixed order: date, ID, voucher, items, an optional price, payment, then
     * game ID and user or phone, status, and the seller blocks. Last, it sets the buy-again
     * visibility. It runs from onCreate and again from showTransactionHistory.
     */
    private fun initView() {
        if (sessionPreference.loadVersionConfigurable().openFeatureTopUp) {

            if (transactionData != null) {
                // The stored date must match dd-MM-yyyy HH:mm:ss; the shown value keeps only the
                // day, short month name and year, so the time is dropped.
                adapter!!.addDetail(
                    getTranslation("transaction_label_purchase_date"),
                    DateFormatter.reformatDate(
                        "dd-MM-yyyy HH:mm:ss",
                        "dd MMM yyyy",
                        transactionData!!.date
                    )
                )
                adapter!!.addDetail(
                    getTranslation("transaction_label_purchase_id"),
                    transactionData!!.code
                )
                adapter!!.addDetail(
                    getTranslation("transaction_label_voucher"),
                    transactionData!!.productName
                )
                adapter!!.addDetail(
                    getTranslation("transaction_label_items"),
                    transactionData!!.itemName
                )

                // The price is compared after toLong, so any value that truncates to 0, such as
                // 0.5, leaves out the price row.
                if (transactionData!!.price.toLong() != 0L) {
                    adapter!!.addDetail(
                        getTranslation("transaction_label_price"),
                        CurrencyFormatter.formatPriceDouble(
                            transactionData!!.price
                        )
                    )
                }

                // The DG Diamond payment method, matched without regard to case, is shown as "DG
                // Rings". A null method name becomes an empty string.
                adapter!!.addDetail(
                    getTranslation("transaction_label_payment"),
                    if (transactionData?.paymentMethodName?.lowercase() == PaymentMethod.DG_DIAMOND.paymentMethodName.lowercase()) "DG Rings" else transactionData?.paymentMethodName
                        ?: ""
                )

                // Products other than the gameqoo slug show the game ID and the in-game user name,
                // using "-" when either is empty. gameqoo shows a phone row only when the number
                // is non-null.
                if (!transactionData!!.productSlug.equals("gameqoo", ignoreCase = true)) {
                    if (StringUtils.isNotEmpty(transactionData!!.gameId)) {
                        var gameId = transactionData!!.gameId
                        if (StringUtils.isNotEmpty(transactionData!!.zoneId)) {
                            // For example, game ID 12345 with zone 678 is shown as "12345 - 678".
                            gameId += " - " + transactionData!!.zoneId
                        }
                        adapter!!.addDetail(getTranslation("transaction_label_game_id"), gameId)
                    } else {
                        adapter!!.addDetail(getTranslation("transaction_label_game_id"), "-")
                    }

                    if (StringUtils.isNotEmpty(transactionData!!.userNameGame)) {
                        adapter!!.addDetail(
                            getTranslation("transaction_label_user_id"),
                            transactionData!!.userNameGame
                        )
                    } else {
                        adapter!!.addDetail(
                            getTranslation("transaction_label_user_id"),
                            "-"
                        )
                    }
                } else {
                    if (transactionData!!.phoneNumber != null) {
                        adapter!!.addDetail(
                            getTranslation("transaction_label_phone_number"),
                            transactionData!!.phoneNumber
                        )
                    }
                }

                // Statuses other than paid, pending or failed add no status row.
                if (transactionData!!.status == TransactionStatusType.PAID) {
                    adapter!!.addDetail(
                        getTranslation("purchase_label_status"),
                        getTranslation("transaction_label_status_paid")
                    )
                } else if (transactionData!!.status == TransactionStatusType.PENDING) {
                    adapter!!.addDetail(
                        getTranslation("purchase_label_status"),
                        getTranslation("transaction_label_status_pending")
                    )
                } else if (transactionData!!.status == TransactionStatusType.FAILED) {
                    adapter!!.addDetail(
                        getTranslation("purchase_label_status"),
                        getTranslation("transaction_label_status_failed")
                    )

                }

                // Telkomsel payment methods add company name, NPWP, address and a tax-inclusive
                // note row with an empty value.
                if (transactionData!!.paymentMethodName.lowercase(
                        Locale.getDefault()
                    ).contains("telkomsel")
                ) {
                    adapter!!.addDetail(
                        getTranslation("purchase_label_company_name"),
                        getTranslation("app_company_name")
                    )
                    adapter!!.addDetail(
                        getTranslation("purchase_label_company_npwp"),
                        getTranslation("app_company_npwp")
                    )
                    adapter!!.addDetail(
                        getTranslation("purchase_label_company_address"),
                        getTranslation("app_company_address")
                    )
                    adapter!!.addDetail(
                        getTranslation("purchase_label_price_include_tax"),
                        ""
                    )
                }


                // A vendor containing "nuon" adds the same four rows with nuon-specific values.
                // When both this and the Telkomsel check match, eight seller rows appear.
                if (transactionData?.paymentVendor?.lowercase(Locale.getDefault())
                        ?.contains("nuon") == true
                ) {
                    adapter?.addDetail(
                        getTranslation("purchase_label_company_name"),
                        getTranslation("app_company_name_nuon")
                    )
                    adapter?.addDetail(
                        getTranslation("purchase_label_company_npwp"),
                        getTranslation("app_company_npwp_nuon")
                    )
                    adapter?.addDetail(
                        getTranslation("purchase_label_company_address"),
                        getTranslation("app_company_address_nuon")
                    )
                    adapter?.addDetail(
                        getTranslation("purchase_label_price_include_tax"),
                        ""
                    )
                }

                // Telco, non-telco (either spelling) and other each need their matching purchase
                // flag. DG Diamond always shows the button, and unknown types hide it. When there
                // is no type, the game voucher flag decides.
                if (!transactionData!!.productType.isNullOrEmpty()) {
                    // Jika tipe product nya telco
                    if (transactionData!!.productType == "telco" && sessionPreference.loadVersionConfigurable().canPurchaseTelco) {
                        buyAgainButton!!.visibility = View.VISIBLE
                    } else if ((transactionData!!.productType == "non-telco" ||
                                transactionData!!.productType == "non telco") &&
                        sessionPreference.loadVersionConfigurable().canPurchaseGameVoucher
                    ) {
                        buyAgainButton!!.visibility = View.VISIBLE
                    } else if (transactionData!!.productType == "other" && sessionPreference.loadVersionConfigurable().canPurchaseOthers) {
                        buyAgainButton!!.visibility = View.VISIBLE
                    } else if (transactionData!!.productType == ProductType.DG_DIAMOND.type) {
                        buyAgainButton!!.visibility = View.VISIBLE
                    } else {
                        buyAgainButton!!.visibility = View.GONE
                    }
                } else {
                    if (sessionPreference.loadVersionConfigurable().canPurchaseGameVoucher) {
                        buyAgainButton!!.visibility = View.VISIBLE
                    } else {
                        buyAgainButton!!.visibility = View.GONE
                    }
                }
            }
        } else {
            // With top-up disabled, the screen closes at once and reports cancellation to the
            // caller.
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Only the visible case acts, by hiding the download button; showTransactionHistory later
     * fades the button back in.
     */
    override fun setLoadingVisible(isVisible: Boolean) {
        when {
            isVisible -> {
                buttonDownload.hide()
            }
        }
    }

    /**
     * Shows an error toast, then closes the screen 3000 ms later through a main-thread handler.
     */
    override fun showEmptyState() {
        ToastHelper.showToast(
            this,
            ToastType.ERROR,
            getTranslation("try_again_later"),
            Toast.LENGTH_SHORT
        )
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ this@TransactionHistoryDetailActivity.finish() }, 3000)
    }

    /**
     * Behaves like showEmptyState: an error toast, then the screen closes after 3000 ms.
     * doBuyAgain also calls it when the product slug is missing.
     */
    override fun showLoadingState() {
        ToastHelper.showToast(
            this,
            ToastType.ERROR,
            getTranslation("try_again_later"),
            Toast.LENGTH_SHORT
        )
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ this@TransactionHistoryDetailActivity.finish() }, 3000)
    }

    /**
     * Needs transactionData to be loaded; the presenter receives the transaction code, the device
     * UUID and a translated label.
     */
    fun downloadReceipt(){
        presenter.requestReceipt(
            transactionData!!.code,
            sessionPreference.deviceUuid,
            getTranslation("purchase_label_download_receipt")
        )
    }

    /**
     * The product extra carries only the slug and the product type. Request code 107 is the one
     * onActivityResult checks.
     */
    @OnClick(R.id.button_buy_again)
    fun doBuyAgain() {
        if (!transactionData?.productSlug.isNullOrEmpty()) {
            val productData = ProductData()
            val intent = Intent(this, PurchaseActivity::class.java)
            if(transactionData != null) {
                productData.slug = transactionData!!.productSlug
                productData.productType = transactionData!!.productType
                intent.putExtra("id.co.obrolia.extra_product", productData)
            }
            startActivityForResult(intent, 107)
        } else {
            showLoadingState()
        }
    }

    /**
     * Shows a neutral toast with the receipt-download progress text and leaves the screen open.
     */
    override fun showErrorState() {
        ToastHelper.showToast(
            this,
            ToastType.NONE,
            getTranslation("purchase_label_download_receipt_progress"),
            Toast.LENGTH_SHORT
        )
    }

    /**
     * Presenter callback with the loaded detail: it stores the detail, builds the rows and reveals
     * the download button.
     */
    override fun showTransactionHistory(data: TransactionHistoryData) {
        transactionData = data
        initView()
        buttonDownload?.fadeIn()
    }

    /**
     * Shows the same error toast as showEmptyState but keeps the screen open.
     */
    override fun hideLoadingState() {
        ToastHelper.showToast(
            this,
            ToastType.ERROR,
            getTranslation("try_again_later"),
            Toast.LENGTH_SHORT
        )
    }

    override fun getContentViewResource(): Int
        = R.layout.activity_transaction_history_detail

    private fun attachPresenterView() {
        presenter.doAttachView(this)
    }

    fun fetchTransactionDetail() {
        // Passes transactionCode exactly as read from the intent, which may be null.
        presenter.loadHistoryDetail(transactionCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the presenter and its dependencies exist before
        // the base class runs.
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)

        changeTitleAppBarText(getTranslation("transaction_label_transaction_detail"))

        showNavigationBackButton()

        // Attaches the presenter and starts the load when extras exist.
        readIntentExtras()

        initAdapter()

        // When no data has arrived yet, this call only applies the top-up flag check, which may
        // close the activity.
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a purchase started by doBuyAgain that returns result code 200 goes on. The
        // settlement screen opens with request 116 and receives the returned parcelable when one
        // is present.
        if (requestCode == 107) {
            if (resultCode == 200) {
                val intent = Intent(this, SettlementDoneNewActivity::class.java)
                if (data != null && data.hasExtra("id.co.obrolia.extra_transaction_done")) {
                    intent.putExtra(
                        "id.co.obrolia.extra_settlement",
                        data.getParcelableExtra<Parcelable>(
                            "id.co.obrolia.extra_transaction_done"
                        )
                    )
                }
                startActivityForResult(
                    intent,
                    116
                )
            }
        }
    }

    override fun onBackPressed() {
        if (shareView!!.visibility == View.VISIBLE) {
            shareView!!.visibility = View.GONE
        } else super.onBackPressed()
    }

    @OnClick(R.id.button_download_receipt)
    fun doDownloadReceipt() {
        downloadReceipt()
    }

    @OnClick(R.id.button_close)
    fun doDismissShareView() {
        shareView!!.visibility = View.GONE
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy keeps the presenter from calling back into a destroyed
        // view.
        presenter.doDetachView()
        super.onDestroy()
    }

    companion object {
    }
}
