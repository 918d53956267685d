/*
 * Drives the password-reset screen where the user enters a six-digit code sent to their email. The
 * email and token come from the fragment arguments, and a presenter is attached to send requests.
 * A countdown decides how long the code can be submitted: Continue is enabled only while it runs
 * and all cells are filled, and a resend link replaces it when it ends. A successful verification
 * posts an EventBus event carrying the email and the returned token. A resend stores the new
 * token, clears the input and restarts the countdown. The presenter is detached and the timer
 * cancelled when the view is destroyed.
 */
package app.forgotpassword

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.peldavik.chat.R
import app.events.GotoForgotPasswordEnterPasswordPageEvent
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.constants.ToastType
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.model.forgot_password.RequestForgotPasswordData
import id.co.obrolia.model.forgot_password.VerifyOtpForgotPasswordData
import id.salt.otpview.OtpView
import java.util.Date
import org.apache.commons.lang3.StringUtils
import id.co.obrolia.R.id as ViewIds
import app.common.toast.ToastHelper
import org.greenrobot.eventbus.EventBus

class VerifyOtpFragment : BaseFragment(), VerifyOtpView {

    companion object {
        /**
         * The argument keys written here must match the ones read back in loadArguments.
         */
        fun create(email: String, token: String): VerifyOtpFragment {
            return VerifyOtpFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_email_address", email)
                    putString("extra_token", token)
                }
            }
        }
    }

    private var email: String? = null
    /**
     * Starts as the argument value and is replaced by the token from each successful resend, so
     * verification always sends the latest one.
     */
    private var token: String? = null
    private var countDownTimer: CountDownTimer? = null
    private lateinit var presenter: VerifyOtpPresenter
    /**
     * Set on every timer tick and cleared in onFinish; the OTP text watcher reads it to refuse
     * Continue once the code has expired.
     */
    private var countdownRunning = false

    override fun getContentViewResource() = R.layout.fragment_v3_verify_otp_login_register

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are loaded before initView because initView shows the email, and the presenter
        // exists before the click handlers can call it.
        loadArguments()
        initPresenter()
        initView()
        setupOtpView()
        startCountdown()
        initComponentClick()
    }

    override fun onDestroyView() {
        // The guard keeps destroy from throwing if the presenter was never assigned. Detaching
        // stops late callbacks from reaching this view, and cancelling the timer stops ticks that
        // call requireView, which throws once the view is gone.
        if (::presenter.isInitialized) {
            presenter.doDetachView()
        }
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onLoading(loading: Boolean) {
        (activity as BaseActivity).toggleLoadingView(loading)
    }

    override fun onVerifySuccess(response: VerifyOtpForgotPasswordData) {
        // Each setOnProcess(true) from a click is paired with a setOnProcess(false) in whichever
        // result callback arrives.
        setOnProcess(false)

        // Carries the token returned by verification, not the one this screen was opened with.
        EventBus.getDefault().post(GotoForgotPasswordEnterPasswordPageEvent(email!!, response.token!!))
    }

    override fun onRequestSuccess(response: RequestForgotPasswordData) {
        setOnProcess(false)

        token = response.token
        // Clearing the code fires the text watcher, which disables Continue until a full new code
        // is typed.
        requireView().findViewById<OtpView>(ViewIds.otpView).setText("")
        startCountdown()
    }

    override fun onFailure(errorMessage: String?) {
        setOnProcess(false)

        // StringUtils.isNotEmpty is false for both null and "", so either case shows the
        // translated fallback message.
        if (StringUtils.isNotEmpty(errorMessage)) {
            ToastHelper.showToast(activity, ToastType.ERROR, errorMessage)
        } else {
            ToastHelper.showToast(
                activity,
                ToastType.ERROR,
                ContentHelper.getTranslation("try_again_later")
            )
        }
    }

    private fun initPresenter() {
        presenter = VerifyOtpPresenter().apply { doAttachView(this@VerifyOtpFragment) }
    }

    private fun initView() {
        requireView().findViewById<TextView>(ViewIds.tvAccount).text = email
    }

    private fun startCountdown() {
        // Cancelling first keeps an older timer from also updating the label or flipping
        // countdownRunning after a resend. The duration from BaseConfig is in milliseconds,
        // ticking every 1000 ms, so 60000 gives about one tick per second for a minute.
        countDownTimer?.cancel()

        requireView().findViewById<TranslationTextView>(ViewIds.tvCodeExpiryCountdown).visibility = View.VISIBLE
        requireView().findViewById<TranslationTextView>(ViewIds.txtResendCode).visibility = View.GONE
        val duration = BaseConfig.timerResendOTP()

        countDownTimer = object : CountDownTimer(duration.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val textCode = getString(R.string.login_label_code_wilL_expire_in)
                // The remaining milliseconds are wrapped in a Date only for formatting, and the
                // result fills the single placeholder in the label string.
                val minutesSeconds = DateFormatter.formatMinutesSeconds(Date(millisUntilFinished))
                val formattedTextCode = String.format(textCode, minutesSeconds)

                requireView().findViewById<TranslationTextView>(ViewIds.tvCodeExpiryCountdown).text = formattedTextCode

                countdownRunning = true
            }

            override fun onFinish() {
                // Shows a zero time, marks the code expired and swaps the countdown for the resend
                // link. Continue is disabled even if all six digits are typed.
                val textCode = getString(R.string.login_label_code_wilL_expire_in)
                val minutesSeconds = DateFormatter.formatMinutesSeconds(Date(0))
                val formattedTextCode = String.format(textCode, minutesSeconds)

                requireView().findViewById<TranslationTextView>(ViewIds.tvCodeExpiryCountdown).text = formattedTextCode

                countdownRunning = false
                requireView().findViewById<TranslationTextView>(ViewIds.tvCodeExpiryCountdown).visibility = View.GONE
                requireView().findViewById<TranslationTextView>(ViewIds.txtResendCode).visibility = View.VISIBLE
                setContinueEnabled(false)
                countDownTimer?.cancel()
            }
        }.start()

    }

    private fun setContinueEnabled(isEnabled: Boolean) {
        requireView().findViewById<TranslationMaterialButton>(ViewIds.btnContinue).isEnabled = isEnabled
        // A disabled button is dimmed to 0.3 alpha, and an enabled one is fully opaque.
        if (isEnabled) {
            requireView().findViewById<TranslationMaterialButton>(ViewIds.btnContinue).alpha = 1f
        } else {
            requireView().findViewById<TranslationMaterialButton>(ViewIds.btnContinue).alpha = 0.3f
        }
    }

    private fun setupOtpView() {
        val otpView: OtpView = requireView().findViewById(ViewIds.otpView)

        // The cell count set here is what afterTextChanged compares against to decide whether the
        // code is complete.
        otpView.setItemCount(6)
        otpView.setItemWidth(requireContext().resources.getDimensionPixelSize(R.dimen._32sdp))
        otpView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // For example, 5 digits is below 6, so Continue is disabled. 6 digits while the
                // countdown runs enables it. 6 digits after expiry keeps it disabled.
                val currentOtpLength = s!!.length
                // Continue is only allowed for a complete code that has not expired yet
                if (currentOtpLength < requireView().findViewById<OtpView>(ViewIds.otpView).getItemCount()) {
                    setContinueEnabled(false)
                } else if (countdownRunning) {
                    setContinueEnabled(true)
                } else {
                    setContinueEnabled(false)
                }
            }
        })
    }

    private fun loadArguments() {
        // With no arguments, both email and token stay null.
        arguments?.run {
            email = getString("extra_email_address")
            token = getString("extra_token")
        }
    }

    private fun initComponentClick() {
        requireView().findViewById<TranslationMaterialButton>(ViewIds.btnContinue).setOnClickListener { onVerifyClick(it) }
        requireView().findViewById<TranslationTextView>(ViewIds.txtResendCode).setOnClickListener { onResendClick(it) }
    }

    private fun onVerifyClick(v: View?) {
        setOnProcess(true)
        // Sends the current token with the typed code; the result comes back through
        // onVerifySuccess or onFailure.
        presenter.verifyCode(
            token!!,
            requireView().findViewById<OtpView>(ViewIds.otpView).text.toString()
        )
    }

    private fun onResendClick(v: View?) {
        setOnProcess(true)
        // Requests a fresh code for the same email; success arrives in onRequestSuccess with the
        // new token.
        presenter.requestCode(email!!)
    }
}
