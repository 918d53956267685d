/*
 * Adapts calls to the AuthApi2 contract by turning each request object into headers, cookies,
 * bodies or parameters and passing them to one of two injected remote services. Methods that
 * return an Observable hand back the service's Observable unchanged. The others wrap a direct
 * service call in a cold Flow that emits a single Response. That call runs only when the Flow is
 * collected, and runs again on each new collection. No state is kept between calls beyond the two
 * service references.
 */
package app.remote.auth

import id.co.obrolia.data.data_source.remote.authentication.AuthenticationRemoteService
import id.co.obrolia.data.model.remote.auth.AuthCallbackResponse
import id.co.obrolia.data.model.remote.auth.token.AuthenticationTokenResponse
import id.co.obrolia.data.model.remote.authenticate.AuthenticationResponse
import id.co.obrolia.data.model.remote.authorize.AuthorizeResponse
import id.co.obrolia.data.model.remote.register.RegisterEmailOtpResponse
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.service.profile.ProfileRemoteService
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
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * With singleton scope, one instance and its two service references are shared wherever this data
 * source is injected within that scope.
 */
@Singleton
class AuthenticationRemoteDataSourceImpl @Inject constructor(
    private val authentication: AuthenticationRemoteService,
    private val profile: ProfileRemoteService,
) : AuthApi2 {
    /**
     * Both headers and body are built from the request and sent through the profile service, not
     * the authentication service.
     */
    override fun trackLoginSuccess(param: LoginSuccessTrackingRequest): Observable<Response<BaseResponse<Any>>> {
        return profile.trackLoginSuccess(param.buildHeaders(), param.buildBody())
    }

    override fun registerEmailAuthenticate(param: RegisterEmailAuthenticatingRequest): Flow<Response<AuthenticationResponse>> {
        // The flow emits exactly one Response; nothing is requested until a collector subscribes,
        // and any exception from the service call reaches the collector.
        return flow {
            emit(authentication.authenticateRegisterEmail(param.headers))
        }
    }

    /**
     * Only the built body is sent, with no headers, matching the other phone OTP methods.
     */
    override fun resendLoginPhoneOtp(param: LoginPhoneNumberOtpResendingRequest): Observable<Response<BaseResponse<AuthCallbackResponse>>> {
        return profile.resendLoginPhoneNumberOtp(param.buildBody())
    }

    override fun fetchAuthSessionCode(param: AuthSessionCodeFetchingRequest): Flow<Response<AuthorizeResponse>> {
        // The authorize call gets the cookie header and auth parameters built from the request,
        // and the request is repeated if the Flow is collected twice.
        return flow {
            emit(
                authentication.authorize(
                    param.buildCookieHeader(),
                    param.buildAuthParams()
                )
            )
        }
    }

    override fun refreshAuthToken(param: AuthenticationTokenRefreshingRequest): Observable<Response<BaseResponse<AuthenticationTokenResponse>>> {
        return profile.refreshToken(param.buildBody())
    }


    /**
     * Token fetching goes through the profile service, wrapped in a Flow, while refreshing above
     * returns the profile Observable directly.
     */
    override fun fetchAuthToken(param: AuthenticationTokenFetchingRequest):
            Flow<Response<BaseResponse<AuthenticationTokenResponse>>> {
        return flow {
            emit(profile.fetchAccessToken(param.buildBody()))
        }
    }

    override fun sendRegisterEmailOtp(param: RegisterEmailOtpSendingRequest): Observable<Response<RegisterEmailOtpResponse>> {
        // The request supplies two separate arguments, a body and a profile value.
        return authentication.sendRegisterEmailOtp(
            param.buildBody(),
            param.buildProfile()
        )
    }

    override fun sendLoginPhoneOtp(param: LoginPhoneNumberOtpSendingRequest): Observable<Response<BaseResponse<AuthCallbackResponse>>> {
        return profile.sendLoginPhoneNumberOtp(param.buildBody())
    }

    override fun authenticateLogin(param: LoginAuthenticatingRequest): Flow<Response<AuthenticationResponse>> {
        return flow {
            // Unlike most methods here, headers, auth index parameters and body are read as
            // request properties rather than built by methods.
            emit(authentication.authenticate(
                param.headers,
                param.authIndexParams,
                param.body)
            )
        }
    }

    override fun fetchSocialMediaAuthCallback(param: SocialMediaAuthCallbackFetchingRequest): Observable<Response<AuthCallbackResponse>> {
        // The built headers and auth index are passed directly, and the service's Observable is
        // returned unchanged.
        return authentication.fetchAuthCallback(
            param.buildHeaders(),
            param.buildAuthIndex()
        )
    }
}
