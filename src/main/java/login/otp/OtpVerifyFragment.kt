/*
 * Shows the OTP entry screen for phone-number login. It reads the phone number, auth ID and
 * authentication callbacks from its arguments, masks the number, and runs a countdown during which
 * a full six-character code can be submitted. Continue writes the code into the callbacks and asks
 * LoginOtpPresenter to authenticate; once the countdown ends, the resend link asks for a new code,
 * whose auth ID and callbacks replace the stored ones and restart the countdown. On success the
 * profile goes into two preference stores, analytics user properties are set and an event is
 * posted.
 */
package login.otp

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import app.chat.ChatSessionHelper
import app.events.ProfileSyncedEvent
import events.UserRegisteredEvent
import network.StoreAvailability
import app.common.toast.ToastHelper
import org.greenrobot.eventbus.EventBus

import com.peldavik.chat.R

import id.co.obrolia.AppApplication
import id.co.obrolia.R as AppR
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.constants.ToastType
import id.co.obrolia.domain.model.entity.authentication.callback.AuthenticationCallbackIOData
import id.co.obrolia.domain.model.entity.authentication.callback.phone_number.PhoneNumberAuthCallbackData
import id.co.obrolia.domain.model.entity.authentication.login.LoginData
import id.co.obrolia.domain.model.entity.profile.ProfileCiamData
import id.co.obrolia.domain.model.entity.profile.ProfileData
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.DateFormatter
import id.co.obrolia.helper.view.PhoneNumberOperatorDetector
import id.co.obrolia.model.profile.GetProfileData
import kotlinx.android.synthetic.main.fragment_v3_verify_otp_login_register.*

import java.util.Date

import javax.inject.Inject

class OtpVerifyFragment : BaseFragment(), LoginOtpView {

    @Inject
    lateinit var presenter: LoginOtpPresenter

    private var timer: CountDownTimer? = null
    /**
     * True from the first tick until onFinish; the text watcher reads it to decide whether
     * Continue may be enabled.
     */
    private var countingDown = false

    private var phoneNumber: String? = null
    private var authId: String? = null

    /**
     * Replaced after each successful resend and filled in place with the OTP by submitOtp.
     */
    private var callbacks: List<AuthenticationCallbackIOData>? = null

    /**
     * Both stores are looked up in property initializers, so the application component must exist
     * before the fragment is constructed.
     */
    private val sessionStore = AppApplication.getAppComponent().getAuth0Preference()

    private val settingsStore = AppApplication.getAppComponent().getAppPreference()

