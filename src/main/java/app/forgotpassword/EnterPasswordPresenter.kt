/*
 * Turns the fragment's requests into calls on two interactors and routes their results back to the
 * view. The presenter passes itself to each interactor's constructor, and results arrive as typed
 * model objects in onSuccess, onFailure and onLoading. The object's runtime type picks the single
 * EnterPasswordView method to call. Each request method passes a fresh, empty model of the type
 * handled for that step, and the view starts the next request from its callback.
 */
package app.forgotpassword

import app.auth.AuthInteractor
import app.auth.AuthInteractorCallback
import app.interactor2.BookmarkCallback
import app.interactor2.GameRemoteInteractor
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.response.profile.ProfileRequest
import id.co.obrolia.model.BaseData
import id.co.obrolia.model.authentication.AuthenticationData
import id.co.obrolia.model.base.BaseStringData
import id.co.obrolia.model.error_auth.ErrorAuthData
import id.co.obrolia.model.profile.GetProfileData
import id.co.obrolia.model.profile.SaveProfileData
import id.co.obrolia.model.profile_ciam.ProfileCiamData
import id.co.obrolia.model.session_token.SessionTokenData
import java.util.HashSet

class EnterPasswordPresenter : BasePresenterImpl<EnterPasswordView>(), AuthInteractorCallback, BookmarkCallback {
    private val authRequests = AuthInteractor(this, this)
    private val profileRequests = GameRemoteInteractor(this, this)

    /**
     * Branches are checked from top to bottom and only the first match runs. A type with no branch
     * is ignored. An auth-code response must carry non-null data, or the !! throws.
     */
    override fun onSuccess(response: Any?) {
        when (response) {
            is BaseData -> {
                view?.onPasswordChanged()
            }
            is AuthenticationData -> {
                view?.onAuthenticated(response)
            }
            is BaseStringData -> view?.onAuthCodeReceived(response.data!!)
            is SessionTokenData -> {
                view?.onSessionTokenLoaded(response)
            }
            is GetProfileData -> {
                view?.onProfileFetched(response)
            }
            is SaveProfileData -> view?.onProfileSaved(response)
            is ProfileCiamData -> view?.onProfileCiamLoaded(response)
        }
    }

    /**
     * Only these six types produce an error message. A failure of any other type, such as a
     * profile fetch or save, reaches no view callback.
     */
    override fun onFailure(failureState: Any) {
        when (failureState) {
            is ErrorAuthData -> {
                view?.onFailure(failureState.message)
            }
            is BaseData -> {
                view?.onFailure(failureState.errorMessage)
            }
            is AuthenticationData -> {
                view?.onFailure(failureState.errorMessage)
            }
            is BaseStringData -> {
                view?.onFailure(failureState.errorMessage)
            }
            is SessionTokenData -> {
                view?.onFailure(failureState.errorMessage)
            }
            is ProfileCiamData -> {
                view?.onFailure(failureState.errorMessage)
            }
        }
    }

    /**
     * Only BaseData and ProfileCiamData drive the loading overlay; the other steps show none.
     */
    override fun onLoading(loading: Any?) {
        when (loading) {
            is BaseData -> {
                view?.onLoading(loading.isLoading)
            }
            is ProfileCiamData -> {
                view?.onLoading(loading.isLoading)
            }
        }
    }

    /**
     * Signs in with the new password; the view's next step is onAuthenticated.
     */
    fun changePasswordWithEmail(email: String, password: String) {
        authRequests.login(email, password)
    }

    fun resetPassword(token: String, newPassword: String) {
        authRequests.resetPassword(BaseData(), ErrorAuthData(), token, newPassword)
    }

    /**
     * Client-side failures take the same path as server failures.
     */
    override fun onClientFailure(clientFailureState: Any) {
        onFailure(clientFailureState)
    }

    fun exchangeCode(code: String) {
        profileRequests.fetchSessionToken(SessionTokenData(), code)
    }


    /**
     * The cookie set goes along with the redirect request, and the answer comes back through the
     * BaseStringData branch.
     */
    fun submitSession(tokenId: String, cookies: HashSet<String>) {
        authRequests.authorizeRedirect(BaseStringData(), tokenId, cookies)
    }

    fun loadProfile() {
        profileRequests.fetchProfile(GetProfileData())
    }

    fun updateProfile(profileRequest: ProfileRequest) {
        profileRequests.saveProfileWithImages(SaveProfileData(), profileRequest, null, null)
    }

    fun proceedAfterProfile() {
        authRequests.fetchProfile()
    }

    /**
     * Passes the event string on to the profile interactor unchanged.
     */
    fun requestIdentifier(event: String){
        profileRequests.sendEvent(event)
    }
}
