/*
 * Adapts a local config store and a remote config source to the AppConfig2Repository interface,
 * wrapping each answer in Result. Setters write to the local store and then read the value back,
 * so callers get what was persisted. Remote calls return Flows that check each HTTP response
 * through an ordered chain of conditions. The bonus-note call falls back to the locally stored
 * visibility on any problem and caches a good server value, while payment status and MSISDN report
 * problems as Error or Failure.
 */
package app.repository.config

import app.config3.AppConfigRepository
import app.result.Result
import appconfig.AppConfigRemoteSource
import com.google.gson.Gson
import app.config2.AppConfigRepository as AppConfig2Repository
import id.co.obrolia.data.model.local.config.app_installed.AppInstalledCollectionResponse
import id.co.obrolia.data.model.remote.payment.config.PaymentConfigRemoteResponse
import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.domain.model.entity.config.app.AppConfigAppInstalledData
import id.co.obrolia.domain.model.entity.config.maintenance.AppConfigMaintenanceData
import id.co.obrolia.domain.model.entity.config.payment.AppConfigPaymentStatusData
import id.co.obrolia.domain.model.request.config.maintenance.AppConfigMaintenanceFetchingRequest
import id.co.obrolia.domain.model.request.config.purchase.prepaid_note.AppConfigPurchaseItemBonusNoteFetchRequest
import id.co.obrolia.domain.model.request.content.ContentFetchingRequest
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import remote.json.JsonResponseParser
import retrofit2.HttpException

/**
 * Singleton that holds no state of its own: every value comes from localSource, remoteSource, or
 * the Gson and error-parser helpers passed in.
 */
