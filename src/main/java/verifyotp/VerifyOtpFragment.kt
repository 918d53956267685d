/*
 * Drives the email-registration OTP screen. It reads the email, password and token from its
 * arguments and lets the user type a four-digit code. Verifying the code or resending it goes to a
 * VerifyOtpPresenter, which answers through VerifyOtpView. A countdown timer controls the Continue
 * button through the shared countingDown flag, and when the timer ends the resend link replaces
 * the expiry label. A successful resend swaps in the new token, clears the code and restarts the
 * countdown, while a successful verification stores the profile in both preference stores, records
 * analytics and posts a LoginSuccessEvent.
 */
package verifyotp

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import events.LoginSuccessEvent
import app.preference.AppPreference
import app.preference.Auth0Preference
import id.co.obrolia.R.id as ViewIds
import app.common.toast.ToastHelper

import com.peldavik.chat.R

import id.co.obrolia.AppApplication
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.constants.ToastType
import id.co.obrolia.domain.model.entity.authentication.login.LoginData
import id.co.obrolia.domain.model.entity.authentication.otp.RegisterEmailOtpData
import id.co.obrolia.domain.model.entity.profile.ProfileCiamData
import id.co.obrolia.domain.model.entity.profile.ProfileData
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.model.profile.GetProfileData
import id.salt.otpview.OtpView
import network.StoreAvailability

import java.util.Date

import javax.inject.Inject

import org.apache.commons.lang3.StringUtils

class VerifyOtpFragment : BaseFragment(), VerifyOtpView {

    /**
     * Puts the values into the fragment's arguments Bundle, so readArguments gets them back even
     * after the system recreates the fragment.
     */
    companion object Factory {

        private const val EXTRA_EMAIL = "extra_email"

        private const val EXTRA_PASSWORD = "extra_password"
        private const val EXTRA_TOKEN = "extra_token"

        /**
         * token is nullable here, but onVerifyClicked asserts it non-null, so a null token must be
         * replaced by onOtpSent before the user verifies.
         */
        fun newInstance(
            email: String,
            password: String,
            token: String?
        ): VerifyOtpFragment {
            val fragment = VerifyOtpFragment()
            val arguments = Bundle()
            arguments.putString(EXTRA_EMAIL, email)
            arguments.putString(EXTRA_PASSWORD, password)
            arguments.putString(EXTRA_TOKEN, token)
            fragment.arguments = arguments
            return fragment
        }

    }

    /**
     * Injected at the start of onViewCreated; because it is lateinit, any use before that point
     * throws.
     */
    @Inject
    lateinit var presenter: VerifyOtpPresenter
    /**
     * Keeps the running countdown so it can be cancelled when the countdown restarts and in
     * onDestroyView.
     */
    private var timer: CountDownTimer? = null
    /**
     * Set true on each tick and false when the timer finishes; afterTextChanged reads it to decide
     * whether a full code may be submitted.
     */
    private var countingDown = false
    private var email:String? = null
    private var password:String? = null
    /**
     * Token sent along with the OTP. It starts as the argument value and is overwritten by each
     * successful resend.
     */
    private var token:String? = null
    
    /**
     * Both stores are taken from the application component when the fragment object is
     * constructed, not when its view is created.
     */
    private val auth0Preference:Auth0Preference = AppApplication.getAppComponent().getAuth0Preference()
    private val appPreference: AppPreference = AppApplication.getAppComponent().getAppPreference()

    override fun getContentViewResource(): Int = R.layout.fragment_v3_verify_otp_login_register


    /**
     * When the fragment has no arguments, the three fields stay null.
     */
    private fun readArguments() {
        val extra = this.arguments
        if (extra != null) {
            this.email = extra.getString(EXTRA_EMAIL)
            this.password = extra.getString(EXTRA_PASSWORD)
            this.token = extra.getString(EXTRA_TOKEN)
        }
    }


    private fun showEmail() {
        val email = this.email
        if (email != null) requireView().findViewById<TextView>(ViewIds.tvAccount).text = email
    }


    /**
     * Marks the fragment as processing before the request; the presenter then drives setProcessing
     * and either onLoginSuccess or an error toast.
     */
    private fun onVerifyClicked(view: View) {
        super.setOnProcess(true)
        val otpCode = requireView().findViewById<OtpView>(ViewIds.otpView).text.toString()
        presenter.registerEmail(otpCode, token!!)
    }

    /**
     * Resends using the email and password from the arguments. On success the presenter calls
     * onOtpSent, which restarts the countdown.
     */
    private fun onResendClicked(view: View) {
        super.setOnProcess(true)
        presenter.sendRegisterOtp(email!!, password!!)
    }

