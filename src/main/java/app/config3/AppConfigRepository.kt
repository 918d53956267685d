/*
 * Joins the locally stored settings, the maintenance config and the installed-app list behind one
 * contract, so callers need a single dependency. The installed apps come back as a Flowable
 * wrapped in BaseResponse.
 */
package app.config3

import id.co.obrolia.data.model.local.config.app_installed.AppInstalledCollectionResponse
import id.co.obrolia.data.model.maintenance.AppConfigMaintenanceDTO
import id.co.obrolia.data.remote.response.BaseResponse

import io.reactivex.Flowable

interface AppConfigRepository {
    fun setLanguage(language: String)
    fun getLanguage(): String
    fun getUnderMaintenanceConfig(): AppConfigMaintenanceDTO
    fun setBoosterFeatureAgreement(agreement: Boolean)
    fun isBoosterFeatureAgreement(): Boolean

    fun setBoosterStartPermission(agreement: Boolean)
    fun isBoosterStartPermission(): Boolean

    fun setPrepaidNoteVisible(agreement: Boolean)
    fun isPrepaidNoteVisible(): Boolean

    fun fetchInstalledApps(): Flowable<BaseResponse<AppInstalledCollectionResponse>>
}
