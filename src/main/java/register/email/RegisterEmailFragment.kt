/*
 * Runs an email registration screen. It injects and attaches the presenter, turns the terms text
 * into two clickable links that post EventBus events, and checks the email field as the user
 * types. The register button is enabled only for non-empty input that matches
 * Patterns.EMAIL_ADDRESS. Tapping register clears the field error, marks the screen busy and asks
 * the presenter to check availability. The presenter answers through the RegisterEmailView
 * callbacks, which show toasts, set a field error or post an event carrying the typed email.
 */
package register.email

import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import app.common.toast.ToastHelper
import app.events.EmailVerificationEvent
import app.events.LoginPlaceholder
import app.events.PrivacyPolicyEvent
import id.co.obrolia.R.id as ViewIds
import app.ui.edittext.afterTextChangedDebounceFlow
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.constants.ToastType
import id.co.obrolia.helper.custom_view.TranslationEditText
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.TextSpanHelper
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class RegisterEmailFragment : BaseFragment(), RegisterEmailView {

    @Inject
    lateinit var presenter: RegisterEmailPresenter

    override fun getContentViewResource(): Int = R.layout.fragment_v3_register_email

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs before initPresenter, because reading the lateinit presenter before it is
        // set throws UninitializedPropertyAccessException.
        AppApplication.getAppComponent().inject(this@RegisterEmailFragment)
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        setupTermsText()
        observeEmailInput()
        initComponentClick()
    }

    override fun onDestroyView() {
        // This pairs with the doAttachView call made from onViewCreated, so each creation of the
        // view attaches once and each destruction detaches once.
        presenter.doDetachView()
        super.onDestroyView()
    }

    private fun setupTermsText() {
        val fullText = getString(R.string.register_label_tnc)
        val termsOfService = getString(R.string.register_label_terms_of_service)
        val privacyPolicy = getString(R.string.register_label_privacy_policy)

        // Both spans share the same styling and differ only in which event their onClick posts.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Tapping the terms-of-service phrase posts LoginPlaceholder on the default
                // EventBus; the fragment does no navigation itself.
                EventBus.getDefault().post(LoginPlaceholder())
            }

            override fun updateDrawState(ds: TextPaint) {
                // super runs first so the default link styling applies, then the colour is
                // replaced and the underline removed.
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), com.peldavik.forum.R.color.blue_41c2ff)
                ds.isUnderlineText = false
            }
        }

        val clickableSpanPrivacyPolicy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                EventBus.getDefault().post(PrivacyPolicyEvent())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), com.peldavik.forum.R.color.blue_41c2ff)
                ds.isUnderlineText = false
            }
        }

        // The second span is applied to the output of the first, so both phrases end up clickable
        // in one text; TextSpanHelper locates each phrase inside fullText.
        val tnc = TextSpanHelper.applyClickableSpan(fullText, termsOfService, clickableSpan)
        val pp = TextSpanHelper.applyClickableSpan(tnc, privacyPolicy, clickableSpanPrivacyPolicy)
        requireView().findViewById<TranslationTextView>(ViewIds.tvTermAndCondition).text = pp
        // ClickableSpan.onClick only fires on taps when LinkMovementMethod is set; without it the
        // links look styled but do nothing.
        requireView().findViewById<TranslationTextView>(ViewIds.tvTermAndCondition).movementMethod =
            LinkMovementMethod.getInstance()
        // A transparent highlight removes the coloured background flash when a link is tapped.
        requireView().findViewById<TranslationTextView>(ViewIds.tvTermAndCondition).highlightColor =
            Color.TRANSPARENT
    }

    private fun observeEmailInput() {
        requireView().findViewById<TranslationEditText>(ViewIds.edtEmail).afterTextChangedDebounceFlow(
            lifeCycle = viewLifecycleOwner.lifecycleScope,
            onTextChanged = {
                setRegisterButtonEnabled(false)
            },
            onDebounced = {
                setRegisterButtonEnabled(true)
            },
            // Validates the debounced input and shows the matching error on the email field
            input = { emailInput ->
                if(emailInput.isEmpty()) {
                    setRegisterButtonEnabled(false)
                    // The translated template is filled with the localized email label through
                    // String.format, so the message names the field.
                    view?.findViewById<TextInputLayout>(ViewIds.tilEmail)?.error =
                        java.lang.String.format(
                            ContentHelper.getTranslation("validation_message_empty_string"),
                            requireContext().getString(R.string.field_label_email)
                        )
                    // The labelled return leaves only the input lambda, so the later checks are
                    // skipped for empty input.
                    return@afterTextChangedDebounceFlow
                }

                val isValidEmail = Patterns.EMAIL_ADDRESS.matcher(emailInput).matches()
                if(!isValidEmail) {
                    view?.findViewById<TextInputLayout>(ViewIds.tilEmail)?.error =
                        java.lang.String.format(
                            ContentHelper.getTranslation("validation_message_invalid_format"),
                            requireContext().getString(R.string.field_label_email)
                        )
                    setRegisterButtonEnabled(false)
                    return@afterTextChangedDebounceFlow
                }

                view?.findViewById<TextInputLayout>(ViewIds.tilEmail)?.error = null
                setRegisterButtonEnabled(true)
            }
        )
    }

    /**
     * The button is dimmed to 0.3 alpha when disabled and restored to full opacity when enabled.
     */
    private fun setRegisterButtonEnabled(isEnabled: Boolean) {
        requireView().findViewById<TranslationMaterialButton>(ViewIds.btnRegister).isEnabled = isEnabled
        if (isEnabled) {
            requireView().findViewById<TranslationMaterialButton>(ViewIds.btnRegister).alpha = 1f
        }
        else {
            requireView().findViewById<TranslationMaterialButton>(ViewIds.btnRegister).alpha = 0.3f
        }
    }

    override fun onLoading(loading: Boolean) {
        (activity as BaseActivity).toggleLoadingView(loading)
    }

    /**
     * Unlike onLoading, this also calls setOnProcess. Both cast the host to BaseActivity, which
     * throws ClassCastException under any other activity.
     */
    override fun showLoading(loading: Boolean) {
        setOnProcess(loading)
        (activity as BaseActivity).toggleLoadingView(loading)
    }

    override fun showErrorMessage(message: String) {
        ToastHelper.showToast(activity, ToastType.ERROR, message)
    }

    override fun showGenericError() {
        ToastHelper.showToast(activity, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"))
    }

    /**
     * This is set as a field error rather than a toast, so it stays beside the input until the
     * next register tap clears it.
     */
    override fun showEmailAlreadyRegistered() {
        requireView().findViewById<TextInputLayout>(ViewIds.tilEmail).error = ContentHelper.getTranslation("register_message_exist_identity_email")
    }

    override fun navigateToOtp() {
        // The email is read from the field when the result arrives, not taken from the value sent
        // to the presenter.
        EventBus.getDefault().post(EmailVerificationEvent(requireView().findViewById<TranslationEditText>(ViewIds.edtEmail).text.toString()))
    }

    /**
     * This only resets the busy state and ignores errorMessage.
     */
    override fun onFailure(errorMessage: String) {
        setOnProcess(false)
    }

    private fun onRegisterClick(view: View) {
        // Clearing first removes an earlier error, such as the already-registered one, before the
        // new check starts.
        requireView().findViewById<TextInputLayout>(ViewIds.tilEmail).error = null
        setOnProcess(true)
        presenter.checkEmailAvailability(email = requireView().findViewById<TranslationEditText>(ViewIds.edtEmail).text.toString())
    }

    private fun initComponentClick() {
        requireView().findViewById<TranslationMaterialButton>(ViewIds.btnRegister).setOnClickListener(this@RegisterEmailFragment::onRegisterClick)
    }

    private fun initPresenter() {
        presenter.doAttachView(this)
    }

}
