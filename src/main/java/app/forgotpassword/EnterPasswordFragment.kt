/*
 * Drives the last screen of a password reset: it checks a new password and its confirmation as
 * they are typed, sends the reset, and then signs the user straight in with the new password.
 * Every network step goes through EnterPasswordPresenter, which answers through one of this
 * fragment's EnterPasswordView methods, and each of those starts the next request. The chain runs
 * reset, login, session submit with an SSO cookie, code exchange, token storage, profile fetch or
 * create, and profile sync. Tokens are written to Auth0Preference, CredentialManager and
 * SecureCredentialsManager, and user ids and roles go to AppPreference.
 */
package app.forgotpassword

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import app.auth3.Auth0DataSource
import app.auth2.OAuthToken
import app.chat.ChatSessionHelper
import app.common.toast.PasswordValidator
import app.common.toast.ToastHelper
import org.greenrobot.eventbus.EventBus
import app.events.ProfileSyncedEvent
import app.preference.Auth0Preference
import app.preference.AppPreference
import id.co.obrolia.R.id as ViewIds
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.jwt.JWT
import com.auth0.android.result.Credentials
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.constants.ToastType
import id.co.obrolia.data.remote.response.auth0_v2.SessionToken
import id.co.obrolia.data.remote.response.profile.AppMetaData
import id.co.obrolia.data.remote.response.profile.ProfileRequest
import id.co.obrolia.helper.custom_view.TranslationEditText
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.extension.convert
import id.co.obrolia.helper.view.CredentialManager
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.model.authentication.AuthenticationData
import id.co.obrolia.model.profile.GetProfileData
import id.co.obrolia.model.profile.SaveProfileData
import id.co.obrolia.model.profile_ciam.ProfileCiamData
import id.co.obrolia.model.session_token.SessionTokenData
import java.util.HashSet
import org.apache.commons.lang3.StringUtils

class EnterPasswordFragment : BaseFragment(), EnterPasswordView {
    private lateinit var presenter: EnterPasswordPresenter
    /**
     * The email and reset token come from the fragment arguments. Both stay null if the arguments
     * are missing, and the !! uses in the reset and login steps then throw.
     */
    private var email: String? = null
    private var token: String? = null

    /**
     * Created only when session tokens arrive, in onSessionTokenLoaded.
     */
    private lateinit var sessionTokenHelper: CredentialManager
    /**
     * These stores are taken from the application component when the fragment is constructed, so
     * the component must exist before then.
     */
    private val authLocalStore: Auth0Preference = AppApplication.getAppComponent().getAuth0Preference()
    private val profileLocalStore: AppPreference = AppApplication.getAppComponent().getAppPreference()
    private val auth0DataSource: Auth0DataSource = AppApplication.getAppComponent().getAuth0DataSource()
    private val secureCredentialsManager: SecureCredentialsManager = auth0DataSource.credentialsManager
    private lateinit var credentials: OAuthToken

    companion object {
        /**
         * Stores the two values that loadArguments reads back, so the keys here must match the
         * keys there.
         */
        fun newInstance(
            email: String,
            token: String
        ): EnterPasswordFragment {
            val fragment = EnterPasswordFragment()
            val args = Bundle()
            args.putString("extra_email_address", email)
            args.putString("extra_token", token)
            fragment.arguments = args
            return fragment
        }

        /**
         * Sends the reset with the argument token and the password field's current text. The
         * password is not checked again here because only the watcher's checks enable the button.
         */
        private fun onContinueClicked(fragment: EnterPasswordFragment, view: View) {
            fragment.presenter.resetPassword(
                fragment.token!!,
                fragment.requireView().findViewById<TranslationEditText>(ViewIds.edtPassword).text.toString()
            )
        }
    }

    private fun loadArguments() {
        arguments?.let {
            email = it.getString("extra_email_address")
            token = it.getString("extra_token")
        }
    }

    override fun getContentViewResource(): Int {
        return R.layout.fragment_v3_forgot_password_enter_password
    }

