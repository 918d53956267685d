/*
 * Shows a waiting screen while a payment settles, checks its outcome on a timer, and posts the
 * final status or a cancel through EventBus. After onResume passes the payment method type to the
 * presenter, the presenter calls one of the progress methods, each of which sets translated labels
 * and starts one of two CountDownTimers. The poll timer asks the presenter to check the purchase
 * request, and the status timer asks for the status by transaction id, each every five seconds
 * until timeoutMillis runs out, when a failed, expired status is posted. Both timers are cancelled
 * and the presenter detached when the view is destroyed.
 */
package app.payment.transaction

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.data.remote.response.purchase.PurchaseRequest
import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionV1SettlementData
import id.co.obrolia.domain.model.entity.transaction.status.TransactionStatusData
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import app.binding.PaymentInProcessBinding
import app.fragment.BindingFragment
import org.greenrobot.eventbus.EventBus
import java.util.Date
import javax.inject.Inject

class PaymentSettlementFragment : BindingFragment<PaymentInProcessBinding>(), PaymentSettlementView {

    @Inject
    lateinit var presenter: TransactionStatusPresenter

    /**
     * Read from the arguments in initArgs; it supplies the fintech timer length and, when cast,
     * the transaction id and code.
     */
    private var settlementData: TransactionSettlementData? = null

    /**
     * Drives purchase-status checks; null means no poll session is running, which the progress
     * methods test before starting one.
     */
    private var pollTimer: CountDownTimer? = null
    /**
     * Drives status-by-id checks; null means none is running. Both timers can exist at once;
     * restartPolling clears this one before starting the other.
     */
    private var statusTimer: CountDownTimer? = null

    /**
     * Timer length in milliseconds, set once in initView; a timerCount of 90 gives 90000, while 0
     * or null falls back to the config value.
     */
    private var timeoutMillis: Long = 0L
    /**
     * Wall-clock deadline set when the view is created; later checks compare it with the current
     * time.
     */
    private var expiresAt: Date? = null
    private var purchaseRequest: PurchaseRequest? = null
    /**
     * Guards resumeOvoProgress so the transaction detail is fetched only once per fragment
     * instance.
     */
    private var paymentInitiated: Boolean = false

    override fun inflateBinding(): PaymentInProcessBinding = PaymentInProcessBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must happen before anything touches presenter, including initPresenter below.
        AppApplication.getAppComponent().inject(this)

        super.onViewCreated(view, savedInstanceState)

