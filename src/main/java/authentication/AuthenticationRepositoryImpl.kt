/*
 * Turns the auth API's HTTP responses into Result values and keeps the auth token in a local
 * store. Each remote method maps the Retrofit response with an operator: kotlinx Flow map for the
 * first group, RxJava Observable map for the later group. Each one returns Success for a response
 * it accepts, Error with the server's message where that message can be read, or Failure wrapping
 * an HttpException that keeps the response. The token methods only touch the local store.
 * getAuthenticationToken throws if the store returns null, so a token has to be saved first.
 */
package authentication

import android.net.Uri
import app.auth.data.AuthenticationRepository
import app.remote.auth.AuthApi2
import app.result.Result
import authtoken.AuthTokenStore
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
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import remote.json.JsonResponseParser
import retrofit2.HttpException

/**
 * Holds no mutable state of its own, so the single injected instance is shared only through its
 * three dependencies.
 */
@Singleton
class AuthenticationRepositoryImpl @Inject constructor(
    private val remoteDataSource: AuthApi2,
    private val localDataSource: AuthTokenStore,
    private val responseMessageHelper: JsonResponseParser
) : AuthenticationRepository {

    /**
     * Needs both a 2xx code and a non-null body for Success. Every other case becomes Failure, so
     * callers can still read the HTTP code from the wrapped exception.
     */
    override fun authenticateRegisterEmail(param: RegisterEmailAuthenticatingRequest): Flow<Result<AuthenticationData>> {
        return remoteDataSource.registerEmailAuthenticate(param).map { response ->
            val responseBody = response.body()

            if (response.isSuccessful && responseBody != null) {
                Result.Success(responseBody.toAuthenticationData())
            } else {
                Result.Failure(HttpException(response))
            }
        }
    }

    /**
     * The store write runs synchronously on the caller's thread. The result is always
     * Success(true), and any exception thrown by saveToken reaches the caller instead of becoming
     * a Failure.
     */
    override fun saveAuthenticationToken(param: AuthenticationTokenSavingRequest): Result<Boolean> {
        localDataSource.saveToken(param)
        return Result.Success(true)
    }

    /**
     * Like saving, this reports Success(true) without checking the store. An exception from
     * clearToken reaches the caller.
     */
    override fun clearAuthentication(): Result<Boolean> {
        localDataSource.clearToken()
        return Result.Success(true)
    }

    /**
     * Only the exact codes 302 and 200 are accepted. Any other code, including other 2xx and 3xx
     * codes, becomes Failure.
     */
    override fun fetchAuthSessionCode(param: AuthSessionCodeFetchingRequest): Flow<Result<AuthSessionCodeData>> {
        return remoteDataSource.fetchAuthSessionCode(param).map { response ->
            when (response.code()) {
                302 -> {
                    // The redirect carries the session code as a query parameter
                    val uri = Uri.parse(response.message())
                    // The message is parsed as a URI: a message ending in ?code=abc&state=1 gives
                    // abc. If there is no code parameter the result is null, and the !! below
                    // throws inside map, which ends the flow with that exception.
                    val code = uri.getQueryParameter("code")

                    Result.Success(AuthSessionCodeData(code!!))
                }
                200 -> {
                    val responseBody = response.body()
                    // A 200 with an empty body also throws here instead of producing a Failure.
                    Result.Success(responseBody!!.toAuthSessionCodeData())
                }
                else -> {
                    Result.Failure(HttpException(response))
                }
            }
        }
    }

    override fun fetchAuthenticationToken(param: AuthenticationTokenFetchingRequest): Flow<Result<AuthenticationTokenData>> {
        return remoteDataSource.fetchAuthToken(param).map { response ->
            when (response.isSuccessful) {
                true -> {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        // HTTP success is not enough: the body's status code must be 0. Any other
                        // value, or a missing status, leads to Error with the server message.
                        when (responseBody.status?.code) {
                            0 -> {
                                Result.Success(responseBody.data!!.toAuthenticationTokenData())
                            }
                            else -> {
                                // If the status or its message is null, the !! throws rather than
                                // returning Error.
                                Result.Error(responseBody.status?.message!!)
                            }
                        }
                    } else {
                        Result.Failure(HttpException(response))
                    }
                }
                else -> {
                    // runCatching turns a missing error body or an unparsable one into null, so a
                    // bad error payload falls back to Failure instead of throwing.
                    val message = runCatching { responseMessageHelper.parseBaseResponseError(response.errorBody()!!.charStream()).status.message }.getOrNull()
                    if (message != null) Result.Error(message) else Result.Failure(HttpException(response))
                }
            }
        }
    }

    override fun authenticateLogin(param: LoginAuthenticatingRequest): Flow<Result<AuthenticationData>> {
        return remoteDataSource.authenticateLogin(param).map { response ->
            val responseBody = response.body()
            // Success requires exactly 200, not any 2xx.
            when (response.code()) {
                200 -> {
                    if (responseBody != null) {
                        Result.Success(responseBody.toAuthenticationData())
                    } else {
                        Result.Failure(HttpException(response))
                    }
                }
                in 400..499 -> {
                    // The error body is parsed in the auth-specific format. Parse problems become
                    // null here, as in fetchAuthenticationToken.
                    val errorData = runCatching { responseMessageHelper.parseErrorAuthResponse(response.errorBody()!!.charStream()) }.getOrNull()
                        // detail.errorMsg takes priority over the top-level message. A 401 with a
                        // detail uses its errorMsg, one without a detail uses message, and one
                        // that can't be parsed gives Failure.
                        val message = if (errorData?.detail == null){
                            errorData?.message
                        }else{
                            errorData.detail.errorMsg
                        }
                        if (message != null) Result.Error(message) else Result.Failure(HttpException(response))
                }
                else -> {
                    // Covers 2xx codes other than 200, along with 3xx and 5xx.
                    Result.Failure(HttpException(response))
                }
            }

        }
    }

    override fun getAuthenticationToken(): Result<AuthenticationTokenData> {
        // Assumes a token was saved earlier. A null from the store throws NullPointerException
        // here instead of becoming a Failure.
        return Result.Success(localDataSource.getToken()!!)
    }

    override fun trackLoginSuccess(param: LoginSuccessTrackingRequest): Observable<Result<Boolean>> {
        return remoteDataSource.trackLoginSuccess(param).map { response ->
            when (response.code() == 200 && response.body() != null) {
                true -> {
                    when (response.body()?.status?.code) {
                        0 -> {
                            Result.Success(true)
                        }
                        else -> {
                            Result.Error(response.body()?.status?.message!!)
                        }
                    }
                }
                else -> {
                    // Unlike the Flow methods, this parse is not wrapped in runCatching. A missing
                    // or unparsable error body throws inside map, and RxJava sends it downstream
                    // as onError.
                    val errorResponse = responseMessageHelper.parseBaseResponseError(response.errorBody()!!.charStream())
                    Result.Error(errorResponse.status?.message!!)
                }
            }
        }
    }

    override fun resendLoginPhoneNumberOtp(param: LoginPhoneNumberOtpResendingRequest): Observable<Result<PhoneNumberAuthCallbackData>> {
        return remoteDataSource.resendLoginPhoneOtp(param).map { response ->
            when (response.code() == 200 && response.body() != null) {
                true -> {
                    when (response.body()?.status?.code) {
                        0 -> {
                            // Needs status code 0 and non-null data. Null data throws rather than
                            // producing an Error.
                            Result.Success(response.body()!!.data?.toPhoneNumberAuthCallbackData()!!)
                        }
                        else -> {
                            Result.Error(response.body()?.status?.message!!)
                        }
                    }
                }
                else -> {
                    // Same error-body handling as trackLoginSuccess: parse failures surface as
                    // onError, not as a Result.
                    val errorResponse = responseMessageHelper.parseBaseResponseError(response.errorBody()!!.charStream())
                    Result.Error(errorResponse.status?.message!!)
                }
            }
        }
    }

    override fun refreshAuthenticationToken(param: AuthenticationTokenRefreshingRequest): Observable<Result<AuthenticationTokenData>> {
        return remoteDataSource.refreshAuthToken(param).map { response ->
            when (response.isSuccessful) {
                true -> {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        // Same status-code rule as fetchAuthenticationToken: only code 0 maps the
                        // token data, and that data must not be null.
                        when (responseBody.status?.code) {
                            0 -> {
                                Result.Success(responseBody.data!!.toAuthenticationTokenData())
                            }
                            else -> {
                                Result.Error(responseBody.status?.message!!)
                            }
                        }
                    } else {
                        Result.Failure(HttpException(response))
                    }
                }
                else -> {
                    // There is no runCatching fallback here. A non-2xx response without a parsable
                    // error body ends the stream with an error instead of returning Failure.
                    val errorResponse = responseMessageHelper.parseBaseResponseError(response.errorBody()!!.charStream())
                    Result.Error(errorResponse.status.message)
                }
            }
        }
    }

    override fun sendRegisterEmailOtp(param: RegisterEmailOtpSendingRequest): Observable<Result<RegisterEmailOtpData>> {
        // The body carries no status code check. Success depends only on HTTP 200 and a non-null
        // body.
        return remoteDataSource.sendRegisterEmailOtp(param).map { response ->
            val responseBody = response.body()
            when (response.code()) {
                200 -> {
                    if (responseBody != null) {
                        Result.Success(responseBody.toRegisterEmailOtpData())
                    } else {
                        Result.Failure(HttpException(response))
                    }
                }
                else -> {
                    // No error message is extracted for non-200 codes, so callers get only the
                    // wrapped HttpException.
                    Result.Failure(HttpException(response))
                }
            }
        }
    }

    override fun sendLoginPhoneNumberOtp(param: LoginPhoneNumberOtpSendingRequest): Observable<Result<PhoneNumberAuthCallbackData>> {
        // Same structure as the resend method: 200 with a body, then status code 0, then non-null
        // data.
        return remoteDataSource.sendLoginPhoneOtp(param).map { response ->
            when (response.code() == 200 && response.body() != null) {
                true -> {
                    when (response.body()?.status?.code) {
                        0 -> {
                            Result.Success(response.body()!!.data?.toPhoneNumberAuthCallbackData()!!)
                        }
                        else -> {
                            Result.Error(response.body()?.status?.message!!)
                        }
                    }
                }
                else -> {
                    // Parse failures of the error body, or a null status message, throw instead of
                    // yielding Error.
                    val errorResponse = responseMessageHelper.parseBaseResponseError(response.errorBody()!!.charStream())
                    Result.Error(errorResponse.status?.message!!)
                }
            }
        }
    }

    override fun fetchSocialMediaAuthCallback(param: SocialMediaAuthCallbackFetchingRequest): Observable<Result<SocialMediaAuthCallbackData>> {
        // Any 2xx is treated as success, and an empty body then throws at the !! below.
        return remoteDataSource.fetchSocialMediaAuthCallback(param).map { response ->
            when (response.isSuccessful) {
                true -> {
                    // The request's social media name is copied onto the mapped data after
                    // mapping, so callers get the name they asked with rather than one from the
                    // response.
                    Result.Success(response.body()!!.toSocialMediaAuthCallbackData().apply {
                        socialMediaName = param.socialMediaName
                    })
                } else -> {
                    Result.Failure(HttpException(response))
                }
            }
        }
    }
}
