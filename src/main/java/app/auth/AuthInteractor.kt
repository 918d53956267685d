/*
 * Wraps each authentication network call (session-code redirect, email login, forgot-password
 * request, OTP check, password reset, profile fetch) in the same reactive pattern: subscribe to an
 * authService call, report loading start and end through callback.onLoading, then route the HTTP
 * response to onSuccess or onFailure and any thrown error to onClientFailure. Each subscription is
 * handed to presenter.applyDisposable. The three services are taken from the application component
 * when the interactor is built; session supplies the access token for the profile call and
 * clientInfo the device id for login. Results reach the caller only as model objects built with
 * mapFromResponse, never as return values.
 */
package app.auth

import app.preference.AppPreference
import app.preference.Auth0Preference
import app.auth3.AuthV2Api
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenter
import id.co.obrolia.model.BaseData
import id.co.obrolia.model.authentication.AuthenticationData
import id.co.obrolia.model.base.BaseStringData
import id.co.obrolia.model.error_auth.ErrorAuthData
import id.co.obrolia.model.forgot_password.RequestForgotPasswordData
import id.co.obrolia.model.forgot_password.VerifyOtpForgotPasswordData
import id.co.obrolia.model.profile_ciam.ProfileCiamData

/**
 * Both presenter and callback are held for the interactor's lifetime, and every method reports its
 * outcome only through callback.
 */
class AuthInteractor(private var presenter: BasePresenter, private var callback: AuthInteractorCallback) {

    /**
     * Read once at construction, so the application component must already be available when this
     * class is created.
     */
    private val authService: AuthV2Api = AppApplication.getAppComponent().getAuthV2Api()
    private val session: Auth0Preference = AppApplication.getAppComponent().getAuth0Preference()
    private val clientInfo: AppPreference = AppApplication.getAppComponent().getAppPreference()

    /**
     * The caller's baseStringData carries every result: a 200 with a body yields the Location
     * header value, a 302 yields the response message text, and any other code yields the server
     * status message as an error.
     */
    fun authorizeRedirect(baseStringData: BaseStringData, tokenId: String, cookies: HashSet<String>) {

        presenter.applyDisposable(
            authService.getSessionCode(tokenId, cookies)
                .doOnSubscribe { callback.onLoading(baseStringData.mapFromResponse(isLoading = true)) }
                .doFinally { callback.onLoading(baseStringData.mapFromResponse(isLoading = false)) }
                .subscribe({ response ->
                    if (response.code() == 200 && response.body() != null) {
                        callback.onSuccess(
                            baseStringData.mapFromResponse(
                                response = response.headers()["Location"]
                            )
                        )
                    } else {
                        // A 200 with an empty body also reaches this branch and, not being 302,
                        // ends in onFailure.
                        if (response.code() == 302){
                            callback.onSuccess(baseStringData.mapFromResponse(response = response.message()))
                        }else {
                            callback.onFailure(
                                baseStringData.mapFromResponse(
                                    errorMessage = presenter.getStatusMessage(response.errorBody()?.charStream())?.status?.message
                                )
                            )
                        }
                    }
                }, {
                    // Errors thrown by the stream itself, such as network or parsing failures,
                    // come here instead of onFailure, and the throwable is passed on to the
                    // caller.
                    it.printStackTrace()
                    callback.onClientFailure(baseStringData.mapFromResponse(errorMessage = it.message, exception = it))
                })
        )
    }

    /**
     * Unlike the other methods, this builds a fresh AuthenticationData for each callback, and it
     * sends the device uuid from clientInfo along with the credentials.
     */
    fun login(email : String, password : String) {
        presenter.applyDisposable(
            authService.loginWithEmail(email, password, clientInfo.getDeviceUuid())
                .doOnSubscribe { callback.onLoading(AuthenticationData().mapFromResponse(isLoading = true)) }
                .doOnTerminate {  callback.onLoading(AuthenticationData().mapFromResponse(isLoading = false)) }
                .subscribe({ response ->
                    if (response.code() == 200 && response.body() != null) {
                        callback.onSuccess(
                            AuthenticationData().mapFromResponse(response = response.body())
                        )
                    } else {
                        // doOnTerminate has already sent loading false, so on a failed response
                        // the caller receives it twice.
                        callback.onLoading(AuthenticationData().mapFromResponse(isLoading = false))
                        // Client errors such as 401 are parsed as ErrorAuthData; 5xx codes, other
                        // non-200 codes and a 200 without a body fall to the generic status
                        // message.
                        if (response.code() in 400..499) {
                            callback.onFailure(
                                ErrorAuthData().mapFromResponse(
                                    response = presenter.getErrorAuthResponse(response.errorBody()?.charStream())
                                )
                            )
                        } else {
                            callback.onFailure(
                                AuthenticationData().mapFromResponse(
                                    errorMessage = presenter.getStatusMessage(response.errorBody()?.charStream())?.status?.message
                                )
                            )
                        }
                    }
                }, {
                    it.printStackTrace()
                    callback.onClientFailure(AuthenticationData().mapFromResponse(errorMessage = it.message, exception = it))
                })
        )
    }

