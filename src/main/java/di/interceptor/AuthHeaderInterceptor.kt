/*
 * An OkHttp interceptor that stamps each outgoing request with a JSON content type, a channel
 * header and a fixed user agent, then passes it on. When a refresh-token call comes back with an
 * error, it reports a token error to the shared token listener. Calls are serialized on the
 * instance lock.
 */
package di.interceptor

import app.token.TokenManager
import com.peldavik.commons.core.exception.AuthorizedException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class AuthHeaderInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = synchronized(this) {
        val request = chain.request().newBuilder()
            .header(HEADER_CONTENT_TYPE, HEADER_CONTENT_TYPE_VALUE)
            .header(HEADER_CHANNEL, HEADER_CHANNEL_VALUE)
            .addHeader("User-Agent", "sampleapp-android")
            .build()

        val response = chain.proceed(request)
        // The check is strictly greater than 400, so a plain 400 reply does not trigger it. The
        // path test looks at the last encoded segment of the original request.
        if (response.code > 400 && chain.request().url.encodedPathSegments.last() == "refresh-token") {
            TokenManager.tokenListener.onTokenError(AuthorizedException("Failed refresh token"))
        }
        response
    }

    companion object {
        private const val HEADER_CONTENT_TYPE = "Content-Type"
        private const val HEADER_CONTENT_TYPE_VALUE = "application/json; charset=UTF-8"
        private const val HEADER_CHANNEL = "Channel"
        private const val HEADER_CHANNEL_VALUE = "Android"
    }
}
