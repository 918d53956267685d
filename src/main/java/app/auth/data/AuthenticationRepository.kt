package app.auth.data

import app.result.Result
import id.co.obrolia.domain.model.entity.authentication.AuthenticationData
import id.co.obrolia.domain.model.entity.authentication.callback.phone_number.PhoneNumberAuthCallbackData
import id.co.obrolia.domain.model.entity.authentication.callback.social_media.SocialMediaAuthCallbackData
import id.co.obrolia.domain.model.entity.authentication.otp.RegisterEmailOtpData
import id.co.obrolia.domain.model.entity.authentication.session_code.AuthSessionCodeData
import id.co.obrolia.domain.model.entity.authentication.token.AuthenticationTokenData
import id.co.obrolia.domain.model.request.authentication.authenticate.LoginAuthenticatingRequest
import id.co.obrolia.domain.model.request.authentication.authenticate.RegisterEmailAuthenticatingRequest
import id.co.obrolia.domain.model.request.authentication.callback.SocialMediaAuthCallbackFetchingRequest
import id.co.obrolia.domain.model.request.authentication.login.LoginSuccessTrackingRequest
import id.co.obrolia.domain.model.request.authentication.otp.email.RegisterEmailOtpSendingRequest
import id.co.obrolia.domain.model.request.authentication.otp.phone_number.LoginPhoneNumberOtpResendingRequest
import id.co.obrolia.domain.model.request.authentication.otp.phone_number.LoginPhoneNumberOtpSendingRequest
import id.co.obrolia.domain.model.request.authentication.session_code.AuthSessionCodeFetchingRequest
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenFetchingRequest
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenRefreshingRequest
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

/**
 * Define repository contract
 */
interface AuthenticationRepository {
    //////////////////////////////////////////////////////////
    //#region Auth Phone Number
    /**
     * Authenticate Login
     *
     */
    fun authenticateLogin(request: LoginAuthenticatingRequest): Flow<Result<AuthenticationData>>

    /**
     * Send Login Otp
     */
    fun sendLoginPhoneNumberOtp(request: LoginPhoneNumberOtpSendingRequest): Observable<Result<PhoneNumberAuthCallbackData>>


    /**
     * Resend Login Otp
     */
    fun resendLoginPhoneNumberOtp(request: LoginPhoneNumberOtpResendingRequest): Observable<Result<PhoneNumberAuthCallbackData>>
    //#endregion

    //////////////////////////////////////////////////////////
    //#region Auth Email
    /**
     * Send Register Email Otp
     */
    fun sendRegisterEmailOtp(request: RegisterEmailOtpSendingRequest): Observable<Result<RegisterEmailOtpData>>

    /**
     * Authenticate register via Email
     */
    fun authenticateRegisterEmail(request: RegisterEmailAuthenticatingRequest): Flow<Result<AuthenticationData>>
    //#endregion

    //////////////////////////////////////////////////////////
    //#region Auth Social Media
    /**
     * Authenticate Social Media
     */
    fun fetchSocialMediaAuthCallback(request: SocialMediaAuthCallbackFetchingRequest): Observable<Result<SocialMediaAuthCallbackData>>
    //#endregion

    //////////////////////////////////////////////////////////
    //#region Account Tokens
    /**
     * Save auth token
     */
    fun saveAuthenticationToken(request: AuthenticationTokenSavingRequest): Result<Boolean>

    /**
     * Get token
     */
    fun getAuthenticationToken(): Result<AuthenticationTokenData>

    /**
     * Fetch token
     */
    fun fetchAuthenticationToken(request: AuthenticationTokenFetchingRequest): Flow<Result<AuthenticationTokenData>>

    /**
     * Clear token
     */
    fun clearAuthentication(): Result<Boolean>

    /**
     * Fetch session code
     */
    fun fetchAuthSessionCode(request: AuthSessionCodeFetchingRequest): Flow<Result<AuthSessionCodeData>>

    /**
     * Refresh token
     */
    fun refreshAuthenticationToken(request: AuthenticationTokenRefreshingRequest): Observable<Result<AuthenticationTokenData>>
    //#endregion

    //////////////////////////////////////////////////////////
    //#region Tracking API
    /**
     * Track on successful login
     */
    fun trackLoginSuccess(request: LoginSuccessTrackingRequest): Observable<Result<Boolean>>
    //#endregion
}
