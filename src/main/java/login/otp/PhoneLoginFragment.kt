/*
 * Phone-number login screen that checks input and asks its presenter to send an OTP. The fragment
 * injects itself and attaches to the presenter in onViewCreated, and detaches in onDestroyView. A
 * text watcher enables the Continue button only while the typed number passes the length check. On
 * click, the number is normalized with the "+62" prefix, validated, stored in phoneNumber and
 * sent. When sending succeeds, an event carrying the stored number, auth id and callbacks is
 * posted to the default EventBus.
 */
package login.otp

import android.os.Bundle
import android.text.Editable
import android.view.View
import app.common.toast.PhoneNumberValidator
import app.common.toast.ToastHelper
import app.events.LoginPhoneNumberOtpSentEvent
import com.peldavik.chat.app.ui.components.SimpleTextWatcher
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.constants.ToastType
import id.co.obrolia.domain.model.entity.authentication.callback.phone_number.PhoneNumberAuthCallbackData
import id.co.obrolia.helper.custom_view.TranslationEditText
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.presentation.page.login.LoginActivity
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class PhoneLoginFragment : BaseFragment(), PhoneLoginView {

    /**
     * Set by the inject call in onViewCreated; any use before that throws because the property is
     * lateinit.
     */
    @Inject lateinit var presenter: PhoneLoginPresenter
    /**
     * Holds the normalized number from the last Continue click and is read with !! on success, so
     * a success callback must follow a click.
     */
    private var phoneNumber: String? = null

    override fun getContentViewResource(): Int {
        return R.layout.fragment_v3_login_phone_number
    }

    /**
     * Casting to BaseActivity throws if the host activity is of another type.
     */
    override fun showLoading(loading: Boolean) {
        setOnProcess(loading)
        (activity as BaseActivity).toggleLoadingView(loading)
    }

    override fun onDestroyView() {
        // Detaches before super, and the presenter's detach also cancels any pending OTP request.
        presenter.doDetachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must come before initPresenter, which reads the lateinit presenter.
        AppApplication.getAppComponent().inject(this)
        super.onViewCreated(view, savedInstanceState)
        // The null check guards the !!, but the cast still assumes the host is a LoginActivity.
        if (activity != null) {
            (activity as LoginActivity?)!!.applyDefaultBackground()
        }
        initPresenter()
        initComponentClick()
        addPhoneTextWatcher()
    }

    override fun onPhoneAuthSuccess(data: PhoneNumberAuthCallbackData) {
        // Posts the normalized number, not the raw text, because onContinueClicked stored it.
        EventBus.getDefault().post(LoginPhoneNumberOtpSentEvent(phoneNumber!!, data.authId, data.callbacks))
    }

    private fun addPhoneTextWatcher() {
        requireView().findViewById<TranslationEditText>(R.id.edtPhoneNumber).addTextChangedListener(
            object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    // Empty text disables the button without calling the validator; otherwise the
                    // button follows isValidLength with bounds 10 and 15.
                    if (s.isNotEmpty()) {
                        if (!PhoneNumberValidator.isValidLength(s.toString(), 10, 15)) {
                            setContinueEnabled(false)
                        } else {
                            setContinueEnabled(true)
                        }
                    } else {
                        setContinueEnabled(false)
                    }
                }
            }
        )
    }

    private fun initComponentClick() {
        requireView().findViewById<TranslationMaterialButton>(R.id.btnContinue).setOnClickListener { view -> onContinueClicked(view) }
    }

    private fun initPresenter() {
        presenter.doAttachView(this)
    }

    private fun setContinueEnabled(isEnabled: Boolean) {
        // Looks the button up through the nullable view each time, so calls after the view is
        // destroyed do nothing; a disabled button is dimmed to 0.3 alpha.
        if (isEnabled) {
            view?.findViewById<TranslationMaterialButton>(R.id.btnContinue)?.alpha = 1f
            view?.findViewById<TranslationMaterialButton>(R.id.btnContinue)?.isEnabled = true
        } else {
            view?.findViewById<TranslationMaterialButton>(R.id.btnContinue)?.alpha = 0.3f
            view?.findViewById<TranslationMaterialButton>(R.id.btnContinue)?.isEnabled = false
        }
    }

    override fun showError(message: String) {
        ToastHelper.showToast(activity, ToastType.ERROR, message)
    }

    override fun showGenericError() {
        // Shows the translated text for the try_again_later key.
        ToastHelper.showToast(activity, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"))
    }

    private fun onContinueClicked(view: View) {
        val inputNumber: String =
            requireView().findViewById<TranslationEditText>(R.id.edtPhoneNumber).text.toString()

        // Stored before validation, so the field holds the normalized value even when the check
        // below fails.
        phoneNumber = PhoneNumberValidator.normalize("+62", inputNumber)

        // An invalid number gets a formatted error toast and disables the button until the text
        // watcher enables it again.
        if (!PhoneNumberValidator.isValid(phoneNumber!!)) {
            ToastHelper.showToast(
                context,
                ToastType.ERROR,
                String.format(
                    requireContext().getString(R.string.validation_message_invalid_format),
                    requireContext().getString(R.string.field_label_phone_number)
                )
            )
            setContinueEnabled(false)
            return
        }

        // Marks the fragment as busy before the request; the presenter's loading callback later
        // calls showLoading as well.
        setOnProcess(true)

        // Send the request to execute send phone number OTP
        presenter.sendOtp(phoneNumber!!)
    }
}