    companion object Factory {

        // Packs the three values under the keys that readArguments reads back; the callbacks are
        // copied into an ArrayList because that is the list type putParcelableArrayList accepts.
        fun createInstance(
            phoneNumber: String,
            authID: String,
            callbacks: List<AuthenticationCallbackIOData>
        ): OtpVerifyFragment {
            return OtpVerifyFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_phone_number", phoneNumber)
                    putString("extra_auth_id", authID)
                    putParcelableArrayList("extra_callbacks", ArrayList(callbacks))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs before anything touches presenter, and arguments are read before masking
        // and before any click can call the presenter; the watcher is installed before the first
        // countdown starts.
        AppApplication.getAppComponent().inject(this)
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        initPresenter()
        maskPhoneNumber()
        setupOtpView()
        startCountdown()
        initComponentClick()
    }

    override fun onDestroyView() {
        // Stopping the timer first keeps tick and finish callbacks from touching views that are
        // being destroyed.
        timer?.cancel()
        presenter.doDetachView()
        super.onDestroyView()
    }

    override fun getContentViewResource(): Int {
        return AppR.layout.fragment_v3_verify_otp_login_register
    }

    /**
     * Used by the resend request; it toggles the host activity's loading view directly, so the
     * host must be a BaseActivity or the cast throws.
     */
    override fun setLoadingVisible(isLoading: Boolean) {
        setOnProcess(isLoading)
        (activity as BaseActivity).toggleLoadingView(isLoading)
    }

    /**
     * Used by the authenticate request; calling super.onLoading bypasses the override below, so
     * the base class's loading handling runs instead of the activity toggle.
     */
    override fun setLoading(isLoading: Boolean) {
        setOnProcess(isLoading)
        super.onLoading(isLoading)
    }

    override fun onLoading(isLoading: Boolean) {
        (activity as BaseActivity).toggleLoadingView(isLoading)
    }

    private fun initPresenter() {
        presenter.doAttachView(this)
    }

    /**
     * Resend failures without a message end here: the toast is followed by a back press that
     * leaves the screen.
     */
    override fun onGenericError() {
        ToastHelper.showToast(activity, ToastType.ERROR, ContentHelper.getTranslation("try_again_later"))
        activity?.onBackPressed()
    }

    /**
     * Login failures only show a toast, so the user stays on the screen and can try again.
     */
    override fun showGenericFailure() {
        ToastHelper.showToast(activity, ToastType.ERROR, ContentHelper.getTranslation("login_phone_number_message_process_failure_try_again_later"))
    }

    override fun showErrorMessage(message: String) {
        ToastHelper.showToast(activity, ToastType.ERROR, message)
    }

    override fun onErrorAndExit(message: String) {
        ToastHelper.showToast(activity, ToastType.ERROR, message)
        activity?.onBackPressed()
    }

    /**
     * The next submit must use the new auth ID and callbacks; clearing the text fires the watcher,
     * which disables Continue, and the countdown starts again.
     */
    override fun onAuthCallbackReceived(data: PhoneNumberAuthCallbackData) {
        authId = data.authId
        callbacks = data.callbacks
        otpView.setText("")
        startCountdown()
    }

    /**
     * Both success paths store the profile and, when present, the account data; only registration
     * also authenticates chat, and each path posts a different event.
     */
    override fun onLoginSuccess(data: LoginData) {
        saveProfile(data.profile)
        data.profile.ciamData?.run { saveProfileCiam(this) }
        trackLoginAnalytics(false, data)
        EventBus.getDefault().post(ProfileSyncedEvent())
    }

    override fun onRegisterSuccess(data: LoginData) {
        saveProfile(data.profile)
        data.profile.ciamData?.run { saveProfileCiam(this) }
        trackLoginAnalytics(true, data)
        ChatSessionHelper.authenticateChat()
        EventBus.getDefault().post(UserRegisteredEvent())
    }

    /**
     * Replaces characters 4 to 9 inclusive with '*', so "081234567890" becomes "0812******90". The
     * number needs at least ten characters or the indexing throws; a null number leaves the label
     * unchanged.
     */
    private fun maskPhoneNumber() {
        phoneNumber?.run {
            val maskedPhone = this.toCharArray()
            for (i in 4..9) {
                maskedPhone[i] = '*'
            }

            tvAccount.text = String(maskedPhone)
        }
    }

    /**
     * A missing key leaves its field null, and the later submit and resend calls force-unwrap
     * these fields.
     */
    private fun readArguments() {
        arguments?.run {
            phoneNumber = getString("extra_phone_number")
            authId = getString("extra_auth_id")
            callbacks = getParcelableArrayList("extra_callbacks")
        }
    }

    private fun initComponentClick() {
        btnContinue.setOnClickListener { onContinueClicked(it) }
        txtResendCode.setOnClickListener { onResendClicked(it) }
    }

    private fun onContinueClicked(it: View) {
        this.setOnProcess(true)
        val otp = otpView.text.toString()
        submitOtp(otp)
    }

    /**
     * Reachable only after a countdown has finished, since the resend link is hidden while the
     * timer runs.
     */
    private fun onResendClicked(it: View) {
        this.setOnProcess(true)
        presenter.resendOtp(
            phoneNumber!!,
            authId!!
        )
    }

    private fun setupOtpView() {
        // The watcher compares the text length against itemCount, so this value sets the required
        // code length.
        otpView.itemCount = 6
        otpView.itemWidth = requireContext().resources.getDimensionPixelSize(R.dimen._32sdp)

        otpView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Continue is enabled only when every cell is filled and the countdown is still
                // running: five characters, or six after expiry, keep it disabled. The check runs
                // only on text changes, so expiry disables the button through onFinish instead.
                when {
                    s!!.length < otpView.itemCount -> {
                        setContinueEnabled(false)
                    }
                    countingDown -> {
                        setContinueEnabled(true)
                    }
                    else -> {
                        setContinueEnabled(false)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun startCountdown() {
        // Cancelling any earlier timer keeps a resend from leaving two timers updating the same
        // label.
        timer?.cancel()

        tvCodeExpiryCountdown.visibility = View.VISIBLE
        txtResendCode.visibility = View.GONE

        // The duration comes from BaseConfig in milliseconds with one-second ticks, and each tick
        // formats the remaining time as minutes and seconds.
        timer = object : CountDownTimer(BaseConfig.timerResendOTP().toLong(), 1000) {
            override fun onFinish() {

                // Writes a zero remaining time to the label before hiding it; ending the countdown
                // also disables Continue and reveals the resend link.
                tvCodeExpiryCountdown.text = String.format(
                    getString(AppR.string.login_label_code_wilL_expire_in),
                    DateFormatter.formatMinutesSeconds(Date(0L))
                )

                countingDown = false

                tvCodeExpiryCountdown.visibility = View.GONE
                txtResendCode.visibility = View.VISIBLE

                setContinueEnabled(false)

                timer?.cancel()
            }

            override fun onTick(millisUntilFinished: Long) {

                tvCodeExpiryCountdown.text = String.format(
                    getString(AppR.string.login_label_code_wilL_expire_in),
                    DateFormatter.formatMinutesSeconds(Date(millisUntilFinished))
                )

                countingDown = true
            }

        }.start()
    }

    private fun saveProfileCiam(data: ProfileCiamData){

        // Both the value from getOldUidOrId and the plain ID are stored, as user ID and CIAM ID.
        settingsStore.setUserId(data.getOldUidOrId())
        settingsStore.setCiamId(data.id)
        settingsStore.setUserRole(data.roleName)
        settingsStore.setCommunityAdmin(data.isCommunityAdmin)
        settingsStore.setFirstTimeLogin(data.isFirstTimeLogin)

    }

    private fun saveProfile(data: ProfileData) {

        // Copies the returned profile field by field into the stored shape; shortBio is stored as
        // aboutMe.
        var getProfileData = GetProfileData()
        getProfileData.profilePicture = data.picture
        getProfileData.userName = data.username
        getProfileData.fullName = data.fullname
        getProfileData.country = data.country
        getProfileData.city = data.city
        getProfileData.postalCode = data.postalCode
        getProfileData.aboutMe = data.shortBio
        getProfileData.email = data.email
        getProfileData.phoneNumber = data.phoneNumber
        getProfileData.progress = data.progress
        getProfileData.dgId = data.dgId


        sessionStore.saveProfile(getProfileData)
    }

    private fun trackLoginAnalytics(isRegister: Boolean, data: LoginData) {
        // At most one analytics backend gets user properties: Google services first, otherwise
        // Huawei, neither if both are missing. The login_success event is logged in every case,
        // card_type comes from the operator detected for the stored number, and new_user is "true"
        // for registration.
        if (StoreAvailability.isGmsAvailable) {
            firebase.analytics.setUserProperty(
                "userId",
                data.profile.ciamData?.id
            )
            firebase.analytics.setUserProperty("user_type", "MSISDN")
            firebase.analytics.setUserProperty("card_type", PhoneNumberOperatorDetector.detectOperator(phoneNumber).value)
            firebase.analytics.setUserProperty("login_method", "MSISDN")
            firebase.analytics.setUserProperty("new_user", isRegister.toString())
        } else if (StoreAvailability.isHuaweiAvailable) {
            initHuaweiAnalytic()
            hmsDataSource.run{
                analytics.setUserProfile(
                    "userId",
                    data.profile.ciamData?.id
                )
                analytics.setUserProfile("user_type", "MSISDN")
                analytics.setUserProfile("card_type", PhoneNumberOperatorDetector.detectOperator(phoneNumber).value)
                analytics.setUserProfile("login_method", "MSISDN")
                analytics.setUserProfile("new_user", isRegister.toString())
            }
        }
        addLogEvent(null, "login_success", null)
    }

    private fun submitOtp(otp: String) {

        // Put the entered OTP into the input matching the "One Time Password" output
        val inputValues = callbacks?.map {
            // If no output carries that label, indexOfFirst returns -1 and the indexing throws;
            // callbacks of other types pass through unchanged. The objects are changed in place,
            // so the mapped list holds the same instances.
            if (it.type == "PasswordCallback") {
                val input = it.input!!
                val targetIndex = it.output!!.indexOfFirst {
                    it.value == "One Time Password"
                }

                input[targetIndex].value = otp
            }
            return@map it
        }

        presenter.authenticate(
            phoneNumber!!,
            authId!!,
            inputValues!!
        )

    }

    /**
     * The disabled state is shown at 30% opacity.
     */
    private fun setContinueEnabled(isEnabled: Boolean) {
        btnContinue.isEnabled = isEnabled
        if (isEnabled) {
            btnContinue.alpha = 1f
        } else {
            btnContinue.alpha = 0.3f
        }
    }

}
