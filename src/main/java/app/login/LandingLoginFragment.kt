/*
 * Shows the landing login screen and turns each button tap into either an EventBus event or a
 * social media auth request. onViewCreated injects dependencies, attaches to
 * LandingLoginPresenter, reads the maintenance config once into maintenanceData, then sets up the
 * Facebook button, the animation, the terms text and the click listeners, in that order. Email,
 * phone number, terms and privacy taps only post events. Facebook, Google and Twitter taps either
 * show MaintenanceDialogFragment or ask the presenter to start auth. The presenter reports back
 * through the LandingView methods at the bottom, and a successful auth is posted again as an
 * EventBus event.
 */
package app.login

import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.common.toast.ToastHelper
import app.common.toast.ViewAnimator
import app.events.EmailEvent
import events.LoginWithPhoneNumberEvent
import app.events.PrivacyPolicyEvent
import app.events.SocialMediaAuthCallbackEvent
import app.events.TermsOfServiceEvent
import id.co.obrolia.R.id as ViewIds
import com.google.android.material.button.MaterialButton
import dialog.MaintenanceDialogFragment
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.constants.SocmedType
import id.co.obrolia.constants.ToastType
import id.co.obrolia.domain.model.entity.authentication.callback.social_media.SocialMediaAuthCallbackData
import id.co.obrolia.domain.model.entity.config.maintenance.AppConfigMaintenanceData
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.TextSpanHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.ContentHelper.getTranslation
import id.co.obrolia.helper.view.hide
import id.co.obrolia.presentation.page.login.LoginActivity
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class LandingLoginFragment : BaseFragment(), LandingView {

    @Inject
    lateinit var presenter: LandingLoginPresenter

    /**
     * Null until onViewCreated. After that it holds the presenter's result, which is never null
     * because a failed load falls back to a default object.
     */
    private var maintenanceData: AppConfigMaintenanceData? = null
    /**
     * Read at construction from the app component. It supplies the device UUID for auth requests
     * and the Google and Twitter maintenance flags.
     */
    private val sessionPreference = AppApplication.getAppComponent().getAppPreference()

    /**
     * Detaches before the base teardown so the presenter cancels any pending social auth request
     * for this view.
     */
    override fun onDestroyView() {
        presenter.doDetachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before doAttachView below, because reading the lateinit presenter before
        // injection throws.
        AppApplication.getAppComponent().inject(this)
        super.onViewCreated(view, savedInstanceState)
        presenter.doAttachView(this)

        // Loaded before initView and the click handlers, since both read it.
        maintenanceData = presenter.getAppConfigMaintenance()

        // The host must be a LoginActivity; any other host makes this cast throw.
        activity?.apply {
            (this as LoginActivity).applyLoginBackground()
        }
        initView()
        animateViews()
        setupTermsText()
        initComponentClick()
    }

    private fun initView() {
        // When isLoginFacebook() returns true, the Facebook button is hidden. False, or a null
        // data object, shows it with a fade.
        if (maintenanceData?.isLoginFacebook() == true){
            requireView().findViewById<TranslationMaterialButton>(ViewIds.btnFacebook).hide()
        } else {
            requireView().findViewById<TranslationMaterialButton>(ViewIds.btnFacebook).fadeIn()
        }
    }

    private fun initComponentClick() {
        requireView().findViewById<TranslationMaterialButton>(ViewIds.btnPhoneNumber).setOnClickListener { onPhoneNumberClick(it) }
        requireView().findViewById<MaterialButton>(ViewIds.btnEmail).setOnClickListener { onEmailClick(it) }
        requireView().findViewById<TranslationMaterialButton>(ViewIds.btnFacebook).setOnClickListener { onFacebookClick(it) }
        requireView().findViewById<TranslationMaterialButton>(ViewIds.btnGoogle).setOnClickListener { onGoogleClick(it) }
        requireView().findViewById<MaterialButton>(ViewIds.btnTwitter).setOnClickListener { onTwitterClick(it) }
    }

    private fun onEmailClick(view: View) {
        EventBus.getDefault().post(EmailEvent())
    }
    private fun onPhoneNumberClick(view: View) {
        EventBus.getDefault().post(LoginWithPhoneNumberEvent())
    }

    private fun onFacebookClick(view: View) {
        // Same flag as initView, so a tap while it is set shows the maintenance dialog with the
        // configured message instead of starting auth.
        if (maintenanceData?.isLoginFacebook() == true){
            val dialog = MaintenanceDialogFragment.Factory.newInstance(maintenanceData?.getMessage())
            val manager = childFragmentManager
            dialog.show(manager, "MaintenanceDialogFragment")
        } else {
            // The request carries the provider value and the device UUID. Results return through
            // showLoading and the showSocialMediaAuth methods.
            presenter.requestSocialMediaAuth(SocmedType.FACEBOOK.value, sessionPreference.deviceUuid)
        }
    }

    private fun onGoogleClick(view: View) {
        // Google and Twitter read their maintenance flags from sessionPreference rather than
        // maintenanceData, yet the dialog text still comes from maintenanceData.
        if (sessionPreference.isMaintenanceLoginSocialGoogle) {
            val dialog = MaintenanceDialogFragment.Factory.newInstance(maintenanceData?.getMessage())
            val manager = childFragmentManager
            dialog.show(manager, "MaintenanceDialogFragment")
        } else presenter.requestSocialMediaAuth(SocmedType.GOOGLE.value, sessionPreference.deviceUuid)
    }

    private fun onTwitterClick(view: View) {
        if (sessionPreference.isMaintenanceLoginSocialTwitter) {
            val dialog = MaintenanceDialogFragment.Factory.newInstance(maintenanceData?.getMessage())
            val manager = childFragmentManager
            dialog.show(manager, "MaintenanceDialogFragment")
        } else presenter.requestSocialMediaAuth(SocmedType.TWITTER.value, sessionPreference.deviceUuid)
    }

    private fun setupTermsText() {
        val labelTnc = getString(R.string.login_label_tnc)
        val termsOfService = getString(R.string.login_label_terms_of_service)
        val privacyPolicy = getString(R.string.login_label_privacy_policy)

        // The inner call makes the terms phrase inside labelTnc clickable. The outer call then
        // adds the privacy phrase to that result, so both links live in one text.
        val text = TextSpanHelper.applyClickableSpan(
            fullText = TextSpanHelper.applyClickableSpan(
                fullText = labelTnc,
                clickableText = termsOfService,
                clickableSpan = object: ClickableSpan() {
                    // Colors the link and removes the underline. The privacy span below repeats
                    // this style.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(requireContext(), com.peldavik.forum.R.color.blue_41c2ff)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        EventBus.getDefault().post(TermsOfServiceEvent())
                    }
                }
            ),
            clickableText = privacyPolicy,
            clickableSpan = object: ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(requireContext(), com.peldavik.forum.R.color.blue_41c2ff)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    EventBus.getDefault().post(PrivacyPolicyEvent())
                }
            }
        )

        requireView().findViewById<TranslationTextView>(ViewIds.tvTermAndCondition).text = text
        // Without LinkMovementMethod the ClickableSpans would get no taps. The transparent
        // highlight hides the background shown on tap.
        requireView().findViewById<TranslationTextView>(ViewIds.tvTermAndCondition).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TranslationTextView>(ViewIds.tvTermAndCondition).highlightColor = Color.TRANSPARENT
    }

    /**
     * Passes the views to ViewAnimator in this list order.
     */
    private fun animateViews() {
        ViewAnimator.animate(
            listOf(
                requireView().findViewById<ImageView>(ViewIds.imgDGLogo),
                requireView().findViewById<TranslationTextView>(ViewIds.tvWelcomeToDG),
                requireView().findViewById<TranslationTextView>(ViewIds.tvJoinOurCommunity),
                requireView().findViewById<TranslationMaterialButton>(ViewIds.btnFacebook),
                requireView().findViewById<TranslationMaterialButton>(ViewIds.btnGoogle),
                requireView().findViewById<TranslationMaterialButton>(ViewIds.btnPhoneNumber),
                requireView().findViewById<TranslationTextView>(ViewIds.tvOrContinueWith),
                requireView().findViewById<MaterialButton>(ViewIds.btnTwitter),
                requireView().findViewById<MaterialButton>(ViewIds.btnEmail),
                requireView().findViewById<TranslationTextView>(ViewIds.tvTermAndCondition)
            )
        )
    }

    /**
     * Forwards the presenter's loading state to BaseFragment.onLoading.
     */
    override fun showLoading(loading: Boolean) {
        super.onLoading(loading)
    }

    override fun showSocialMediaAuthError() {
        // Shown for both the message and the error callbacks of an auth request. The text is
        // looked up by the key try_again_later.
        ToastHelper.createToast(requireContext(), ToastType.ERROR, getTranslation("try_again_later"))
    }

    override fun showSocialMediaAuthSuccess(data: SocialMediaAuthCallbackData) {
        // Re-posts the auth result on EventBus so the login can continue outside this fragment.
        EventBus.getDefault().post(SocialMediaAuthCallbackEvent(data))
    }

    /**
     * Layout supplied through the BaseFragment override.
     */
    override fun getContentViewResource(): Int = R.layout.fragment_v3_landing_login_register
}
