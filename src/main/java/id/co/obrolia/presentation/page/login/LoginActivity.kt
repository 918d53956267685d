/*
 * Runs the sign-in and sign-up screen: the pages of the flow are fragments swapped into
 * frameContent in response to event-bus events, and the injected presenter performs the requests
 * and reports back through the LoginView methods. Social sign-in opens an external auth page, and
 * the redirect comes back through onNewIntent or the launcher result, where its query parameters
 * become a presenter call. The authInProgress flag is shared by these paths: it blocks Back and
 * duplicate redirects until a success or error callback clears it. On success the profile is
 * cached and analytics recorded, then a posted event leads to the next screen, which gotoHomePage
 * picks from the launching intent's extras.
 */
package id.co.obrolia.presentation.page.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import app.common.toast.ToastHelper
import app.chat.ChatSessionHelper
import events.BackPressEvent
import app.events.EmailEvent
import app.events.EmailVerificationEvent
import events.ForceUsernameEvent
import app.events.GotoForgotPasswordEnterPasswordPageEvent
import app.events.GotoForgotPasswordPageEvent
import events.LoginEmailInputDoneEvent
import app.events.LoginEmptyMarker
import app.events.LoginPhoneNumberOtpSentEvent
import app.events.LoginPlaceholder
import app.events.LoginPresenter
import app.events.LoginView
import events.LoginWithPhoneNumberEvent
import app.events.OnProcessChangeEvent
import app.events.PrivacyPolicyEvent
import app.events.ProfileSyncedEvent
import app.events.RegisterPasswordEvent
import events.RegisterPersonalizationEvent
import app.events.SocialMediaAuthCallbackEvent
import app.forgotpassword.EnterPasswordFragment
import app.forgotpassword.VerifyOtpFragment
import app.login.LandingLoginFragment
import app.preference.AppPreference
import app.preference.Auth0Preference
import app.register.RegisterCreatePasswordFragment
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.app.misc.ChatRoomParcel
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.NavigationType
import id.co.obrolia.constants.NavigationV3Type
import id.co.obrolia.constants.SocmedType
import id.co.obrolia.constants.ToastType
import id.co.obrolia.domain.model.entity.authentication.callback.social_media.SocialMediaAuthCallbackData
import id.co.obrolia.domain.model.entity.authentication.login.LoginData
import id.co.obrolia.domain.model.entity.profile.ProfileCiamData
import id.co.obrolia.domain.model.entity.profile.ProfileData
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.model.profile.GetProfileData
import id.co.obrolia.page.MainV3Activity
import id.co.obrolia.page.force_username_v3.ForceUsernameActivity
import id.co.obrolia.page.personalized_game_v3.PersonalizationActivity
import id.co.obrolia.page.profile.login.activity.LoginWebActivity
import java.util.Locale
import javax.inject.Inject
import login.EnterPasswordFragment as LoginEnterPasswordFragment
import login.LoginRegisterFragment
import login.otp.OtpVerifyFragment
import login.otp.PhoneLoginFragment
import navigation.route.PageRoute
import network.StoreAvailability
import verifyotp.VerifyOtpFragment as RegisterVerifyOtpFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LoginActivity : BaseActivity(), LoginView {

    companion object {

        /**
         * The intent carries no extras, so a login started this way ends in gotoHomePage's last
         * branch and opens the main screen.
         */
        fun createIntent(from: Activity): Intent {
            return Intent(from, LoginActivity::class.java)
        }
    }

    @Inject
    lateinit var presenter: LoginPresenter

    private var socmedType: SocmedType? = null
    private var authCallbackData: SocialMediaAuthCallbackData? = null
    /**
     * Set while a request runs and cleared by every success or error callback; onBackPressed and
     * onNewIntent both read it.
     */
    private var authInProgress: Boolean = false

    /**
     * Filled from the launching intent in readChatRoomExtras and passed to the chat launch after
     * login; stays null when the extra is absent.
     */
    private var chatRoom: ChatRoomParcel? = null

    private val profileCache: Auth0Preference = AppApplication.getAppComponent().getAuth0Preference()
    private val sessionPreference: AppPreference = AppApplication.getAppComponent().getAppPreference()
    /**
     * Default kept when the payload extra is missing; onSuccessTrackUserLogin maps it to a launch
     * type.
     */
    private var chatRoomPayload: String = "chat_room"


    //activityResult
    private var loginLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
            ) { result ->
                onAuthResult(result)
            }

    /**
     * Pops the fragment stack directly, without the authInProgress check that onBackPressed
     * applies.
     */
    @Subscribe
    fun onBackPressEvent(event: BackPressEvent) {
        popBackStack()
    }

    @Subscribe
    fun onLogInWithEmailInputEmailDone(event: LoginEmailInputDoneEvent) {
        changeFragmentBackStacks(
                LoginEnterPasswordFragment.newInstance(event.email),
                R.id.frameContent
        )
    }

    @Subscribe
    fun onProcessChangeEvent(event: OnProcessChangeEvent) {
        // Fragments report request state through this event, so Back and redirect handling also
        // wait for requests they start.
        authInProgress = event.inOnProcess
    }

    @Subscribe
    fun onLogInWithEmail(event: EmailEvent) {
        changeFragmentBackStacks(
                LoginRegisterFragment(),
                R.id.frameContent
        )
    }

    @Subscribe
    fun onLogInWithPhoneNumber(event: LoginWithPhoneNumberEvent) {
        changeFragmentBackStacks(PhoneLoginFragment(), R.id.frameContent)
    }

    @Subscribe
    fun onLoginPhoneNumberOtpSent(event: LoginPhoneNumberOtpSentEvent) {
        changeFragmentBackStacks(OtpVerifyFragment.createInstance(event.phoneNumber, event.authID, event.callbackList), R.id.frameContent)
    }

    /**
     * Remembers the callback data and the provider before opening the page, because
     * handleAuthCallback later needs both authId and socmedType to build the presenter call.
     */
    @Subscribe
    fun onLogInWithSocialMedia(event: SocialMediaAuthCallbackEvent) {
        authCallbackData = event.data
        // Upper-cased with Locale.ROOT so that, for example, "google" maps to GOOGLE on any device
        // locale; valueOf throws for a name with no matching constant.
        socmedType =
                SocmedType.valueOf(event.data.socialMediaName.uppercase(Locale.ROOT))

        launchAuthPage(event.data.authUrl)
    }

    // Handles the OAuth redirect that comes back into the app
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The flag is set before handling, so a second redirect that arrives while the first is
        // being processed is ignored.
        if (intent?.data != null && !authInProgress && intent.data.toString().contains("callback-apps")) {
            authInProgress = true
            handleAuthIntent(intent)
        }
    }

    // Back is ignored while an auth request is in progress
    override fun onBackPressed() {
        if (!authInProgress) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the presenter exists by the time attachPresenter is called at
        // the end of this method.
        AppApplication.getAppComponent().inject(this)
        super.onCreate(savedInstanceState)

        window.setBackgroundDrawableResource(R.drawable.bg_login_register_overlay)
        setEventBusEnabled(true)

        readChatRoomExtras()
        initToolbar()
        // The landing fragment is the root page; the event handlers below push further pages on
        // top of it in the same container.
        initFragment(LandingLoginFragment(), R.id.frameContent)
        attachPresenter()
    }

    override fun onDestroy() {
        // The loading dialog is dismissed and the presenter detached before the base teardown, so
        // no later presenter callback reaches a destroyed view.
        dismissLoadingDialog()
        presenter.doDetachView()
        super.onDestroy()
    }

    private fun attachPresenter() {
        presenter.doAttachView(this)
    }

    override fun getContentViewResource(): Int {
        return R.layout.activity_v3_login
    }

    /**
     * Twitter-style callbacks carry oauth_token and oauth_verifier, Google and Facebook carry code
     * and state; each set goes to the same presenter method as named arguments. The non-null
     * assertions rely on onLogInWithSocialMedia having set both fields earlier.
     */
    private fun handleAuthCallback(uri: Uri) {
        when (socmedType) {
            SocmedType.TWITTER -> {
                val oauthToken = uri.getQueryParameter("oauth_token")
                val oauthVerifier = uri.getQueryParameter("oauth_verifier")

                presenter.logInWithSocialMedia(
                        socmedType!!,
                        authCallbackData!!.authId,
                        sessionPreference.deviceUuid,
                        oauthToken = oauthToken,
                        oauthVerifier = oauthVerifier,
                )
            }
            SocmedType.GOOGLE, SocmedType.FACEBOOK -> {
                val code = uri.getQueryParameter("code")
                val state = uri.getQueryParameter("state")

                presenter.logInWithSocialMedia(
                        socmedType!!,
                        authCallbackData!!.authId,
                        sessionPreference.deviceUuid,
                        code = code,
                        state = state,
                )
            }
            else -> {
                // Any other provider, or none, clears the flag so the user can start again, and
                // shows the generic failure message.
                authInProgress = false
                ToastHelper.showToast(
                        this,
                        ToastType.ERROR, ContentHelper.getTranslation("login_message_process_failure_try_again_later")
                )
            }
        }
    }

    /**
     * Both extras are optional; missing ones keep the field defaults.
     */
    private fun readChatRoomExtras() {
        intent?.getStringExtra("id.co.obrolia.extra_payload_chat_room")?.apply {
            chatRoomPayload = this
        }

        intent?.getParcelableExtra<ChatRoomParcel>("id.co.obrolia.extra_chat_room")
                ?.apply {
                    chatRoom = this
                }
    }

    private fun onAuthResult(result: ActivityResult?) {
        // Cancelled or failed web logins return another result code and are dropped here without a
        // message.
        if (result?.resultCode == RESULT_OK) {
            handleAuthIntent(result.data)
        }
    }

    /**
     * An explicit callback extra takes precedence over the intent's data URI; an intent with
     * neither goes to onFailure. A null intent does nothing.
     */
    private fun handleAuthIntent(intent: Intent?) {
        intent?.run {
            if (intent.hasExtra("id.co.obrolia.extra_auth_callback")) {
                val callbackUri =
                        Uri.parse(intent.getStringExtra("id.co.obrolia.extra_auth_callback"))
                handleAuthCallback(callbackUri)
            } else if (intent.data != null) {
                handleAuthCallback(intent.data!!)
            } else {
                onFailure("")
            }
        }
    }

    /**
     * Opens the provider page either in a Custom Tab, whose redirect returns through onNewIntent,
     * or in LoginWebActivity through loginLauncher, whose result returns through onAuthResult. For
     * Google, "&prompt=select_account" is appended to the URL in both paths, so the URL is
     * expected to already contain a query string.
     */
    private fun launchAuthPage(authUrl: String) {
        if ("PRODUCTION".equals("PRODUCTION", true)) {
            val builder = CustomTabsIntent.Builder()
            val customTabsIntent = builder.build()
            when (socmedType) {
                SocmedType.GOOGLE -> customTabsIntent.launchUrl(
                        this,
                        Uri.parse("${authUrl}&prompt=select_account")
                )
                else -> customTabsIntent.launchUrl(this, Uri.parse(authUrl))
            }
        } else {
            val intentWeb = Intent(this@LoginActivity, LoginWebActivity::class.java)
            when (socmedType) {
                SocmedType.GOOGLE -> intentWeb.putExtra(
                        "id.co.obrolia.extra_auth_url",
                        "${authUrl}&prompt=select_account"
                )
                else -> intentWeb.putExtra("id.co.obrolia.extra_auth_url", authUrl)
            }
            loginLauncher.launch(intentWeb)
        }
    }

    /**
     * Clears the flag, stores the profile and CIAM data, records the login as a returning user,
     * then posts ProfileSyncedEvent, which gotoHomePage handles to leave this screen.
     */
    override fun showLoginSuccess(data: LoginData) {
        authInProgress = false
        cacheProfile(data.profile)
        data.profile.ciamData?.apply {
            saveCiamProfile(this)
        }
        trackLoginAnalytics(false, data)
        EventBus.getDefault().post(ProfileSyncedEvent())
    }

    override fun showError(message: String) {
        // An empty message is treated as the generic failure; both branches clear authInProgress.
        if (message.isEmpty()) {
            showGeneralError()
        } else {
            authInProgress = false
            ToastHelper.showToast(this, ToastType.ERROR, message)
        }
    }

    override fun showProgress(isLoading: Boolean) {
        super.onLoading(isLoading)
    }

    override fun showGeneralError() {
        authInProgress = false
        ToastHelper.showToast(
                this,
                ToastType.ERROR,
                ContentHelper.getTranslation("login_message_process_failure_try_again_later")
        )
    }

    /**
     * Same storage steps as a login, but recorded as a new user, and the posted ForceUsernameEvent
     * leads to gotoForceUsernamePage instead of the home routing.
     */
    override fun showRegisterSuccess(data: LoginData) {
        authInProgress = false
        cacheProfile(data.profile)
        data.profile.ciamData?.apply {
            saveCiamProfile(this)
        }
        addLogEvent(null, "register", null)
        trackLoginAnalytics(true, data)
        EventBus.getDefault().post(ForceUsernameEvent())
    }

    /**
     * userId comes from getOldUidOrId while ciamId always holds the new id, so the two can differ.
     */
    private fun saveCiamProfile(data: ProfileCiamData) {
        sessionPreference?.apply {
            userId = data.getOldUidOrId()
            ciamId = data.id
            userRole = data.roleName
            setFirstTimeLogin(data.isFirstTimeLogin)
            isCommunityAdmin = data.isCommunityAdmin

        }
    }

    /**
     * Copies the fields into the cached profile model; note the renamed pairs, picture to
     * profilePicture and shortBio to aboutMe.
     */
    private fun cacheProfile(data: ProfileData) {
        val profile = GetProfileData()

        profile.profilePicture = data.picture
        profile.userName = data.username
        profile.fullName = data.fullname
        profile.country = data.country
        profile.city = data.city
        profile.postalCode = data.postalCode
        profile.aboutMe = data.shortBio
        profile.email = data.email
        profile.phoneNumber = data.phoneNumber
        profile.progress = data.progress
        profile.dgId = data.dgId

        profileCache.saveProfile(profile)
    }

    /**
     * Google services are preferred; Huawei analytics is used only when they are absent, and with
     * neither only the log event is sent. login_method is null when no social login was started in
     * this activity.
     */
    private fun trackLoginAnalytics(isNewUser: Boolean, data: LoginData) {
        if (StoreAvailability.isGmsAvailable) {
            firebase.analytics.setUserProperty("userId", data.profile.ciamData?.id)
            firebase.analytics.setUserProperty("login_method", socmedType?.value)
            firebase.analytics.setUserProperty("new_user", isNewUser.toString())
        } else if (StoreAvailability.isHuaweiAvailable) {
            initHuaweiAnalytic()
            hmsDataSource.analytics.setUserProfile("userId", data.profile.ciamData?.id)
            hmsDataSource.analytics.setUserProfile("login_method", socmedType?.value)
            hmsDataSource.analytics.setUserProfile("new_user", isNewUser.toString())
        }
        addLogEvent(null, "login_success", null)
    }

    /**
     * The toolbar starts in the login style; applyDefaultBackground switches icon and background
     * together to the other style.
     */
    private fun initToolbar() {
        showNavigationBackButton()
        hideTitleActionBar()
        applyLoginBackground()
    }

    fun applyLoginBackground() {
        changeNavigationBackButtonIcon(R.drawable.ic_close_white_thin_24dp)
        window.setBackgroundDrawableResource(R.drawable.bg_login_register_overlay)
    }

    fun applyDefaultBackground() {
        changeNavigationBackButtonIcon(R.drawable.ic_arrow_back_white_18dp)
        window.setBackgroundDrawableResource(R.drawable.bg_default_dg_black_overlay)
    }

    /**
     * Launches the chat module with the mapped type and the chat room from the extras; on success
     * it routes to the account page.
     */
    @Subscribe
    fun onSuccessTrackUserLogin() {
        var statusOrderChat = chatRoomPayload
        run {
            // Only known statuses pass through. A missing payload extra keeps "chat_room", and an
            // unknown value becomes "".
            statusOrderChat = when (statusOrderChat) {
                "join_link" -> "join_link"
                "join_room" -> "join_room"
                "create_room" -> "create_room"
                "chat_room" -> "chat_room"
                else -> ""
            }
        }

        PeldavikApplication.launch(
                type = statusOrderChat,
                chatRoomData = chatRoom,
                listener = object : PeldavikApplication.AuthListener {
                    override fun onSuccess() {
                        EventBus.getDefault().post(PageRoute(NavigationType.ACCOUNT))
                    }

                    override fun onError(throwable: Throwable) {
                        // nothing needed
                    }

                })
    }

    @Subscribe
    fun gotoRegisterEmailVerifyFragment(event: RegisterPasswordEvent) {
        changeFragmentBackStacks(
                RegisterVerifyOtpFragment.newInstance(event.email, event.password, event.authId),
                R.id.frameContent
        )
    }

    @Subscribe
    fun gotoRegisterPersonalizationPage(event: RegisterPersonalizationEvent) {
        startActivity(Intent(this, PersonalizationActivity::class.java))
        // Finishing removes the login screen from the back stack once the user moves to
        // personalization.
        finish()
    }

    @Subscribe
    fun gotoRegisterCreatePasswordFragment(event: EmailVerificationEvent) {
        changeFragmentBackStacks(
                RegisterCreatePasswordFragment.createInstance(event.email),
                R.id.frameContent
        )
    }

    @Subscribe
    fun gotoForceUsernamePage(event: ForceUsernameEvent) {
        startActivity(Intent(this, ForceUsernameActivity::class.java))
        finish()
    }

    /**
     * The current top entry is popped before pushing the new page, so Back from the password page
     * does not return to the page that was on top.
     */
    @Subscribe
    fun gotoForgotPasswordEnterPasswordPage(event: GotoForgotPasswordEnterPasswordPageEvent) {
        popBackStack()

        changeFragmentBackStacks(
                EnterPasswordFragment.newInstance(event.email, event.token),
                R.id.frameContent
        )
    }

    @Subscribe
    fun gotoForgotPasswordPage(event: GotoForgotPasswordPageEvent) {
        changeFragmentBackStacks(
                VerifyOtpFragment.create(event.email, event.token),
                R.id.frameContent
        )
    }

    @Subscribe
    fun gotoTNCPage(event: LoginPlaceholder) {
        // English adds "/en" to the path; every other language code uses the base path.
        val languageLocaleUrl = if (sessionPreference.languageCode == "en") "/en" else ""
        startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/about-us/tnc${languageLocaleUrl}"))
        )
    }

    @Subscribe
    fun gotoPrivacyPolicyPage(event: PrivacyPolicyEvent) {
        val languageLocaleUrl = if (sessionPreference.languageCode == "en") "/en" else ""
        startActivity(
                Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://portal.example/about-us/privacy${languageLocaleUrl}")
                )
        )
    }

    /**
     * Chat is marked ready, then the launching intent's extras are checked in a fixed order and
     * the first match wins; for example, an intent with both the leaderboard and chat room extras
     * takes the leaderboard branch.
     */
    @Subscribe
    fun gotoHomePage(event: ProfileSyncedEvent) {

        ChatSessionHelper.setChatReady()

        if (intent != null && intent.hasExtra("id.co.obrolia.extra_go_to_create_tournament")) {
            val returnIntent = Intent()
            returnIntent.putExtra("id.co.obrolia.extra_go_to_create_tournament", true)
            setResult(RESULT_OK, returnIntent)
            finish()
        } else if (intent != null && intent.hasExtra("id.co.obrolia.extra_go_to_game_feed_detail")) {
            setResult(RESULT_OK)
            finish()
        } else if (intent != null && intent.hasExtra("id.co.obrolia.extra_go_to_leaderboard")) {
            val returnIntent = Intent()
            returnIntent.putExtra("id.co.obrolia.extra_go_to_leaderboard", true)
            setResult(RESULT_OK, returnIntent)
            finish()
        } else if ((intent != null && intent.hasExtra("id.co.obrolia.extra_go_to_post_feed")) || (intent != null && intent.hasExtra(
                        "id.co.obrolia.extra_go_to_friend_profile"
                ))
        ) {
            // This local shadows the activity's intent, so getIntent() is used below to read the
            // original.
            val intent = Intent()
            getIntent()?.apply {
                getStringExtra("extra_from_post_feed")?.apply {
                    intent.putExtra("extra_from_post_feed", this)
                }
            }
            setResult(RESULT_OK, intent)
            finish()
        } else if (intent != null && intent.hasExtra("id.co.obrolia.extra_back_to_previous")) {
            setResult(RESULT_OK)
            finish()
        } else if (intent != null && intent.hasExtra("id.co.obrolia.extra_go_to_chat_room")) {
            setResult(RESULT_OK)
            // The chat launch is started before finish so it runs with this activity as context.
            onSuccessTrackUserLogin()
            finish()
        } else if (getIntent() != null && getIntent().hasExtra("id.co.obrolia.extra_go_to_content_comment")) {
            val returnIntent = Intent()
            returnIntent.putExtra("id.co.obrolia.extra_go_to_content_comment", true)
            // This branch returns result code 214 rather than RESULT_OK, so the caller must check
            // for that code.
            setResult(214, returnIntent)
            finish()
        } else {
            val intent = Intent(this, MainV3Activity::class.java)
            intent.putExtra("main_activity_extra_navigation", NavigationV3Type.HOME)
            // With no routing extra the task is cleared and the main screen starts at HOME, so
            // Back cannot return to login.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }
}
