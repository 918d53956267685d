/*
 * Supplies an OkHttp interceptor whose intercept hands each request on unchanged.
 */
package app.network2

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class AppInterceptor(
    context: Context,
    accessToken: Any? = null,
    language: Any? = null,
    timeZone: Any? = null,
    sdkVersion: Any? = null
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }

    class Builder(private val context: Context) {
        /**
         * Passes only the context, so the other constructor parameters take their null defaults.
         */
        fun build(): AppInterceptor{
            return AppInterceptor(context)
        }
    }

}