    /**
     * Arguments must be read before initView shows the email. The presenter must exist before
     * clicks or callbacks can reach it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadArguments()
        initPresenter()
        initView()
        addTextWatchers()
        initComponentClick()
    }

    private fun initComponentClick() {
        requireView().findViewById<TranslationMaterialButton>(ViewIds.btnContinue).setOnClickListener { view: View ->
            onContinueClicked(this, view)
        }
    }

    /**
     * Both fields share this one watcher, so typing in either one checks both the password and the
     * match again.
     */
    private val passwordWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            var isDataEntered = false
            // These checks run in order, and only the first one that fails sets the password
            // error. If the text passes both format checks but is under 8 characters, the earlier
            // error stays as it was.
            if (!PasswordValidator.getInstance()
                    .isValidFormat(requireView().findViewById<TranslationEditText>(ViewIds.edtPassword).text!!)
            ) {
                requireView().findViewById<TextInputLayout>(ViewIds.tilPassword).error =
                    getString(R.string.register_label_wrong_password_format)
            } else if (PasswordValidator.getInstance()
                    .violatesFormat(requireView().findViewById<TranslationEditText>(ViewIds.edtPassword).text!!)
            ) {
                requireView().findViewById<TextInputLayout>(ViewIds.tilPassword).error =
                    getString(R.string.register_label_wrong_password_format)
            } else if (requireView().findViewById<TranslationEditText>(ViewIds.edtPassword).text!!.isNotEmpty()
                && requireView().findViewById<TranslationEditText>(ViewIds.edtPassword).text!!.length >= 8
            ) {
                requireView().findViewById<TextInputLayout>(ViewIds.tilPassword).error = null
            }
            // The two fields are compared as plain strings. A confirmation of abc12345 against a
            // password of abc1234 sets the mismatch error even while the password field shows no
            // error.
            if (requireView().findViewById<TranslationEditText>(ViewIds.edtConfirmationPassword).text.toString() != requireView().findViewById<TranslationEditText>(ViewIds.edtPassword).text.toString()) {
                requireView().findViewById<TextInputLayout>(ViewIds.tilConfirmationPassword).error =
                    getString(R.string.register_label_password_confirmation_doesnt_match)
            } else {
                requireView().findViewById<TextInputLayout>(ViewIds.tilConfirmationPassword).error = null
            }
            // The button turns on only when both layouts show no error. For example, a password
            // that passes with an empty confirmation still leaves it off.
            if (requireView().findViewById<TextInputLayout>(ViewIds.tilPassword).error == null && requireView().findViewById<TextInputLayout>(ViewIds.tilConfirmationPassword).error == null) {
                isDataEntered = true
            }
            setContinueEnabled(isDataEntered)
        }
    }


    private fun addTextWatchers() {
        requireView().findViewById<TranslationEditText>(ViewIds.edtPassword).addTextChangedListener(passwordWatcher)
        requireView().findViewById<TranslationEditText>(ViewIds.edtConfirmationPassword).addTextChangedListener(passwordWatcher)
    }

    /**
     * A disabled button is also dimmed to 30% opacity, so its state can be seen.
     */
    private fun setContinueEnabled(continueEnabled: Boolean) {
        requireView().findViewById<TranslationMaterialButton>(ViewIds.btnContinue).isEnabled = continueEnabled
        if (continueEnabled) {
            requireView().findViewById<TranslationMaterialButton>(ViewIds.btnContinue).alpha = 1f
        } else {
            requireView().findViewById<TranslationMaterialButton>(ViewIds.btnContinue).alpha = 0.3f
        }
    }


    private fun initPresenter() {
        presenter = EnterPasswordPresenter()
        presenter.doAttachView(this)
    }

    /**
     * The presenter is detached before the view is torn down. Its callbacks reach this fragment
     * through view?. calls.
     */
    override fun onDestroyView() {
        presenter.doDetachView()
        super.onDestroyView()
    }

    /**
     * StringUtils.isNotEmpty treats null and the empty string alike, so both fall back to the
     * translated try-again text. A message made only of spaces is shown as it is.
     */
    override fun onFailure(message: String?) {
        if (StringUtils.isNotEmpty(message)) {
            ToastHelper.showToast(activity, ToastType.ERROR, message)
        } else {
            ToastHelper.showToast(
                activity,
                ToastType.ERROR,
                ContentHelper.getTranslation("try_again_later")
            )
        }
    }

    /**
     * The host activity must be a BaseActivity or the cast throws. With no activity attached, the
     * call is skipped.
     */
    override fun onLoading(isLoading: Boolean) {
        if (activity != null) {
            (activity as BaseActivity).toggleLoadingView(isLoading)
        }
    }


    private fun initView() {
        requireView().findViewById<TextView>(ViewIds.tvEmail).text = email
    }


    /**
     * Runs once the reset succeeds. It signs in with the email from the arguments and the new
     * password still in the field.
     */
    override fun onPasswordChanged() {
        presenter.changePasswordWithEmail(
            email!!,
            requireView().findViewById<TranslationEditText>(ViewIds.edtPassword).text.toString()
        )
    }

    /**
     * The token id is saved first, then sent both as an argument and inside the cookie. A null
     * token id throws at the !! after the save.
     */
    override fun onAuthenticated(response: AuthenticationData) {
        authLocalStore.setTokenId(response.tokenId)
        // SSO session cookie sent along with the authorize request
        val ssoCookies = HashSet<String>()
        val cookie = "iPlanetDirectoryPro=" + response.tokenId
        ssoCookies.add(cookie)
        presenter.submitSession(response.tokenId!!, ssoCookies)
    }

    /**
     * An empty profile response means no profile exists yet, so one is created that holds only the
     * email. Either branch ends at proceedAfterProfile; the create path gets there through
     * onProfileSaved.
     */
    override fun onProfileFetched(data: GetProfileData) {
        val isIncomplete = data.isResponseNull
        if (isIncomplete) {
            val profileRequest = ProfileRequest()
            profileRequest.email = email
            presenter.updateProfile(profileRequest)
        } else {
            authLocalStore.saveProfile(data)
            presenter.proceedAfterProfile()
        }
    }

    override fun onProfileSaved(response: SaveProfileData) {
        // The saved profile is converted into the fetched-profile type, so the same saveProfile
        // call serves both paths.
        val data: GetProfileData = response.convert(GetProfileData::class.java)
        authLocalStore.saveProfile(data)
        presenter.proceedAfterProfile()
    }

    /**
     * The location carries the code in its query: with code=abc&state=x, abc is exchanged. Without
     * a code parameter getQueryParameter returns null and the !! throws.
     */
    override fun onAuthCodeReceived(location: String) {
        val uri = Uri.parse(location)
        val code = uri.getQueryParameter("code")
        presenter.exchangeCode(code!!)
    }

    override fun onSessionTokenLoaded(data: SessionTokenData) {
        val token = SessionToken(
            data.accessToken,
            data.refreshToken,
            data.idToken,
            data.tokenType,
            data.scope
        )
        // Tokens are kept in three places: CredentialManager, Auth0Preference and the SDK's
        // SecureCredentialsManager.
        sessionTokenHelper = CredentialManager(requireActivity())
        sessionTokenHelper.saveSession(token)
        // The ID token must be present. Its expiry is copied into data before the Gson round trip,
        // so the resulting OAuthToken carries it.
        val jwt = JWT(data.idToken!!)
        data.expiresAt = jwt.expiresAt
        // Serialising to JSON and back copies every field whose JSON name matches between
        // SessionTokenData and OAuthToken.
        credentials = Gson().fromJson(Gson().toJson(data), OAuthToken::class.java)
        authLocalStore.saveAuthToken(credentials)
        secureCredentialsManager.saveCredentials(Credentials(credentials.idToken, credentials.accessToken, credentials.tokenType, credentials.refreshToken, credentials.expiresAt, credentials.scope))
        // The token's subject claim is stored as the id-token claim.
        authLocalStore.setIdTokenClaim(jwt.subject)
        // Starts the profile step of the chain, then chat authentication.
        presenter.loadProfile()
        ChatSessionHelper.authenticateChat()
    }

    /**
     * This is the last step of the chain. It stores the profile id as both the user id and the
     * CIAM id, then lets a primary identifier and the matching application entry refine them.
     */
    override fun onProfileCiamLoaded(data: ProfileCiamData) {
        setOnProcess(false)
        profileLocalStore.setUserId(data.profileId)
        profileLocalStore.setCiamId(data.profileId)

        // Sends an event through the presenter before the stored ids are refined.
        presenter.requestIdentifier("")

        // The first primary identifier with an old uid overrides the user id
        if (data.identifiers != null) {
            // Example: identifiers [non-primary with old uid A, primary with empty old uid,
            // primary with old uid B] give user id B. With no such entry, the profile id stays.
            for (item in data.identifiers!!.filterNotNull()) {
                if (item.isPrimary) {
                    if (StringUtils.isNotEmpty(item.oldUidDG)) {
                        profileLocalStore.setUserId(item.oldUidDG)
                        profileLocalStore.setCiamId(data.profileId)
                        break
                    }
                }
            }
        }

        // effectiveApplications must be non-null. Only the first app of type obrolia is used;
        // without one, no ProfileSyncedEvent is posted.
        for (item in data.effectiveApplications!!.filterNotNull()) {
            if (StringUtils.equals(item.appType, "obrolia")) {
                if (item.appMetadata != null) {
                    // appMetadata is a JSON string parsed for the role and the community-admin
                    // flag. Without metadata, these stored values are left untouched.
                    val metadata = Gson().fromJson(item.appMetadata, AppMetaData::class.java)
                    profileLocalStore.setUserRole(metadata.roleObrolia)
                    profileLocalStore.setCommunityAdmin(metadata.isCommunityAdmin)
                }

                profileLocalStore.setFirstTimeLogin(item.firstTimeLogin)
                // Posted after every preference write for this profile.
                EventBus.getDefault().post(ProfileSyncedEvent())
                break
            }
        }
    }




}
