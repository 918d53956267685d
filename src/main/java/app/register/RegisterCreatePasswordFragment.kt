/*
 * Screen where a registering user creates and confirms a password for an email passed in through
 * arguments. A single TextWatcher checks both fields on every change and enables Continue only
 * when neither field shows an error. Continue sends the email and password to the injected
 * presenter. The presenter reports back through the view methods: loading state, error toasts, or
 * onOtpSent, which posts a RegisterPasswordEvent carrying the email, password and OTP token. The
 * presenter is attached in onViewCreated and detached in onDestroyView.
 */
package app.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.common.toast.ToastHelper
import app.common.toast.PasswordValidator
import app.events.RegisterPasswordEvent
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.constants.ToastType
import id.co.obrolia.domain.model.entity.authentication.otp.RegisterEmailOtpData
import id.co.obrolia.helper.view.ContentHelper
import kotlinx.android.synthetic.main.fragment_v3_register_create_password.*
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class RegisterCreatePasswordFragment : BaseFragment(), RegisterCreatePasswordView {

    companion object {

        /**
         * Stores the email under KEY_EMAIL_ADDRESS, which is where loadEmailArgument reads it
         * back.
         */
        fun createInstance(email: String): RegisterCreatePasswordFragment {
            return RegisterCreatePasswordFragment().apply {
                this.arguments = Bundle().apply {
                    this.putString(KEY_EMAIL_ADDRESS, email)
                }
            }
        }

        private const val KEY_EMAIL_ADDRESS = "extra_email_address"
    }

    @Inject lateinit var presenter: RegisterCreatePasswordPresenter

    /**
     * Null until loadEmailArgument runs; the !! uses in onContinueClicked and onOtpSent throw if
     * the argument was never set.
     */
    var email: String? = null

    override fun getContentViewResource(): Int {
        return R.layout.fragment_v3_register_create_password
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must come before initPresenter, because reading the lateinit presenter earlier
        // throws UninitializedPropertyAccessException.
        AppApplication.getAppComponent().inject(this)
        super.onViewCreated(view, savedInstanceState)
        loadEmailArgument()
        initPresenter()
        addPasswordWatchers()
        // Continue keeps its layout-defined enabled state until the first text change runs the
        // watcher.
        initComponentClick()
    }

    private fun loadEmailArgument() {
        arguments?.let { email = it.getString(KEY_EMAIL_ADDRESS) }
    }

    private fun initPresenter() {
        presenter.doAttachView(this)
    }

    private fun initComponentClick() {
        btnContinue?.setOnClickListener(this::onContinueClicked)
    }

    private fun onContinueClicked(view: View) {
        // Marked busy before the request; setLoading and onFailure later pass the updated state.
        setOnProcess(true)
        // The password is read from the field at click time.
        presenter.sendOtp(email!!, edtPassword?.text.toString())
    }

    override fun onDestroyView() {
        // Detaches before the views go away, so the singleton presenter's later callbacks find no
        // view and do nothing.
        presenter.doDetachView()

        super.onDestroyView()
    }

    override fun onOtpSent(data: RegisterEmailOtpData) {
        // Rereads edtPassword when the callback runs, so the event carries the field's current
        // text alongside the token.
        EventBus.getDefault().post(RegisterPasswordEvent(email!!, edtPassword?.text.toString(), data.token))
    }

    override fun setLoading(loading: Boolean) {
        setOnProcess(loading)
        (activity as BaseActivity).toggleLoadingView(loading)
    }

    override fun onFailure(s: String?) {
        setOnProcess(false)
        // isNotEmpty is false for both null and "", so either case falls back to the translated
        // try_again_later text.
        if (StringUtils.isNotEmpty(s)) {
            ToastHelper.showToast(activity, ToastType.ERROR, s)
        } else {
            ToastHelper.showToast(activity, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"))
        }
    }

    private fun addPasswordWatchers() {
        // Both fields share one watcher, so editing either one rechecks both rules.
        edtPassword?.addTextChangedListener(passwordWatcher)
        edtConfirmationPassword?.addTextChangedListener(passwordWatcher)
    }

    private val passwordWatcher = object: TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Both validator checks must pass before the password error can be cleared.
            if (!PasswordValidator.getInstance().isValidFormat(edtPassword?.text!!)) {
                tilPassword?.error = getString(R.string.register_label_wrong_password_format)
            } else if (PasswordValidator.getInstance().violatesFormat(edtPassword?.text!!)) {
                tilPassword?.error = getString(R.string.register_label_wrong_password_format)
            } else if (edtPassword?.text!!.isNotEmpty() && edtPassword?.text!!.length >= 8) {
                tilPassword?.error = null
            }

            // Compared as strings, so two empty fields count as matching and clear the
            // confirmation error.
            if (edtConfirmationPassword?.text.toString() != edtPassword?.text.toString()) {
                tilConfirmationPassword?.error = getString(R.string.register_label_password_confirmation_doesnt_match)
            } else {
                tilConfirmationPassword?.error = null
            }

            // Continue is enabled only when both layouts show no error.
            if (tilPassword?.error == null && tilConfirmationPassword?.error == null) {
                setContinueEnabled(true)
            } else {
                setContinueEnabled(false)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    private fun setContinueEnabled(isEnable: Boolean) {
        btnContinue?.isEnabled = isEnable
        if (isEnable) {
            btnContinue?.alpha = 1f
        } else {
            // A disabled button is also dimmed to 30% opacity.
            btnContinue?.alpha = 0.3f
        }
    }

    /**
     * Toggles only the activity's loading view, unlike setLoading, which also calls setOnProcess.
     */
    override fun onLoading(loading: Boolean) {
        (activity as BaseActivity).toggleLoadingView(loading)
    }

    override fun showError(message: String) {
        ToastHelper.showToast(activity, ToastType.ERROR, message)
    }

    override fun showGenericError() {
        ToastHelper.showToast(activity, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"))
    }
}
