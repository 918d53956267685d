/*
 * Declares the app-configuration data contract. Payment status, purchase bonus note, language
 * changes and the MSISDN arrive as coroutine Flows, and installed apps arrive as an RxJava
 * Observable. Maintenance config, the update and notification flags and package checks return a
 * Result directly. Every member wraps its value in Result, so callers branch on the outcome type.
 */
package app.config2

import id.co.obrolia.domain.model.entity.config.app.AppConfigAppInstalledData
import id.co.obrolia.domain.model.entity.config.maintenance.AppConfigMaintenanceData
import id.co.obrolia.domain.model.entity.config.payment.AppConfigPaymentStatusData
import id.co.obrolia.domain.model.request.config.maintenance.AppConfigMaintenanceFetchingRequest
import id.co.obrolia.domain.model.request.config.purchase.prepaid_note.AppConfigPurchaseItemBonusNoteFetchRequest
import id.co.obrolia.domain.model.request.content.ContentFetchingRequest
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import app.result.Result

interface AppConfigRepository {
    fun fetchPaymentStatus(request: ContentFetchingRequest): Flow<Result<AppConfigPaymentStatusData>>
    fun fetchPurchaseBonusNote(request: AppConfigPurchaseItemBonusNoteFetchRequest): Flow<Result<Boolean>>
    fun fetchMaintenanceConfig(request: AppConfigMaintenanceFetchingRequest): Result<AppConfigMaintenanceData>
    /**
     * Both the list and its elements can be null, so consumers must skip null entries.
     */
    fun getInstalledApps(): Observable<Result<List<AppConfigAppInstalledData?>>>
    val isUpdateRequired: Result<Boolean>
    fun setUpdateRequired(isUpdateRequired: Boolean): Result<Boolean>
    val isNotificationEnabled: Result<Boolean>
    fun setNotificationEnabled(allow: Boolean): Result<Boolean>
    val appLanguage: Result<String>
    fun observeAppLanguage(): Flow<Result<String>>
    fun fetchMsisdnV2(): Flow<Result<String>>
    /**
     * The package name is nullable, so implementations must decide what a null name yields.
     */
    fun isPackageInstalled(packageName: String?): Result<Boolean>
}
