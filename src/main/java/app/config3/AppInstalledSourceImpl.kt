/*
 * Reads the device's installed packages and wraps them in a BaseResponse with a fixed success
 * status, emitted as one item.
 */
package app.config3

import android.content.Context
import android.content.pm.PackageInfo

import id.co.obrolia.data.model.local.config.app_installed.AppInstalledCollectionResponse
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.BaseStatusResponse

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppInstalledSourceImpl @Inject constructor(
    private val context: Context
) : AppInstalledSource {
    override fun fetchInstalledApps(): Flowable<BaseResponse<AppInstalledCollectionResponse>> {
        // Flowable.create runs this block on every subscription, on the subscriber's thread, so
        // each subscriber gets a fresh package query; an exception thrown here reaches onError.
        return Flowable.create({
            // Flag 0 asks for no optional package details.
            val resolveInfo: List<PackageInfo> = context.packageManager.getInstalledPackages(0)
            val responseData = BaseResponse<AppInstalledCollectionResponse>().apply {
                status = BaseStatusResponse().apply {
                    code = 0
                    message = "success"
                }
                data = AppInstalledCollectionResponse(resolveInfo)
            }
            it.onNext(responseData)
            it.onComplete()
        }, BackpressureStrategy.BUFFER)
    }

}
