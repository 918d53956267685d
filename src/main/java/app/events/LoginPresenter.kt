/*
 * Runs social-media login for an attached LoginView. logInWithSocialMedia checks the
 * provider-specific parameters and sends the call either to the Twitter flow or to the general
 * flow. Both flows pass their own request to the shared logInUseCase on a main-dispatcher scope.
 * Both report progress, success and errors through the nullable view, so no view call is made
 * while no view is attached. On success, profile.isNew selects the registration or the login
 * callback and sets the label sent to the success tracker. doDetachView cancels the use case
 * before the base class detaches.
 */
package app.events

import app.profile.usecase.RemoveProfileUseCase
import app.result.Result
import authentication.usecase.LoginAuthenticatingUseCase
import authentication.usecase.LoginSuccessTracker
import authentication.usecase.RemoveAuthenticationTokenUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.constants.SocmedType
import id.co.obrolia.domain.model.entity.authentication.login.LoginData
import id.co.obrolia.domain.model.request.authentication.authenticate.LoginSocialMediaGeneralAuthenticatingRequest
import id.co.obrolia.domain.model.request.authentication.authenticate.LoginSocialMediaTwitterAuthenticatingRequest
import id.co.obrolia.domain.model.request.authentication.login.LoginSuccessTrackingRequest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginPresenter @Inject constructor(
    private val logInUseCase: LoginAuthenticatingUseCase,
    private val removeAuthenticationTokenUseCase: RemoveAuthenticationTokenUseCase,
    private val removeProfileUseCase: RemoveProfileUseCase,
    private val trackLoginSuccessUseCase: LoginSuccessTracker
): BasePresenterImpl<LoginView>(), SocialMediaLoginContract{

    /**
     * Twitter needs both oauthToken and oauthVerifier to be non-null and non-empty. Every other
     * type needs code and state. Otherwise showGeneralError is called and no request is made. For
     * example, TWITTER with oauthToken "x" and a null oauthVerifier ends in showGeneralError.
     */
    override fun logInWithSocialMedia(type: SocmedType, authId: String, deviceId: String, code: String?, state: String?, oauthToken: String?, oauthVerifier: String?) {
        when(type){
            SocmedType.TWITTER ->{
                if(!oauthToken.isNullOrEmpty() && !oauthVerifier.isNullOrEmpty()) {
                    loginWithTwitter(authId, deviceId, oauthToken, oauthVerifier)
                }else{
                    view?.showGeneralError()
                }
            }
            else -> {
                if(!code.isNullOrEmpty() && !state.isNullOrEmpty()){
                    loginWithGeneralSocialMedia(authId, deviceId, type, code, state)
                }else{
                    view?.showGeneralError()
                }
            }
        }
    }

    /**
     * Cancellation comes before super.doDetachView(), while the view is still attached.
     */
    override fun doDetachView() {
        logInUseCase.cancel()
        super.doDetachView()
    }

    /**
     * The provider value is sent in lower case. Both failure callbacks clear the stored token and
     * profile before showing an error.
     */
    fun loginWithGeneralSocialMedia(authId: String, deviceId: String, loginMedia: SocmedType, code: String, state: String){
        // A new scope is built on every call and handed to the use case. The presenter keeps no
        // reference to it, so its only cancellation point here is logInUseCase.cancel().
        val scope = CoroutineScope(Dispatchers.Main)
        logInUseCase.execute(
            scope,
            { inProgress ->
                view?.showProgress(inProgress)
            },
            LoginSocialMediaGeneralAuthenticatingRequest(authId, loginMedia.value.lowercase(), deviceId, code, state),
            { result: Result<LoginData> ->
                if (result is Result.Success) {
                    // Only Result.Success reaches the view. Any other Result variant passed to
                    // this callback is ignored. The same isNew flag also picks "register" or
                    // "login" for tracking.
                    if(result.data.profile.isNew){
                        view?.showRegisterSuccess(result.data)
                    }else {
                        view?.showLoginSuccess(result.data)
                    }
                    // Tracking runs after the view callback and uses the access token from the
                    // same result.
                    trackLoginSuccessUseCase.execute(
                        LoginSuccessTrackingRequest(result.data.authentication.accessToken, if(result.data.profile.isNew) {
                            "register"
                        }else{
                            "login"
                        })
                    )
                }
            },
            { message ->
                removeAuthenticationTokenUseCase.execute()
                // The token is removed first, then the profile, and only then is the message
                // shown.
                removeProfileUseCase.execute()
                view?.showError(message)
            },
            {
                removeAuthenticationTokenUseCase.execute()
                removeProfileUseCase.execute()
                view?.showGeneralError()
            }

        )
    }


    /**
     * The request carries the OAuth token and verifier in place of code and state. Unlike the
     * general flow, its message callback shows the error without clearing the token or profile.
     * The no-argument callback does clear both.
     */
    fun loginWithTwitter(
        authId: String,
        deviceId: String,
        oauthToken: String,
        oauthVerifier: String
    ){
        val scope = CoroutineScope(Dispatchers.Main)
        logInUseCase.execute(
            scope,
            { inProgress ->
                view?.showProgress(inProgress)
            },
            LoginSocialMediaTwitterAuthenticatingRequest(authId, SocmedType.TWITTER.value.lowercase(), deviceId, oauthToken, oauthVerifier),
            { result: Result<LoginData> ->
                if(result is Result.Success){
                    if(result.data.profile.isNew){
                        view?.showRegisterSuccess(result.data)
                    }else {
                        view?.showLoginSuccess(result.data)
                    }
                    trackLoginSuccessUseCase.execute(
                        LoginSuccessTrackingRequest(result.data.authentication.accessToken, if(result.data.profile.isNew) {
                            "register"
                        }else{
                            "login"
                        })
                    )
                }
            },
            { message ->
                view?.showError(message)
            },
            {
                removeAuthenticationTokenUseCase.execute()
                removeProfileUseCase.execute()
                view?.showGeneralError()
            }
        )
    }
}