    private fun initComponentClick() {
        requireView().findViewById<TranslationMaterialButton>(ViewIds.btnContinue).setOnClickListener { onVerifyClicked(it) }
        requireView().findViewById<TranslationTextView>(ViewIds.txtResendCode).setOnClickListener { onResendClicked(it) }
    }

    /**
     * Fixes the code length at four cells, and afterTextChanged treats that count as a complete
     * code.
     */
    private fun setupOtpView() {
        val otpView = requireView().findViewById<OtpView>(ViewIds.otpView)
        otpView.itemCount = 4
        otpView.itemWidth = requireContext().resources.getDimensionPixelSize(R.dimen._42sdp)
        otpView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Continue is enabled only for a complete code entered before the countdown ends
            override fun afterTextChanged(s: Editable?) {
                // Example with itemCount 4: the third digit gives length 3 and disables the
                // button, while the fourth enables it only if countingDown is still true. Clearing
                // the field in onOtpSent lands here with length 0.
                if (s!!.length < requireView().findViewById<OtpView>(ViewIds.otpView).itemCount) {
                    setContinueEnabled(false)
                } else {
                    if (countingDown) {
                        setContinueEnabled(true)
                    } else {
                        setContinueEnabled(false)
                    }
                }
            }
        })
    }

    /**
     * Cancels any previous timer first, so a resend never leaves two timers writing to the same
     * label.
     */
    private fun startCountdown() {
        timer?.cancel()
        requireView().findViewById<TranslationTextView>(ViewIds.tvCodeExpiryCountdown).visibility = View.VISIBLE
        requireView().findViewById<TranslationTextView>(ViewIds.txtResendCode).visibility = View.GONE
        // CountDownTimer reads the configured duration as milliseconds, and the 1000 ms interval
        // updates the label once per second.
        val otpDuration = BaseConfig.timerResendOTP()
        timer = object : CountDownTimer(otpDuration.toLong(), 1000) {
            // Shows zero remaining time, clears countingDown, swaps the expiry label for the
            // resend link and disables Continue even when a full code is entered.
            override fun onFinish() {
                val formatter = String.format(
                    getString(R.string.login_label_code_wilL_expire_in),
                    DateFormatter.formatMinutesSeconds(Date(0)))
                requireView().findViewById<TranslationTextView>(ViewIds.tvCodeExpiryCountdown).text = formatter
                countingDown = false
                requireView().findViewById<TranslationTextView>(ViewIds.tvCodeExpiryCountdown).visibility = View.GONE
                requireView().findViewById<TranslationTextView>(ViewIds.txtResendCode).visibility = View.VISIBLE
                setContinueEnabled(false)
                timer?.cancel()
            }

            // Hands the remaining milliseconds to the formatter as a Date counted from the epoch,
            // and keeps countingDown true for afterTextChanged.
            override fun onTick(millisUntilFinished: Long) {
                val formatter = String.format(
                    getString(R.string.login_label_code_wilL_expire_in),
                    DateFormatter.formatMinutesSeconds(Date(millisUntilFinished)))
                requireView().findViewById<TranslationTextView>(ViewIds.tvCodeExpiryCountdown).text = formatter
                countingDown = true
            }
        }
        timer?.start()
    }

    /**
     * Copies the CIAM identity into AppPreference: userId gets getOldUidOrId, while id goes to
     * ciamId.
     */
    private fun saveProfile(ciamData: ProfileCiamData) {
        appPreference.userId = ciamData.getOldUidOrId()
        appPreference.ciamId = ciamData.id
        appPreference.userRole = ciamData.roleName
        appPreference.setFirstTimeLogin(ciamData.isFirstTimeLogin)
        appPreference.isCommunityAdmin = ciamData.isCommunityAdmin
    }

    /**
     * Maps the login profile into GetProfileData field by field, renaming shortBio to aboutMe, and
     * saves it through Auth0Preference.
     */
    private fun cacheProfile(profile: ProfileData) {
        val profileData = GetProfileData()
        profileData.profilePicture = profile.picture
        profileData.userName = profile.username
        profileData.fullName = profile.fullname
        profileData.country = profile.country
        profileData.city = profile.city
        profileData.postalCode = profile.postalCode
        profileData.aboutMe = profile.shortBio
        profileData.email = profile.email
        profileData.phoneNumber = profile.phoneNumber
        profileData.progress = profile.progress
        profileData.dgId = profile.dgId
        auth0Preference.saveProfile(profileData)
    }

    /**
     * Sets the same three user properties on whichever analytics service is present, checking GMS
     * before Huawei. If neither is present, only the login_success event is logged.
     */
    private fun trackLoginSuccess(isNewUser: Boolean, profile: LoginData) {
        if (StoreAvailability.isGmsAvailable) {
            firebase.analytics.setUserProperty("userId", profile.profile.ciamData?.id)
            firebase.analytics.setUserProperty("login_method", "email")
            firebase.analytics.setUserProperty("new_user", isNewUser.toString())
        } else if (StoreAvailability.isHuaweiAvailable) {
            initHuaweiAnalytic()
            hmsDataSource.analytics.setUserProfile("userId", profile.profile.ciamData?.id)
            hmsDataSource.analytics.setUserProfile("login_method", "email")
            hmsDataSource.analytics.setUserProfile("new_user", isNewUser.toString())
        }
        addLogEvent(null, "login_success", null)
    }

    override fun showErrorMessage(message: String) {
        ToastHelper.showToast(activity, ToastType.ERROR, message)
    }

    override fun showGenericError() {
        ToastHelper.showToast(activity, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"))
    }

    /**
     * setLoading and setProcessing do the same work: the presenter calls the first during OTP
     * resends and the second during code verification.
     */
    override fun setLoading(isLoading: Boolean) {
        super.setOnProcess(isLoading)
        (activity as BaseActivity).toggleLoadingView(isLoading)
    }

    override fun setProcessing(isOnProcess: Boolean) {
        super.setOnProcess(isOnProcess)
        (activity as BaseActivity).toggleLoadingView(isOnProcess)
    }

    /**
     * Requires profile.ciamData to be non-null. The preference setters run before the EventBus
     * post, and isNewUser is always passed as true here.
     */
    override fun onLoginSuccess(data: LoginData) {
        cacheProfile(data.profile)
        val ciamData = data.profile.ciamData
        saveProfile(ciamData!!)
        addLogEvent(null, "register", null)
        trackLoginSuccess(true, data)
        org.greenrobot.eventbus.EventBus.getDefault().post(LoginSuccessEvent())
    }

    /**
     * Shows the same toast as showErrorMessage; the presenter uses this one for verification
     * messages and showErrorMessage for resend messages.
     */
    override fun showServerError(message: String) {
        ToastHelper.showToast(activity, ToastType.ERROR, message)
    }

    override fun showTryAgainLaterError() {
        ToastHelper.showToast(activity, ToastType.ERROR,
            ContentHelper.getTranslation("try_again_later"))
    }

    /**
     * Keeps the new token for the next verification. Clearing the field triggers afterTextChanged,
     * which disables Continue until four digits are typed again.
     */
    override fun onOtpSent(data: RegisterEmailOtpData) {
        this.token = data.token
        requireView().findViewById<OtpView>(ViewIds.otpView).setText("")
        startCountdown()
    }

    /**
     * Clears the processing state, and when the message is null or empty it falls back to the
     * translated try_again_later text.
     */
    override fun onFailure(message: String?) {
        super.setOnProcess(false)
        if (StringUtils.isNotEmpty(message)) {
            ToastHelper.showToast(activity, ToastType.ERROR, message!!)
        } else {
            ToastHelper.showToast(activity, ToastType.ERROR,
                ContentHelper.getTranslation("try_again_later"))
        }
    }

    /**
     * Only toggles the activity's loading view, whereas setLoading also sets the processing state.
     */
    override fun onLoading(isLoading: Boolean) {
        (activity as BaseActivity).toggleLoadingView(isLoading)
    }

    private fun initPresenter() {
        presenter.doAttachView(this)
    }


    /**
     * Dims a disabled button to 30 percent opacity and restores an enabled one to full opacity.
     */
    private fun setContinueEnabled(enabled: Boolean) {
        requireView().findViewById<TranslationMaterialButton>(ViewIds.btnContinue).isEnabled = enabled
        if (enabled) {
            requireView().findViewById<TranslationMaterialButton>(ViewIds.btnContinue).alpha = 1.0f
        } else requireView().findViewById<TranslationMaterialButton>(ViewIds.btnContinue).alpha = 0.3f
    }

    /**
     * Injection must come first because initPresenter uses the lateinit presenter, and arguments
     * are read before showEmail needs them. The countdown starts at once, so the first code's time
     * counts from when the screen appears.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppApplication.getAppComponent().inject(this)
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        initPresenter()
        showEmail()
        setupOtpView()
        startCountdown()
        initComponentClick()
    }


    /**
     * The timer is cancelled before the view goes away because its callbacks call requireView,
     * which throws once the view is destroyed; the presenter is detached after that.
     */
    override fun onDestroyView() {
        timer?.cancel()
        presenter.doDetachView()
        super.onDestroyView()
    }
}
