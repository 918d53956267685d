/*
 * Adds a Device-Brand header, taken from BaseConfig.deviceBrand(), to each request passing through
 * this OkHttp interceptor, then passes the request down the chain.
 */
package network

import android.content.Context
import id.co.obrolia.base.BaseConfig
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class DeviceBrandInterceptor(private val context: Context) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request().newBuilder()
                .addHeader("Device-Brand", BaseConfig.deviceBrand())
                .build()

        return chain.proceed(request)
    }
}
