/*
 * Adds bearer auth, language and JSON headers to each request. When the server answers 401, it
 * refreshes the token once by blocking on the repository, hands the new tokens to the shared
 * listener and retries with the new access token. Any refresh failure is reported through the same
 * listener, and the first 401 response is returned. The whole exchange runs under the instance
 * lock, so concurrent calls wait instead of refreshing in parallel.
 */
package di.interceptor

import android.text.TextUtils
import app.network.request.RefreshTokenRequest
import app.token.TokenManager
import com.peldavik.commons.core.exception.AuthorizedException
import com.peldavik.commons.data.local.cache.AuthCache
import com.peldavik.commons.data.local.cache.UserCache
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import token.RefreshTokenRepository
import java.io.IOException
import io.reactivex.schedulers.Schedulers

class TokenRefreshInterceptor(private val authRepository: RefreshTokenRepository) : Interceptor {

    private fun reportAuthFailure() {
        TokenManager.tokenListener.onTokenError(AuthorizedException("Failed refresh token"))
    }

    private fun withAuthHeaders(request: Request, token: String?): Request {
        val headerName: String
        val headerValue: String
        // With no token, an x-ignore header with an empty value goes in place of Authorization.
        if (!TextUtils.isEmpty(token)) {
            headerName = "Authorization"
            headerValue = "Bearer $token"
        } else {
            headerName = "x-ignore"
            headerValue = ""
        }

        // Only a cached locale of "in" maps to "id"; any other value sends "en".
        val locale = if (UserCache.getLocale() == "in") "id" else "en"
        return request.newBuilder()
            .header(headerName, headerValue)
            .header("Accept-Language", locale)
            .header("Accept", "application/json, text/plain, */*")
            .header(HEADER_CONTENT_TYPE, HEADER_CONTENT_TYPE_VALUE)
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response = synchronized(this) {
        val request = chain.request()
        var response = chain.proceed(withAuthHeaders(request, AuthCache.getAccessToken()))

        if (response.code != 401) return@synchronized response

        // Refresh the token synchronously before retrying the original request
        val resp = try {
            authRepository.refreshToken(RefreshTokenRequest(AuthCache.getRefreshToken()))
                .subscribeOn(Schedulers.io())
                .blockingGet()
        } catch (e: Exception) {
            null
        }

        // The refresh counts as failed when the call threw, the status or its code is not 0, or
        // either new token is null or empty.
        if (resp == null || resp.status?.code != 0 || resp.data?.accessToken.isNullOrEmpty() || resp.data?.refreshToken.isNullOrEmpty()) {
            reportAuthFailure()
        } else {
            try {
                TokenManager.tokenListener.onTokenReceived(resp.data!!)
                // The 401 response is closed before the retry so its resources are released. On
                // success, the retried response replaces it as the result.
                response.close()
                response = chain.proceed(withAuthHeaders(request, resp.data?.accessToken))
            } catch (e: NullPointerException) {
                // A failure while storing tokens reports the auth error and returns the first
                // response; an I/O failure of the retry goes to the caller.
                reportAuthFailure()
            } catch (e: IOException) {
                throw e
            } catch (e: Exception) {
                reportAuthFailure()
            }
        }

        response
    }

    companion object {
        private const val HEADER_CONTENT_TYPE = "Content-Type"
        private const val HEADER_CONTENT_TYPE_VALUE = "application/json"
    }
}
