/*
 * Shows the outcome of a voucher redemption by polling the status presenter on a CountDownTimer
 * until the presenter reports a final status or the timer runs out. Every outcome, success or
 * failure, is posted to the default EventBus as a TransactionSuccessEvent, and the statusReported
 * flag keeps that to one post. startStatusTimer creates a timer only when none exists and nothing
 * has been reported. onDestroyView cancels the timer and clears it.
 */
package app.redeem.result

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import app.binding.RedeemVoucherBinding
import redeemvoucher2.TransactionSuccessEvent
import app.fragment.BindingFragment
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem.RedeemVoucherSettlementData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.status_redeem.RedeemStatusType
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.status_redeem.RedeemVoucherStatusData
import id.co.obrolia.helper.view.ContentHelper
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class RedeemVoucherStatusFragment: BindingFragment<RedeemVoucherBinding>(), RedeemVoucherStatusView {

    companion object {
        /**
         * Stores the settlement data under the same key that initArgs reads back.
         */
        fun newInstance(voucherSettlementData: RedeemVoucherSettlementData): RedeemVoucherStatusFragment {
            val fragment = RedeemVoucherStatusFragment()
            val args = Bundle()
            args.putParcelable("id.co.obrolia.extra_settlement_redeem_data", voucherSettlementData)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var presenter: RedeemVoucherStatusPresenter

    /**
     * Null when the arguments lack it; the presenter then reports a missing-settlement error on
     * the first tick.
     */
    private var settlementData: RedeemVoucherSettlementData? = null
    private var statusTimer: CountDownTimer? = null
    /**
     * Set by any of the four view callbacks and never cleared, so later callbacks and timer
     * restarts do nothing.
     */
    private var statusReported = false

    override fun inflateBinding() = RedeemVoucherBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs first so presenter is set before initPresenter; the presenter is attached
        // and the arguments are read before the timer starts, because its ticks use both.
        AppApplication.getAppComponent().inject(this)
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        initArgs()
        startStatusTimer()
    }

    override fun onResume() {
        super.onResume()
        // Right after onViewCreated the timer already exists, so this restarts polling only when
        // the timer is null and no status has been reported.
        startStatusTimer()
    }

    override fun onDestroyView() {
        // Clearing the reference lets startStatusTimer build a fresh timer when the view is
        // created again.
        statusTimer?.cancel()
        statusTimer = null
        super.onDestroyView()
    }

    private fun initArgs() {
        arguments?.apply {
            settlementData = getParcelable<RedeemVoucherSettlementData>("id.co.obrolia.extra_settlement_redeem_data")
        }
    }

    private fun initPresenter() {
        presenter.attachView(this)
    }

    // Polls the redeem status every 5 seconds until the configured timeout reports a failure.
    private fun startStatusTimer() {
        if (statusTimer == null && !statusReported) {
            // The total duration comes from BaseConfig in milliseconds; for example, 60000 would
            // give about one status check every 5 s for a minute.
            statusTimer = object: CountDownTimer(BaseConfig.timerCheckStatusTransaction().toLong(), 5000L) {
                // Running out without a final status is reported as a time-out failure through the
                // same guarded path.
                override fun onFinish() {
                    val statusData = RedeemVoucherStatusData(status = RedeemStatusType.FAILED,
                            message = ContentHelper.getTranslation("redeem_label_redeem_time_out"))
                    showFailedStatus(statusData)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Each tick sends a new request, and the presenter cancels the previous one
                    // first.
                    presenter.checkSettlementStatus(settlementData)
                }
            }.start()
        }
    }

    override fun showStatus(statusData: RedeemVoucherStatusData) {
        // Returning early means a late poll result after a time-out or failure posts no second
        // event.
        if (statusReported) return
        statusReported = true
        statusTimer?.cancel()
        statusTimer = null
        EventBus.getDefault().post(TransactionSuccessEvent(statusData))
    }

    override fun showFailedStatus(statusData: RedeemVoucherStatusData) {
        if (statusReported) return
        statusReported = true
        statusTimer?.cancel()
        statusTimer = null
        EventBus.getDefault().post(TransactionSuccessEvent(statusData))
    }

    /**
     * Reached when the settlement data is neither the V1 nor the V2 type; reported as a generic
     * failure.
     */
    override fun showUnknownSettlementError() {
        if (statusReported) return
        statusReported = true
        statusTimer?.cancel()
        statusTimer = null
        EventBus.getDefault().post(TransactionSuccessEvent(RedeemVoucherStatusData(status = RedeemStatusType.FAILED,
                message = ContentHelper.getTranslation("error_something_retry"))))
    }

    /**
     * Reached when no settlement data was passed in the arguments.
     */
    override fun showMissingSettlementError() {
        if (statusReported) return
        statusReported = true
        statusTimer?.cancel()
        statusTimer = null
        EventBus.getDefault().post(TransactionSuccessEvent(RedeemVoucherStatusData(status = RedeemStatusType.FAILED,
                message = ContentHelper.getTranslation("error_something_retry"))))
    }
}
