/*
 * Implements the repository purely by delegation: settings calls go to AppConfigLocalService, the
 * maintenance config to AppPreference, and the installed-app list to AppInstalledSource. It keeps
 * no state of its own, so every read reflects whatever those sources hold at call time.
 */
package app.config3

import app.preference.AppPreference

import id.co.obrolia.data.model.local.config.app_installed.AppInstalledCollectionResponse
import id.co.obrolia.data.model.maintenance.AppConfigMaintenanceDTO
import id.co.obrolia.data.remote.response.BaseResponse

import io.reactivex.Flowable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppConfigRepositoryImpl @Inject constructor(
    private val appConfigLocalService: AppConfigLocalService,
    private val appConfigAppInstalledLocalService: AppInstalledSource,
    private val sessionPreference: AppPreference
) : AppConfigRepository {
    override fun setLanguage(param: String) {
        appConfigLocalService.setLanguage(param)
    }

    override fun getLanguage(): String {
        return appConfigLocalService.getLanguage()
    }

    /**
     * Maintenance comes from the session preference rather than the app config store, so writes
     * through the local service never change it.
     */
    override fun getUnderMaintenanceConfig(): AppConfigMaintenanceDTO {
        return sessionPreference.loadMaintenance()
    }

    override fun setBoosterFeatureAgreement(agreement: Boolean) {
        return appConfigLocalService.setBoosterFeatureAgreement(agreement)
    }

    override fun isBoosterFeatureAgreement(): Boolean {
        return appConfigLocalService.isBoosterFeatureAgreement()
    }

    override fun isBoosterStartPermission(): Boolean {
        return appConfigLocalService.isBoosterStartPermission()
    }

    override fun setBoosterStartPermission(agreement: Boolean) {
        appConfigLocalService.setBoosterStartPermission(agreement)
    }

    override fun setPrepaidNoteVisible(visible: Boolean) {
        appConfigLocalService.setPrepaidNoteVisible(visible)
    }

    override fun isPrepaidNoteVisible(): Boolean {
        return appConfigLocalService.isPrepaidNoteVisible()
    }

    /**
     * Returns the source's Flowable as is; no scheduler or error mapping is added here.
     */
    override fun fetchInstalledApps(): Flowable<BaseResponse<AppInstalledCollectionResponse>> {
        return appConfigAppInstalledLocalService.fetchInstalledApps()
    }
}
