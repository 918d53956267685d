/*
 * Runs the OTP step of a purchase: it reads the PurchaseRequest given to newInstance, shows the
 * masked phone number and starts a countdown during which a fully typed code can be submitted. The
 * verify button depends on shared state: the code length checked by OtpTextWatcher, and the
 * resendEnabled flag, which the timer sets true on each tick and false when it finishes. Clicks go
 * to OtpPresenter, which answers through the SettlementCallback methods here. A successful resend
 * reaches hideLoading, and a successful settlement is posted on the EventBus.
 */
package purchase.otp

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import app.binding.PurchaseVerifyOtpBinding
import app.common.toast.ToastHelper
import app.fragment.BindingFragment
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.constants.ToastType
import id.co.obrolia.data.remote.response.purchase.PurchaseRequest
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryV1Data
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryV3TelcoData
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.DateFormatter
import id.salt.otpview.OtpView
import domain.event.TransactionSettlementEvent
import productselect.FlagState
import org.greenrobot.eventbus.EventBus
import android.text.Editable
import android.text.TextWatcher
import java.util.Date
import javax.inject.Inject

class OtpFragment : BindingFragment<PurchaseVerifyOtpBinding>(), SettlementCallback {

    companion object Factory {
        /**
         * The key written here must match the one initArgs reads, and the request travels as a
         * Parcelable inside the fragment arguments.
         */
        fun newInstance(purchase: PurchaseRequest): OtpFragment {
            val otpFragment = OtpFragment()
            val bundle = Bundle()
            bundle.putParcelable("id.co.obrolia.extra_purchase", purchase)
            otpFragment.arguments = bundle
            return otpFragment
        }
    }

