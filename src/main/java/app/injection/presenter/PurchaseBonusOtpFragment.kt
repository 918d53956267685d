/*
 * Drives the screen where the user types a one-time code sent to a phone number to claim an extra
 * purchase bonus. onViewCreated injects the presenter, reads four strings from the arguments,
 * attaches itself as the presenter's view, wires the toolbar, code field and buttons, then hands
 * the phone number to the presenter. The presenter answers through the ExtraBonusView callbacks:
 * some mask the number, restart the resend countdown or show error toasts, several only fire the
 * back listener, and showBonusList passes verified data to the verified listener. The countingDown
 * flag is written by the countdown timer and read by the code field watcher, and it decides
 * whether the verify button can be enabled.
 */
package app.injection.presenter

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.OtpVerificationBinding
import app.ui.edittext.afterTextChangedDebounceFlow
import app.fragment.BindingFragment
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.constants.ToastType
import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.common.toast.ToastHelper

/**
 * Both listeners must be set before the presenter calls back; create sets them, while a fragment
 * built another way leaves them null and the matching callbacks do nothing.
 */
class PurchaseBonusOtpFragment :
    BindingFragment<OtpVerificationBinding>(),
    ExtraBonusView {

    /**
     * Filled by the injection call at the start of onViewCreated, so nothing may read it before
     * then.
     */
    @Inject
    lateinit var presenter: PurchaseBonusOtpPresenter

    /**
     * Set only when the field reaches its full length; shorter text leaves the previous value in
     * place.
     */
    private var otpCode: String? = null
    private var countdownTimer: CountDownTimer? = null
    /**
     * True from the first timer tick until onFinish; the field watcher copies it into the verify
     * button's enabled state, so a full code can be sent only while the countdown runs.
     */
    private var countingDown: Boolean = false
    /**
     * These four are read from the arguments bundle in initArgs and passed unchanged to the
     * presenter; checkId can also be replaced by showTitle after a resend.
     */
    private var phoneNumber: String? = null
    private var checkId: String? = null
    private var itemId: String? = null
    private var paymentName: String? = null
    private var onVerifiedListener: ((List<ExtraBonusData>) -> Unit)? = null
    /**
     * Fired by the toolbar back arrow and by showProgress, dismissDialog, finishRefresh and
     * clearBonusList, which the presenter calls when a required value is empty.
     */
    private var onBackClickListener: (() -> Unit)? = null

    /**
     * Injection comes first because initPresenter uses the presenter, and initArgs must run before
     * requestOtp so the phone number is known.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppApplication.getAppComponent().inject(this)
        super.onViewCreated(view, savedInstanceState)
        initArgs()
        initPresenter()
        initView()
        requestOtp(phoneNumber)
    }

    /**
     * Detaches before the view goes away so results of running requests no longer reach this
     * fragment; hideRetryButton then cancels the countdown if binding is still set.
     */
    override fun onDestroyView() {
        presenter.detachView()
        hideRetryButton()
        super.onDestroyView()
    }

    override fun onDestroy() {
        hideRetryButton()
        super.onDestroy()
    }

    override fun inflateBinding(): OtpVerificationBinding {
        return OtpVerificationBinding.inflate(layoutInflater)
    }

    /**
     * Keeps the check id returned by a successful resend, so the next submit sends it instead of
     * the argument value.
     */
    override fun showTitle(checkId: String) {
        this.checkId = checkId
    }

    override fun showProgress() {
        onBackClickListener?.invoke()
    }

    override fun dismissDialog() {
        onBackClickListener?.invoke()
    }

    override fun finishRefresh() {
        onBackClickListener?.invoke()
    }

    /**
     * Receives the resend request's loading state: true shows the loading dialog, false dismisses
     * it.
     */
    override fun setClaimable(claimable: Boolean) {
        if (claimable) {
            showLoadingDialog()
        } else {
            dismissLoadingDialog()
        }
    }

    override fun hideProgress() {
        // Clears the code after a successful resend; the watcher then disables verify because the
        // text is shorter than the item count.
        this.binding?.otpField?.text = null
    }

    override fun showDescription(phoneNumber: String) {
        // Masks the middle digits of the phone number
        val message = phoneNumber
            .toCharArray()
            .apply {
                // Masks characters 4 through 9, as far as the number goes. For example,
                // "0812345678901" becomes "0812******901".
                for (i in 4 until minOf(10, size)) this[i] = '*'
            }
        // toCharArray produced a separate array, so the phoneNumber parameter keeps its unmasked
        // digits.
        this.binding?.phoneNumberLabel?.text = String(message)
    }

    /**
     * Shown when submit fails without a server message; the submit template is filled with the
     * generic retry text.
     */
    override fun showContent() {
        val message = ContentHelper.getTranslation("purchase_bonus_extra_message_error_submit_otp_template")
            .format(args = arrayOf(ContentHelper.getTranslation("error_something_retry")))
        ToastHelper.showToast(context, ToastType.ERROR, message, 0)
    }

    /**
     * Same loading dialog as setClaimable, driven by the submit request instead of the resend
     * request.
     */
    override fun setBonusEnabled(claimable: Boolean) {
        if (claimable) {
            showLoadingDialog()
        } else {
            dismissLoadingDialog()
        }
    }

    /**
     * Restarts the resend window: the resend button is hidden, any running timer is cancelled so
     * two timers never write the label, and the new timer is kept in countdownTimer so later
     * cancels reach it.
     */
    override fun showNoConnection() {
        this.binding?.let { binding ->
            binding.resendButton.hide()
            this.countdownTimer?.cancel()
            ResendCountDownTimer(
                otpBinding = binding,
                millisInFuture = BaseConfig.timerResendOTP().toLong()
            ).also {
                this.countdownTimer = it
            }.start()
        }
    }

    /**
     * Shown when resend fails without a server message; uses the resend template with the generic
     * retry text.
     */
    override fun hideNoConnection() {
        val message = ContentHelper.getTranslation("purchase_bonus_extra_message_error_resend_otp_template")
            .format(args = arrayOf(ContentHelper.getTranslation("error_something_retry")))
        ToastHelper.showToast(context, ToastType.ERROR, message, 0)
    }

    /**
     * Shown when submit fails with a server message, which goes into the submit error template.
     */
    override fun showBannerUrl(message: String) {
        val errorMessage = ContentHelper.getTranslation("purchase_bonus_extra_message_error_submit_otp_template")
            .format(args = arrayOf(message))
        ToastHelper.showToast(context, ToastType.ERROR, errorMessage, 0)
    }

    /**
     * Same as showBannerUrl but with the resend template.
     */
    override fun showMessage(message: String) {
        val errorMessage = ContentHelper.getTranslation("purchase_bonus_extra_message_error_resend_otp_template")
            .format(args = arrayOf(message))
        ToastHelper.showToast(context, ToastType.ERROR, errorMessage, 0)
    }

    override fun showBonusList(list: List<ExtraBonusData>) {
        this.onVerifiedListener?.invoke(list)
    }

    override fun clearBonusList() {
        onBackClickListener?.invoke()
    }

    /**
     * Called after a successful submit and from both destroy hooks; cancelling stops onFinish from
     * running, so the expired label is set here directly while countingDown keeps its last value.
     */
    override fun hideRetryButton() {
        this.binding?.let { binding ->
            this.countdownTimer?.cancel()
            binding.countdownLabel.text = ContentHelper.getTranslation(
                "purchase_bonus_extra_label_countdown_otp_expired"
            )
        }
    }

    /**
     * Shown when verify is pressed before any full-length code has been stored.
     */
    override fun showEmptyState() {
        val message = ContentHelper.getTranslation("purchase_bonus_extra_message_error_submit_otp_template")
            .format(args = arrayOf(ContentHelper.getTranslation("purchase_bonus_extra_message_error_submit_otp_empty")))
        ToastHelper.showToast(context, ToastType.ERROR, message, 0)
    }

    /**
     * Keys match those written by create; with no bundle all four stay null, and the presenter
     * turns a null number into a back listener call.
     */
    fun initArgs() {
        this.arguments?.also { args ->
            this.phoneNumber = args.getString("id.co.obrolia.phone_number")
            this.checkId = args.getString("id.co.obrolia.check_id")
            this.itemId = args.getString("id.co.obrolia.item_id")
            this.paymentName = args.getString("id.co.obrolia.payment_name")
        }
    }

    fun initPresenter() {
        this.presenter.attachView(this)
    }

    fun initView() {
        setupToolbar()
        setupOtpView()
        setupResendButton()
        setupSubmitButton()
    }

    fun setupToolbar() {
        this.binding?.let { binding ->
            binding.actionBar.apply {
                tvAppBarTitle.hide()
                toolbar.apply {
                    setNavigationIcon(R.drawable.ic_arrow_back_white_18dp)
                    setNavigationOnClickListener { this@PurchaseBonusOtpFragment.onBackClickListener?.invoke() }
                }
            }
        }
    }

    fun setupOtpView() {
        this.binding?.let { binding ->
            binding.otpField.also { otpView ->
                otpView.afterTextChangedDebounceFlow(
                    lifeCycle = this.viewLifecycleOwner.lifecycleScope,
                    input = { text: String ->
                        when {
                            // With itemCount 6, "12345" disables verify; "123456" enables it only
                            // while countingDown is true, and the code is stored either way.
                            text.length < otpView.itemCount -> binding.verifyButton.isEnabled = false
                            else -> {
                                binding.verifyButton.isEnabled = this.countingDown
                                this.otpCode = text
                            }
                        }
                    }
                )
            }
        }
    }

    fun setupResendButton() {
        this.binding?.let { binding ->
            binding.resendButton.setOnClickListener {
                resendOtp(this.phoneNumber)
            }
        }
    }

    fun setupSubmitButton() {
        this.binding?.let { binding ->
            binding.verifyButton.setOnClickListener {
                submitOtp()
            }
        }
    }

    fun resendOtp(msisdn: String?) {
        this.presenter.resendOtp(msisdn = msisdn)
    }

    fun requestOtp(msisdn: String?) {
        this.presenter.handlePhoneNumber(msisdn = msisdn)
    }

    /**
     * Sends whatever the fields hold; the presenter checks them in a fixed order and stops at the
     * first empty one.
     */
    fun submitOtp() {
        this.presenter.submitOtp(
            otpCode = this.otpCode,
            checkId = this.checkId,
            itemId = this.itemId,
            paymentName = this.paymentName,
            msisdn = this.phoneNumber
        )
    }

    fun setOnVerifiedListener(onVerified: (List<ExtraBonusData>) -> Unit) {
        this.onVerifiedListener = onVerified
    }

    fun setOnBackClickListener(onClick: () -> Unit) {
        this.onBackClickListener = onClick
    }

    /**
     * Ticks once a second and writes to the binding it was given at creation rather than rereading
     * the fragment's binding.
     */
    private inner class ResendCountDownTimer(
        private val otpBinding: OtpVerificationBinding,
        millisInFuture: Long
    ) : CountDownTimer(
        millisInFuture,
        TimeUnit.SECONDS.toMillis(1)
    ) {

        /**
         * Closes the window: clears countingDown, disables verify even if a full code is typed,
         * and fades the resend button back in.
         */
        override fun onFinish() {
            countingDown = false
            otpBinding.countdownLabel.text = ContentHelper.getTranslation(
                "purchase_bonus_extra_label_countdown_otp_expired"
            )
            otpBinding.verifyButton.isEnabled = false
            otpBinding.resendButton.fadeIn()
        }

        /**
         * The remaining milliseconds are wrapped in a Date for formatting, so 90000 ms left is
         * passed as Date(90000); countingDown turns true on the first tick.
         */
        override fun onTick(millisUntilFinished: Long) {
            otpBinding.countdownLabel.text = ContentHelper.getTranslation(
                "purchase_bonus_extra_label_countdown_otp"
            ).format(
                DateFormatter.formatMinutesSeconds(Date(millisUntilFinished))
            )
            countingDown = true
        }
    }

    /**
     * Only the four strings go into the arguments bundle, which Android keeps across fragment
     * recreation; the two listeners are plain fields set only here.
     */
    companion object Factory {
        fun create(
            itemId: String?,
            paymentName: String?,
            phoneNumber: String?,
            checkId: String?,
            onClickBackListener: () -> Unit,
            onOTPVerifiedListener: (List<ExtraBonusData>) -> Unit,
        ): PurchaseBonusOtpFragment {
            return PurchaseBonusOtpFragment()
                .apply {
                    setOnBackClickListener(onClick = onClickBackListener)
                    setOnVerifiedListener(onVerified = onOTPVerifiedListener)
                    arguments = Bundle().apply {
                        putString("id.co.obrolia.phone_number", phoneNumber)
                        putString("id.co.obrolia.check_id", checkId)
                        putString("id.co.obrolia.item_id", itemId)
                        putString("id.co.obrolia.payment_name", paymentName)
                    }
                }
        }
    }
}