        initPresenter()
        // Arguments must be read before initView, which derives the timeout from settlementData.
        initArgs()
        initView()
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume, so the presenter picks the progress screen again; the null checks
        // on the timers keep this from starting a second timer of the same kind.
        sendPaymentMethod()
    }

    override fun onDestroyView() {
        pollTimer?.cancel()
        pollTimer = null
        statusTimer?.cancel()
        statusTimer = null

        // Timers are cancelled first so no tick reaches the presenter after it is detached.
        presenter.reset()
        presenter.doDetachView()

        super.onDestroyView()
    }

    override fun showTelkomselOtpProgress() {
        setProgressLabels("purchase_label_payment_in_progress",
            "purchase_label_payment_telkomsel_otp_progress")
        if (pollTimer == null) {
            startPollTimer()
        }
    }

    /**
     * Only the poll timer is stopped here; a running status timer keeps ticking.
     */
    override fun endPaymentWithStatus(transactionStatus: TransactionStatusData) {
        pollTimer?.cancel()
        pollTimer = null

        // send status back
        EventBus.getDefault().post(TransactionStatusEvent(transactionStatus))
    }

    override fun endPollingWithStatus(transactionStatus: TransactionStatusData) {
        pollTimer?.cancel()
        pollTimer = null

        // send status back
        EventBus.getDefault().post(TransactionStatusEvent(transactionStatus))
    }

    /**
     * Stops the status timer and overwrites whatever status arrived with FAILED before posting it,
     * so listeners see a failure.
     */
    override fun failOvoPayment(transactionStatus: TransactionStatusData) {
        statusTimer?.cancel()
        statusTimer = null

        transactionStatus.status = TransactionStatusType.FAILED

        // send failed status back
        EventBus.getDefault().post(TransactionStatusEvent(transactionStatus))
    }

    /**
     * Posts an expired failure only once the deadline has passed; before it, or with no deadline,
     * nothing happens.
     */
    override fun checkExpiry() {
            expiresAt?.let {
                if (System.currentTimeMillis() > it.time) {
                        endPaymentWithStatus(TransactionStatusData(TransactionStatusType.FAILED,
                            ContentHelper.getTranslation("purchase_label_payment_is_expired")))
                }
            }
    }

    override fun showOtpProgress() {
        setProgressLabels("purchase_label_payment_in_progress",
            "purchase_label_payment_otp_general_progress")
        if (pollTimer == null) {
            startPollTimer()
        }
    }

    override fun showOvoProgress() {
        setProgressLabels("purchase_label_payment_in_progress_ovo",
            "purchase_label_payment_ovo_progress")
        if (statusTimer == null) {
            startStatusTimer()
        }
    }

    override fun resumeOvoProgress() {
        setProgressLabels("purchase_label_payment_in_progress_ovo",
            "purchase_label_payment_ovo_progress")

        if (!paymentInitiated) {
            // do this once
            presenter.fetchTransactionDetail(settlementData?.transactionCode ?: "")
            paymentInitiated = true
        }

        if (statusTimer == null) {
            startStatusTimer()
        }
    }

    override fun showCheckSmsProgress() {
        setProgressLabels("purchase_label_payment_in_progress",
            "purchase_label_payment_check_sms")
        if (pollTimer == null) {
            startPollTimer()
        }
    }

    override fun showGeneralProgress() {
        setProgressLabels("purchase_label_payment_in_progress",
            "purchase_label_payment_general_progress")

        // When a status timer already exists, only a passed deadline leads to startStatusTimer,
        // which then fetches the status once instead of making a new timer.
        if (statusTimer == null) {
            startStatusTimer()
        } else {
            expiresAt?.let {
                if (System.currentTimeMillis() > it.time) {
                    startStatusTimer()
                }
            }
        }
    }

    override fun showGeneralProgressExpiry() {
        setProgressLabels("purchase_label_payment_in_progress",
            "purchase_label_payment_general_progress")
        // Calls startStatusTimer without checking first; with a timer already running, this makes
        // one immediate fetch if the deadline has passed.
        startStatusTimer()
    }

    /**
     * Switches from status-by-id checks to purchase-status polling; an existing poll timer is kept
     * rather than restarted.
     */
    override fun restartPolling() {
        statusTimer?.cancel()
        statusTimer = null

        startPollTimer()
    }

    private fun sendPaymentMethod() {
        // Null when there is no purchase request or no method; the presenter receives it as is.
        val paymentMethod = purchaseRequest?.paymentMethod?.type
        presenter.showPaymentMethod(paymentMethod)
    }

    private fun initArgs() {
        arguments?.let {
            settlementData = it.getParcelable("id.co.obrolia.extra_transaction_settlement")
            purchaseRequest = it.getParcelable("id.co.obrolia.extra_purchase_request")
        }
    }

    private fun initView() {
        setupClickListeners()

        // end polling session once the timeout elapses
        timeoutMillis = settlementData?.fintechData?.timerCount?.takeIf {
            it != 0L
        }?.let {
            // timerCount is treated as seconds here.
            it * 1000
        } ?: BaseConfig.timerCheckStatusTransaction().toLong()

        // With creation at time t and a 90000 ms timeout, any check after t + 90000 counts as
        // expired.
        expiresAt = Date(System.currentTimeMillis() + timeoutMillis)
    }

    private fun startStatusTimer() {
        if (statusTimer == null) {
            // CountDownTimer fires its first tick right after start, so the first fetch is
            // immediate; a 90000 ms timeout then gives a tick about every 5 s before onFinish.
            statusTimer = object : CountDownTimer(timeoutMillis, POLLING_INTERVAL) {
                override fun onFinish() {
                    endPaymentWithStatus(TransactionStatusData(TransactionStatusType.FAILED,
                        ContentHelper.getTranslation("purchase_label_payment_is_expired")))
                }

                override fun onTick(millisUntilFinished: Long) {
                    (settlementData as TransactionV1SettlementData).let {
                        // Requires settlementData to be the V1 subtype, since the fetch uses its
                        // transaction id.
                        presenter.fetchTransactionStatusV1(it.transactionId)
                    }
                }
            }.start()
        } else {
            // With a timer already running, one extra fetch is made, and only after the deadline
            // has passed.
            expiresAt?.let {
                if (System.currentTimeMillis() > it.time) {
                    (settlementData as TransactionV1SettlementData).let {
                        presenter.fetchTransactionStatusV1(it.transactionId)
                    }
                }
            }
        }
    }

    private fun startPollTimer() {
        if (pollTimer == null) {
            pollTimer = object : CountDownTimer(timeoutMillis, POLLING_INTERVAL) {
                override fun onFinish() {
                    endPaymentWithStatus(TransactionStatusData(TransactionStatusType.FAILED,
                        ContentHelper.getTranslation("purchase_label_payment_is_expired")))
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Re-attaches the view on every tick before the check; purchaseRequest must be
                    // set here, as the check is made with it.
                    initPresenter()
                    presenter.checkPurchaseStatus(purchaseRequest!!)
                }
            }.start()
        }
    }

    private fun setupClickListeners() {
        binding?.btnBackToStore?.setOnClickListener { onCancelClicked(it) }
    }

    /**
     * Only the poll timer is stopped; the event carries no status and a true flag marking the
     * cancel.
     */
    private fun onCancelClicked(view: View) {
        pollTimer?.cancel()
        pollTimer = null

        // send cancel back
        EventBus.getDefault().post(TransactionStatusEvent(null, true))
    }

    private fun initPresenter() {
        presenter.doAttachView(this)
    }

    // labels are translation keys
    private fun setProgressLabels(titleLabel: String?, subtitleLabel: String?) {
        // A null key fades the text view out instead of showing a label; every call in this class
        // passes two keys.
        if (titleLabel != null) {
            binding?.tvMessageTitle?.fadeIn()
            binding?.tvMessageTitle?.text = ContentHelper.getTranslation(titleLabel)
        } else {
            binding?.tvMessageTitle.fadeOut()
        }
        if (subtitleLabel != null) {
            binding?.tvMessageContent.fadeIn()
            binding?.tvMessageContent?.text = ContentHelper.getTranslation(subtitleLabel)
        } else {
            binding?.tvMessageContent.fadeOut()
        }
    }

    companion object {
        /**
         * Five seconds between ticks of both timers.
         */
        private const val POLLING_INTERVAL = 5000L

        /**
         * Packs both objects under the keys initArgs reads back; a null purchaseRequest is stored
         * as null.
         */
        fun newInstance(transactionSettlement: TransactionSettlementData, purchaseRequest: PurchaseRequest?): PaymentSettlementFragment {
            val fragment = PaymentSettlementFragment()
            val bundle = Bundle()
            bundle.putParcelable("id.co.obrolia.extra_transaction_settlement",
                transactionSettlement)
            bundle.putParcelable("id.co.obrolia.extra_purchase_request",
                purchaseRequest)
            fragment.arguments = bundle

            return fragment
        }
    }
}
