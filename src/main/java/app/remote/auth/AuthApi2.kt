package app.remote.auth

import id.co.obrolia.data.model.remote.auth.AuthCallbackResponse
import id.co.obrolia.data.model.remote.auth.token.AuthenticationTokenResponse
import id.co.obrolia.data.model.remote.authenticate.AuthenticationResponse
import id.co.obrolia.data.model.remote.authorize.AuthorizeResponse
import id.co.obrolia.data.model.remote.register.RegisterEmailOtpResponse
import id.co.obrolia.data.remote.response.BaseResponse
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
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Each call takes one request object and wraps a Retrofit Response, so non-success HTTP codes
 * still arrive as a Response. Some bodies are wrapped in BaseResponse and others are not.
 */
interface AuthApi2 {
    /**
     * The API to fetch authentication social media callback params
     * */
    fun fetchSocialMediaAuthCallback(request: SocialMediaAuthCallbackFetchingRequest): Observable<Response<AuthCallbackResponse>>

    /**
     * The API to send OTP to authenticate user login with phone number
     * */
    fun sendLoginPhoneOtp(request: LoginPhoneNumberOtpSendingRequest): Observable<Response<BaseResponse<AuthCallbackResponse>>>

    /**
     * The API to resend OTP to authenticate user login with phone number
     * */
    fun resendLoginPhoneOtp(request: LoginPhoneNumberOtpResendingRequest): Observable<Response<BaseResponse<AuthCallbackResponse>>>

    /**
     * The API to fetch authentication session code on login
     * */
    fun fetchAuthSessionCode(request: AuthSessionCodeFetchingRequest): Flow<Response<AuthorizeResponse>>

    /**
     * The API to send register email OTP
     * */
    fun sendRegisterEmailOtp(request: RegisterEmailOtpSendingRequest): Observable<Response<RegisterEmailOtpResponse>>

    /**
     * The API to authenticate login after user input
     * */
    fun authenticateLogin(request: LoginAuthenticatingRequest): Flow<Response<AuthenticationResponse>>

    /**
     * The API to authenticate user register session
     * */
    fun registerEmailAuthenticate(request: RegisterEmailAuthenticatingRequest): Flow<Response<AuthenticationResponse>>

    /**
     * The API to fetch authentication token
     * */
    fun fetchAuthToken(request: AuthenticationTokenFetchingRequest): Flow<Response<BaseResponse<AuthenticationTokenResponse>>>

    /**
     * The API to refresh authentication token
     * */
    fun refreshAuthToken(request: AuthenticationTokenRefreshingRequest): Observable<Response<BaseResponse<AuthenticationTokenResponse>>>

    /**
     * The API to track login user success
     * */
    fun trackLoginSuccess(request: LoginSuccessTrackingRequest): Observable<Response<BaseResponse<Any>>>
}