    /**
     * A complete code enables the button only while resendEnabled is true, so typing the last
     * digit after the countdown has ended leaves it disabled; a code shorter than
     * otpView.itemCount always disables it.
     */
    class OtpTextWatcher(
        private val otpView: OtpView,
        private val fragment: OtpFragment,
    ) : TextWatcher {

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            val enteredCode = editable.toString()
            val otpItemCount = otpView.itemCount
            val verifyBtn = fragment.binding?.verifyButton
            if (enteredCode.length < otpItemCount) {
                verifyBtn?.isEnabled = false
            } else {
                verifyBtn?.isEnabled = fragment.resendEnabled
            }
        }
    }

    @Inject lateinit var presenter: OtpPresenter
    private var purchase: PurchaseRequest? = null
    private var timer: CountDownTimer? = null
    private var otpCode: String? = null

    /**
     * Starts false and stays false until the first tick of the countdown, then holds until
     * onFinish clears it.
     */
    private var resendEnabled: Boolean = false

    override fun inflateBinding(): PurchaseVerifyOtpBinding =
        PurchaseVerifyOtpBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection comes first so that presenter is set before initPresenter uses it; initArgs
        // must run before initView, which reads purchase.
        AppApplication.getAppComponent().inject(this)
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        initPresenter()
        initArgs()
        initView()
        startResendTimer()
        setupClickListeners()
    }

    private fun startResendTimer() {
        binding?.verifyButton?.isEnabled = false
        binding?.resendOtp?.visibility = View.INVISIBLE
        // Cancelling the old timer keeps one countdown running, so after a resend an older timer
        // cannot fire onFinish and lock the button early.
        timer?.cancel()
        timer = object : CountDownTimer(BaseConfig.timerResendOTP().toLong(), 1000) {
            override fun onFinish() {
                binding?.countdown?.text = ContentHelper.getTranslation("otp_label_time_up")
                binding?.resendOtp?.visibility = View.VISIBLE
                // Clearing the flag here means a complete code typed after time is up cannot be
                // submitted until a resend starts a new countdown.
                resendEnabled = false
                binding?.verifyButton?.isEnabled = false
            }

            override fun onTick(millisUntilFinished: Long) {
                binding?.countdown?.let {
                    it.text = String.format(
                            ContentHelper.getTranslation("otp_label_countdown"),
                            DateFormatter.formatMinutesSeconds(Date(millisUntilFinished))
                    )
                }
                // Only the flag changes on a tick; the button itself is re-enabled by
                // OtpTextWatcher on the next edit.
                resendEnabled = true
            }
        }.start()
    }

    private fun setupToolbar() {
        binding?.run {
            actionBar.divider.visibility = View.GONE
            actionBar.toolbar.apply {
                setNavigationIcon(R.drawable.ic_arrow_back_white_18dp)
                setNavigationOnClickListener(::onBackClick)
            }
        }
    }

    private fun initPresenter() {
        presenter.doAttachView(this)
    }

    /**
     * Without arguments, as when the fragment is not built through newInstance, purchase stays
     * null and initView sets nothing up.
     */
    private fun initArgs() {
        val bundle = this.arguments
        if (bundle != null) {
            purchase = bundle.getParcelable("id.co.obrolia.extra_purchase")
        }
    }

    private fun initView() {
        purchase?.let {
            otpCode = it.transactionOtp?.phone
            it.transactionOtp?.let { trxOtp ->
                trxOtp.phone?.let { phone ->
                    if (phone.isNotEmpty()) {
                        // Mask the middle digits of the phone number
                        val arr = phone.toCharArray()
                        // Indexes 4 to 9 become '*', clipped to the length: a 12-character number
                        // keeps its first four and last two characters, and a 6-character one
                        // keeps only its first four.
                        for (i in 4 until minOf(10, arr.size)) {
                            arr[i] = '*'
                        }
                        binding?.phoneNumber?.text = String(arr)
                    }
                }
            }
            // The watcher is attached only when a purchase is present, so without one the verify
            // button stays disabled.
            binding?.otpView?.let { otp ->
                otp.addTextChangedListener(
                    OtpTextWatcher(
                        otp,
                        this
                    )
                )
                otp.requestFocus()
            }
        }
    }

    private fun setupClickListeners() {
        binding?.apply {
            verifyButton.setOnClickListener { onSubmitClick(it) }
            resendOtp.setOnClickListener { onResendClick(it) }
        }
    }

    override fun onDismissRequested() {
        ToastHelper.showToast(context, ToastType.WARNING, ContentHelper.getTranslation("error_something_retry"), 0)
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) showLoadingDialog() else dismissLoadingDialog()
    }

    override fun showErrorMessage(message: String) {
        ToastHelper.showToast(context, ToastType.WARNING, message, 0)
    }

    override fun showInfoMessage(message: String) {
        ToastHelper.showToast(context, ToastType.WARNING, message, 0)
    }

    /**
     * The settlement data must be non-null or the !! throws.
     */
    override fun showSettlementData(transactionSettlement: TransactionSettlementData?) {
        EventBus.getDefault().post(TransactionSettlementEvent(transactionSettlement!!))
    }

    /**
     * Called after a successful resend: clearing the text fires OtpTextWatcher, which disables the
     * button, and the countdown starts over.
     */
    override fun hideLoading() {
        binding?.otpView?.setText("")
        startResendTimer()
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * The timer is cancelled here and in onDestroy because its callbacks write to the binding.
     */
    override fun onDestroyView() {
        timer?.cancel()
        super.onDestroyView()
    }

    private fun onSubmitClick(view: View) {
        submitSettlement()
    }

    private fun onResendClick(view: View) {
        presenter.requestOtp(purchase!!)
    }

    /**
     * Back navigation is signalled as FlagState(true) on the EventBus rather than handled here.
     */
    private fun onBackClick(view: View) {
        EventBus.getDefault().post(FlagState(true))
    }

    /**
     * Inquiry and transaction ids come from either supported inquiry type and are null for any
     * other. Slug, phone, version and product type are forced with !!, so a purchase missing any
     * of them throws before the presenter is called.
     */
    private fun submitSettlement() {
        presenter.submitSettlement(
            purchase?.product?.slug!!,
            when (purchase?.inquiry) {
                is TransactionInquiryV1Data -> (purchase?.inquiry as TransactionInquiryV1Data).inquiryId
                is TransactionInquiryV3TelcoData -> (purchase?.inquiry as TransactionInquiryV3TelcoData).inquiryId
                else -> null
            },
            when (purchase?.inquiry) {
                is TransactionInquiryV1Data -> (purchase?.inquiry as TransactionInquiryV1Data).transactionId
                is TransactionInquiryV3TelcoData -> (purchase?.inquiry as TransactionInquiryV3TelcoData).transactionId
                else -> null
            },
            purchase?.inquiry?.transactionCode,
            purchase?.transactionOtp?.phone!!,
            purchase?.transactionOtp?.email,
            purchase?.transactionOtp?.reqId,
            binding?.otpView?.text.toString(),
            purchase?.isGifting ?: false,
            purchase?.transactionOtp?.phoneGifting,
            purchase?.version!!,
            purchase?.product?.productType!!
        )
    }
}