@Singleton
class AppConfigRepositoryImpl @Inject constructor(
    private val localSource: AppConfigRepository,
    private val remoteSource: AppConfigRemoteSource,
    private val errorMessageHelper: JsonResponseParser,
    private val gson: Gson
) : AppConfig2Repository {

    /**
     * Backed by the local booster feature agreement flag, read fresh on each access.
     */
    override val isNotificationEnabled: Result<Boolean>
        get() = Result.Success(localSource.isBoosterFeatureAgreement())

    /**
     * Returns the flag as read back from the store after writing, not the argument itself.
     */
    override fun setNotificationEnabled(enabled: Boolean): Result<Boolean> {
        localSource.setBoosterFeatureAgreement(enabled)
        return Result.Success(localSource.isBoosterFeatureAgreement())
    }

    /**
     * Backed by the local booster start permission flag, not by any remote version check.
     */
    override val isUpdateRequired: Result<Boolean>
        get() = Result.Success(localSource.isBoosterStartPermission())

    /**
     * Writes the flag, then reads it back, so the result reflects what the store holds.
     */
    override fun setUpdateRequired(update: Boolean): Result<Boolean> {
        localSource.setBoosterStartPermission(update)
        return Result.Success(localSource.isBoosterStartPermission())
    }

    /**
     * Every emission of the local installed-app stream is passed through toResult, so a bad status
     * becomes an empty list rather than an error.
     */
    override fun getInstalledApps(): Observable<Result<List<AppConfigAppInstalledData?>>> =
        localSource.fetchInstalledApps().toObservable().map { response -> response.toResult() }

    override fun fetchMaintenanceConfig(request: AppConfigMaintenanceFetchingRequest): Result<AppConfigMaintenanceData> {
        // The stored maintenance config is narrowed to the entry for the request's language.
        return Result.Success(localSource.getUnderMaintenanceConfig().getMaintenanceData(request.getLanguage()))
    }

    override fun fetchPurchaseBonusNote(purchaseBonusNoteFetchRequest: AppConfigPurchaseItemBonusNoteFetchRequest): Flow<Result<Boolean>> {
        // The product is the first entry whose key equals the request key; a second entry with the
        // same key is ignored.
        return remoteSource.fetchPurchaseItemBonusNoteVisibility(purchaseBonusNoteFetchRequest).map { response ->
            val configurableProduct = response.body()
                ?.data?.data?.firstOrNull { it.key == purchaseBonusNoteFetchRequest.key }

            when {
                // The branches run in order, so each later `!!` only runs once earlier branches
                // have ruled out a null body or status; every fallback returns the cached
                // visibility without writing.
                !response.isSuccessful -> Result.Success(localSource.isPrepaidNoteVisible())
                (response.body() == null) -> Result.Success(localSource.isPrepaidNoteVisible())
                response.body()!!.status == null -> Result.Success(localSource.isPrepaidNoteVisible())
                response.body()!!.status!!.code != 0 -> Result.Success(localSource.isPrepaidNoteVisible())
                response.body()?.data == null || response.body()?.data?.data?.isEmpty() == true -> Result.Success(localSource.isPrepaidNoteVisible())
                configurableProduct == null -> Result.Success(localSource.isPrepaidNoteVisible())
                configurableProduct.contents.isNullOrEmpty() -> Result.Success(localSource.isPrepaidNoteVisible())

                else -> {
                    // String.toBoolean gives true only for "true", ignoring case, so contents of
                    // "yes" store and emit false; storing first makes later fallbacks return this
                    // value.
                    localSource.setPrepaidNoteVisible(configurableProduct.contents.toBoolean())
                    return@map Result.Success(configurableProduct.contents.toBoolean())
                }
            }
        }.catch { emit(Result.Success(localSource.isPrepaidNoteVisible())) }
    }

    override fun fetchPaymentStatus(contentFetchingRequest: ContentFetchingRequest): Flow<Result<AppConfigPaymentStatusData>> {
        // Unlike the bonus note, this flow has no catch, so exceptions reach the collector.
        return remoteSource.fetchConfigurable(contentFetchingRequest).map { response ->
            val paymentStatuses = response.body()?.data?.data

            // Server-reported problems become Error carrying the server's message. A missing body,
            // status or data, or an error body without a message, becomes Failure wrapping the
            // HTTP response.
            when {
                // runCatching absorbs a null error body or an unparsable one; either that or a
                // null message yields Failure instead of Error.
                !response.isSuccessful -> runCatching {
                    errorMessageHelper.parseBaseResponseError(response.errorBody()!!.charStream())
                        .status?.message
                }.getOrNull()?.let { Result.Error(it) } ?: Result.Failure(HttpException(response))
                (response.body() == null) -> Result.Failure(HttpException(response))
                response.body()!!.status == null -> Result.Failure(HttpException(response))
                // A non-zero server code is surfaced as Error with the server's own message.
                response.body()!!.status!!.code != 0 -> Result.Error(response.body()!!.status!!.message!!)
                response.body()!!.data == null -> Result.Failure(HttpException(response))
                // A list with no entry matching the request key is treated like missing data.
                paymentStatuses?.firstOrNull { it.key == contentFetchingRequest.key } == null -> Result.Failure(HttpException(response))

                else -> Result.Success(
                    gson.fromJson(
                        paymentStatuses?.firstOrNull { it.key == contentFetchingRequest.key }!!.contents,
                        PaymentConfigRemoteResponse::class.java
                    ).toPaymentStatusData()
                )
            }
        }
    }

    /**
     * Read from the local store on each access.
     */
    override val appLanguage: Result<String> get() = Result.Success(localSource.getLanguage())

    /**
     * Always returns Success(true) once the store call returns, without reading the language back.
     */
    fun setAppLanguage(language: String): Result<Boolean> {
        localSource.setLanguage(language)
        return Result.Success(true)
    }

    /**
     * Uses the same ordered checks as fetchPaymentStatus, ending with the MSISDN taken from the
     * body's data.
     */
    override fun fetchMsisdnV2(): Flow<Result<String>> =
        remoteSource.fetchMsisdnV2().map { response ->
            when {
                !response.isSuccessful -> runCatching {
                    errorMessageHelper.parseBaseResponseError(response.errorBody()!!.charStream())
                        .status?.message
                }.getOrNull()?.let { Result.Error(it) } ?: Result.Failure(HttpException(response))
                (response.body() == null) -> Result.Failure(HttpException(response))
                response.body()!!.status == null -> Result.Failure(HttpException(response))
                response.body()!!.status!!.code != 0 -> Result.Error(response.body()!!.status!!.message!!)
                response.body()!!.data == null -> Result.Failure(HttpException(response))
                else -> Result.Success(response.body()!!.data!!.getMsisdn())
            }
        }

    // Any failed or empty lookup yields an empty list instead of an error.
    private fun BaseResponse<*>.toResult(): Result<List<AppConfigAppInstalledData>> {
        // The safe cast turns data of any other type into null, which yields an empty list.
        val data = (this.data as? AppInstalledCollectionResponse)
        return if (status.code != 0 || data == null || data.getData().isNullOrEmpty()) Result.Success(
            listOf()
        )
        else Result.Success(data.toAppConfigAppInstalledDataList())
    }

    /**
     * Emits the current language once and completes, so later language changes are not observed.
     */
    override fun observeAppLanguage(): Flow<Result<String>> = flow { emit(appLanguage) }

    // Looks the package up in the installed-app list the local source reads from the package manager.
    override fun isPackageInstalled(packageName: String?): Result<Boolean> =
        Result.Success(localSource.fetchInstalledApps().blockingFirst().data?.getData()
            ?.any { it.packageName == packageName } == true)
}
