/*
 * Second login step. It shows the email passed in through the arguments, enables Continue once the
 * password has six or more characters, and asks LoginPresenter either to log in or to request a
 * password reset. The presenter reports back through the LoginView callbacks implemented here. On
 * login success it stores profile and session data, records analytics, authenticates chat and
 * posts ProfileSyncedEvent. On reset success it posts GotoForgotPasswordPageEvent. The presenter
 * is injected and attached in onViewCreated and detached in onDestroyView.
 */
package login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.chat.ChatSessionHelper
import app.events.GotoForgotPasswordPageEvent
import app.events.ProfileSyncedEvent
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.constants.ToastType
import id.co.obrolia.domain.model.entity.authentication.login.LoginData
import id.co.obrolia.domain.model.entity.profile.ProfileCiamData
import id.co.obrolia.domain.model.entity.profile.ProfileData
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.model.forgot_password.RequestForgotPasswordData
import id.co.obrolia.model.profile.GetProfileData
import kotlinx.android.synthetic.main.fragment_v3_login_enter_password.*
import network.StoreAvailability
import org.apache.commons.lang3.StringUtils
import app.preference.AppPreference
import app.preference.Auth0Preference
import app.common.toast.ToastHelper
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class EnterPasswordFragment : BaseFragment(), LoginView {

    @Inject
    lateinit var presenter: LoginPresenter

    /**
     * Filled from the arguments in onViewCreated. It stays null until then, or if the argument key
     * is absent.
     */
    var email: String? = null
    /**
     * Both preferences come straight from the application component when the fragment is
     * constructed, not from the injection done in onViewCreated.
     */
    private val profilePreference: Auth0Preference =
        AppApplication.getAppComponent().getAuth0Preference()
    private val sessionPreference: AppPreference =
        AppApplication.getAppComponent().getAppPreference()

    companion object {
        fun newInstance(email: String): EnterPasswordFragment {
            val fragment = EnterPasswordFragment()
            val args = Bundle()
            // This key must match the one read in readEmailArgument.
            args.putString("extra_email_address", email)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getContentViewResource(): Int = R.layout.fragment_v3_login_enter_password

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs first, because the lateinit presenter throws if it is read before it is
        // assigned.
        AppApplication.getAppComponent().inject(this)
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the email is read before showEmail displays it and before the click
        // handlers use it, and the presenter is attached before any click can call it.
        readEmailArgument()
        showEmail()
        initPresenter()
        setupPasswordWatcher()

        initComponentClick()
    }

    override fun onDestroyView() {
        // Detaching lets the presenter cancel a login that is still running before the view goes
        // away.
        presenter.doDetachView()
        super.onDestroyView()
    }

    private fun readEmailArgument() {
        arguments?.let {
            email = it.getString("extra_email_address")
        }
    }

    private fun initPresenter() {
        presenter.doAttachView(this)
    }

    private fun initComponentClick() {
        tvForgotPassword.setOnClickListener(this::handleForgotPasswordClick)
        btnContinue.setOnClickListener(this::handleContinueClick)
    }

    private fun setupPasswordWatcher() {
        edtPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The password needs at least 6 characters before continuing.
                if (s!!.length < 6) {
                    // For example, "abc12" (5 characters) keeps Continue disabled, and "abc123" (6
                    // characters) enables it.
                    setContinueButtonEnabled(false)
                } else {
                    setContinueButtonEnabled(true)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    private fun setContinueButtonEnabled(isEnabled: Boolean) {
        // Uses the same 30% dimming rule as the email screen.
        btnContinue.isEnabled = isEnabled
        if (isEnabled) {
            btnContinue.alpha = 1f
        } else {
            btnContinue.alpha = 0.3f
        }
    }

    private fun showEmail() {
        email?.let {
            tvEmail.text = it
        }
    }

    private fun handleForgotPasswordClick(view: View) {
        // Marks the fragment busy before the request; onErrorMessage and onForgotPasswordSuccess
        // clear this again.
        setOnProcess(true)
        presenter.requestForgotPassword(email!!)
    }

    private fun handleContinueClick(view: View) {
        setOnProcess(true)
        // The device UUID from the session preference is sent along with the credentials, and the
        // presenter's onProcessing callback toggles the busy state while the request runs.
        presenter.login(email!!, edtPassword.text.toString(), sessionPreference.deviceUuid)
    }

    /**
     * Copies the login response profile into GetProfileData, mapping shortBio to aboutMe, and
     * saves it through Auth0Preference.
     */
    private fun saveProfile(profile: ProfileData) {
        val profileData = GetProfileData()
        profileData.profilePicture = profile.picture
        profileData.userName = profile.username
        profileData.fullName = profile.fullname
        profileData.email = profile.email
        profileData.country = profile.country
        profileData.city = profile.city
        profileData.postalCode = profile.postalCode
        profileData.aboutMe = profile.shortBio
        profileData.phoneNumber = profile.phoneNumber
        profileData.progress = profile.progress
        profileData.dgId = profile.dgId
        profilePreference.saveProfile(profileData)
    }

    private fun saveCiamProfile(profile: ProfileCiamData) {
        // userId takes getOldUidOrId() while ciamId takes id, so the two stored ids can differ.
        this.sessionPreference.userId = profile.getOldUidOrId()
        this.sessionPreference.ciamId = profile.id
        this.sessionPreference.userRole = profile.roleName
        this.sessionPreference.setFirstTimeLogin(profile.isFirstTimeLogin)
        this.sessionPreference.isCommunityAdmin = profile.isCommunityAdmin
    }

    override fun onMigrationUser() {
    }

    override fun onUserNotFound() {
        ToastHelper.showToast(
            activity,
            ToastType.ERROR,
            ContentHelper.getTranslation("register_label_user_not_found")
        )
    }

    override fun onGenericError() {
        ToastHelper.showToast(
            activity,
            ToastType.ERROR,
            ContentHelper.getTranslation("try_again_later")
        )
    }

    override fun onErrorMessage(message: String?) {
        setOnProcess(false)
        // isNotEmpty is false for both null and "", so either one falls back to the translated
        // try-again message.
        if (StringUtils.isNotEmpty(message)) {
            ToastHelper.showToast(activity, ToastType.ERROR, message!!)
        } else {
            ToastHelper.showToast(
                activity,
                ToastType.ERROR,
                ContentHelper.getTranslation("try_again_later")
            )
        }
    }

    override fun onLoginError(message: String) {
        // Matching is case-insensitive, so "Invalid Password" and "INVALID PASSWORD" both get the
        // translated text, and any other message is shown as received.
        when (message.lowercase()) {
            "invalid password" -> ToastHelper.showToast(
                activity,
                ToastType.ERROR,
                ContentHelper.getTranslation("login_label_invalid_password")
            )
            else -> ToastHelper.showToast(activity, ToastType.ERROR, message)
        }
    }

    private fun trackLoginSuccess(isNewAccount: Boolean, loginData: LoginData) {
        // GMS is checked first, so when both services are available only Firebase gets the
        // properties; when neither is, only the log event below is recorded.
        if (StoreAvailability.isGmsAvailable) {
            firebase.analytics.setUserProperty(
                "userId",
                loginData.profile.ciamData?.id
            )
            firebase.analytics.setUserProperty("login_method", "email")
            firebase.analytics.setUserProperty("new_user", isNewAccount.toString())
        } else if (StoreAvailability.isHuaweiAvailable) {
            // Huawei analytics is initialised before its profile properties are set.
            initHuaweiAnalytic()
            hmsDataSource.analytics.setUserProfile(
                "userId",
                loginData.profile.ciamData?.id
            )
            hmsDataSource.analytics.setUserProfile("login_method", "email")
            hmsDataSource.analytics.setUserProfile("new_user", isNewAccount.toString())
        }

        // login_success is logged whichever analytics provider was used.
        addLogEvent(null, "login_success", null)
    }

    override fun onLoading(isLoading: Boolean) {
        // The cast throws if the host activity is not a BaseActivity.
        val activity = activity as BaseActivity
        activity.toggleLoadingView(isLoading)
    }

    /**
     * Unlike onLoading, this also sets the fragment's own busy state, not only the activity's
     * loading view.
     */
    override fun onProcessing(isProcessing: Boolean) {
        setOnProcess(isProcessing)
        val activity = activity as BaseActivity
        activity.toggleLoadingView(isProcessing)
    }

    override fun onLoginSuccess(loginData: LoginData) {
        // The profile is saved before the CIAM fields and before ProfileSyncedEvent is posted, so
        // subscribers find the data already stored.
        saveProfile(loginData.profile)

        // Update CIAM.
        val ciamData = loginData.profile.ciamData
        // Without CIAM data, the session ids and role keep their previous values.
        if (ciamData != null) {
            saveCiamProfile(ciamData)
        }

        val isNewAccount = false
        trackLoginSuccess(isNewAccount, loginData)

        // Chat is authenticated only after the session data above has been saved.
        ChatSessionHelper.authenticateChat()

        val eventBus = EventBus.getDefault()
        eventBus.post(ProfileSyncedEvent())
    }

    override fun onForgotPasswordSuccess(response: RequestForgotPasswordData) {
        setOnProcess(false)
        val eventBus = EventBus.getDefault()
        // The reset token from the response is forwarded with the email to the reset page.
        eventBus.post(GotoForgotPasswordPageEvent(email!!, response.token!!))
    }
}