    /**
     * The caller supplies both the success model and the ErrorAuthData, so every non-200 response,
     * or a 200 with no body, is parsed as an auth error here rather than as a status message.
     */
    fun requestForgotPassword(requestForgotPasswordData: RequestForgotPasswordData, errorAuthData: ErrorAuthData, email: String) {
        presenter.applyDisposable(
            authService.requestForgotPassword(email)
                .doOnSubscribe { callback.onLoading(requestForgotPasswordData.mapFromResponse(isLoading = true)) }
                .doFinally {  callback.onLoading(requestForgotPasswordData.mapFromResponse(isLoading = false)) }
                .subscribe({ response ->
                    if (response.code() == 200 && response.body() != null) {
                        callback.onSuccess(
                            requestForgotPasswordData.mapFromResponse(response = response.body())
                        )
                    } else {
                        callback.onFailure(
                            errorAuthData.mapFromResponse(
                                response = presenter.getErrorAuthResponse(response.errorBody()?.charStream()))
                        )
                    }
                }, {
                    it.printStackTrace()
                    // This method and verifyOtp pass the error as throwable while the others use
                    // exception, following each model's own mapFromResponse parameters.
                    callback.onClientFailure(requestForgotPasswordData.mapFromResponse(errorMessage = it.message, throwable = it))
                })
        )
    }

    /**
     * Sends the token and new password; on success the body goes in as baseResponse, and the
     * loading end uses doOnTerminate as in login.
     */
    fun resetPassword(baseData: BaseData, errorAuthData: ErrorAuthData, token: String, newPassword: String) {
        presenter.applyDisposable(
            authService.submitNewValueForgotPassword(token, newPassword)
                .doOnSubscribe { callback.onLoading(baseData.mapFromResponse(isLoading = true)) }
                .doOnTerminate { callback.onLoading(baseData.mapFromResponse(isLoading = false)) }
                .subscribe({ response ->
                    if (response.code() == 200 && response.body() != null) {
                        callback.onSuccess(
                            baseData.mapFromResponse(baseResponse = response.body())
                        )
                    } else {
                        callback.onFailure(
                            errorAuthData.mapFromResponse(
                                response = presenter.getErrorAuthResponse(response.errorBody()?.charStream())
                            )
                        )
                    }
                }, {
                    it.printStackTrace()
                    callback.onClientFailure(baseData.mapFromResponse(errorMessage = it.message, exception = it))
                })
        )
    }

    /**
     * Sends the token with the otp; success and failure handling mirror requestForgotPassword.
     */
    fun verifyOtp(verifyOtpForgotPasswordData: VerifyOtpForgotPasswordData, errorAuthData: ErrorAuthData, token: String, otp: String ) {
        presenter.applyDisposable(
            authService.validateForgotPassword(token, otp)
                .doOnSubscribe { callback.onLoading(verifyOtpForgotPasswordData.mapFromResponse(isLoading = true)) }
                .doFinally {  callback.onLoading(verifyOtpForgotPasswordData.mapFromResponse(isLoading = false)) }
                .subscribe({ response ->
                    if (response.code() == 200 && response.body() != null) {
                        callback.onSuccess(
                            verifyOtpForgotPasswordData.mapFromResponse(response = response.body())
                        )
                    } else {
                        callback.onFailure(
                            errorAuthData.mapFromResponse(
                                response = presenter.getErrorAuthResponse(response.errorBody()?.charStream())
                            )
                        )
                    }
                }, {
                    it.printStackTrace()
                    callback.onClientFailure(
                        verifyOtpForgotPasswordData.mapFromResponse(
                            errorMessage = it.message,
                            throwable = it
                        )
                    )
                })
        )

    }

    /**
     * There is no doFinally or doOnTerminate here, so each subscribe lambda sends loading false
     * itself before reporting the result.
     */
    fun fetchProfile() {
        presenter.applyDisposable(
            authService.getProfile("*,identifiers/*,application/*", session.getAccessToken())
                .doOnSubscribe { callback.onLoading(ProfileCiamData().mapFromResponse(isLoading = true)) }
                .subscribe({ response ->
                    callback.onLoading(ProfileCiamData().mapFromResponse(isLoading = false))
                    if (response.code() == 200 && response.body() != null) {
                        callback.onSuccess(
                            ProfileCiamData().mapFromResponse(response = response.body())
                        )
                    } else {
                        callback.onFailure(
                            ProfileCiamData().mapFromResponse(errorMessage = presenter.getStatusMessage(response.errorBody()?.charStream())?.status?.message)
                        )
                    }
                }, {
                    callback.onLoading(ProfileCiamData().mapFromResponse(isLoading = false))
                    it.printStackTrace()
                    callback.onClientFailure(ProfileCiamData().mapFromResponse(errorMessage = it.message, exception = it))
                })
        )
    }
}
