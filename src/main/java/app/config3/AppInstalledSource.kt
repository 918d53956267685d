/*
 * Supplies the packages installed on the device as a single-response Flowable stream.
 */
package app.config3

import id.co.obrolia.data.model.local.config.app_installed.AppInstalledCollectionResponse
import id.co.obrolia.data.remote.response.BaseResponse

import io.reactivex.Flowable

interface AppInstalledSource {
    fun fetchInstalledApps(): Flowable<BaseResponse<AppInstalledCollectionResponse>>
}
