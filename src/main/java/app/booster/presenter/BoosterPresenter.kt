/*
 * Connects a BoosterView to a set of booster and app-config use cases, and each public method
 * starts one use case and turns its outcome into view calls. Asynchronous outcomes arrive through
 * onLoading, onResult, onMessage and onError callbacks. onResult acts only on Result.Success data,
 * and each method maps message and error outcomes to a fixed fallback view action. The agreement
 * flag and the maintenance config are read synchronously and fall back to a default on failure. No
 * booster config is stored here, so the service-setup and plan-status methods take a
 * BoosterConfigData from the caller, and every view call goes through view? so it is skipped when
 * the base presenter holds no view.
 */
package app.booster.presenter

import app.booster2.AppConfigMSISDNObserver
import app.booster2.BoosterAccServiceInitiator
import app.booster2.BoosterAccelerationErrorMessageInteractor
import app.booster2.BoosterAccelerationStarter
import app.booster2.BoosterAccelerationUseCase
import app.booster2.BoosterBoostHistoryCollectionUseCase
import app.booster2.BoosterConfigFetcher
import app.booster2.BoosterGameCollectionFetcher
import app.booster2.BoosterOrderServiceInitiator
import app.booster2.BoosterPingTestUseCase
import app.booster2.BoosterPlanStatusFetcher
import app.booster2.BoosterServerConfigProvider
import app.booster2.BooleanUseCase
import app.config.AppMaintenanceSource
import app.config.BooleanFlagSyncUseCase
import app.config.BooleanFlagUseCase
import app.config.ConfigFlagSource
import app.config.ConfigStatusSource
import app.content2.ContentBoosterFooterUseCase
import app.result.Result
import kotlinx.coroutines.Dispatchers
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.constants.AppStoreType
import id.co.obrolia.domain.model.entity.booster.config.BoosterConfigData
import id.co.obrolia.domain.model.entity.config.maintenance.AppConfigMaintenanceData
import id.co.obrolia.domain.model.request.booster.acc_service.BoosterAccServiceInitiatingRequest
import id.co.obrolia.domain.model.request.booster.acceleration.BoosterAccelerationErrorMessageCollectionFetchingRequest
import id.co.obrolia.domain.model.request.booster.acceleration.BoosterStartAccelerationRequest
import id.co.obrolia.domain.model.request.booster.game.BoosterGameCollectionFetchingRequest
import id.co.obrolia.domain.model.request.booster.history.BoosterBoostHistoryCollectionFetchingRequest
import id.co.obrolia.domain.model.request.booster.order_service.BoosterOrderServiceInitiatingRequest
import id.co.obrolia.domain.model.request.booster.plan.BoosterPlanStatusFetchingRequest
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * All nineteen collaborators are injected through the constructor, and BasePresenterImpl supplies
 * the nullable view reference that every callback uses.
 */
class BoosterPresenter @Inject constructor(
        getContentBoosterFooterUseCase: ContentBoosterFooterUseCase,
        initBoosterAccelerationUseCase: BoosterAccServiceInitiator,
        startBoosterPingTestUseCase: BoosterPingTestUseCase,
        stopBoosterPingTestUseCase: BooleanUseCase,
        startBoosterAccelerationUseCase: BoosterAccelerationStarter,
        stopBoosterAccelerationUseCase: BoosterAccelerationUseCase,
        getBoosterConfigUseCase: BoosterServerConfigProvider,
        getBoosterLocalConfigUseCase: BoosterConfigFetcher,
        getBoosterPlanStatusUseCase: BoosterPlanStatusFetcher,
        getBoosterMSISDNUseCase: AppConfigMSISDNObserver,
        getBoosterBoostHistoryCollectionUseCase: BoosterBoostHistoryCollectionUseCase,
        getBoosterGameCollectionUseCase: BoosterGameCollectionFetcher,
        initBoosterOrderServiceUseCase: BoosterOrderServiceInitiator,
        getAppConfigMaintenanceUseCase: AppMaintenanceSource,
        getBoosterAccelerationErrorMessageCollectionUseCase: BoosterAccelerationErrorMessageInteractor,
        getAppConfigBoosterPermissionGrantedUseCase: ConfigStatusSource,
        saveAppConfigBoosterPermissionGrantedUseCase: BooleanFlagSyncUseCase,
        getAppConfigBoosterAgreementAgreedUseCase: ConfigFlagSource,
        saveAppConfigBoosterAgreementAgreedUseCase: BooleanFlagUseCase
) : BasePresenterImpl<BoosterView>() {

    /**
     * The constructor parameters are kept under shorter names, and only these fields are used by
     * the methods below.
     */
    private val contentBoosterFooterUseCase = getContentBoosterFooterUseCase
    private val initAccelerationUseCase = initBoosterAccelerationUseCase
    private val startPingTestUseCase = startBoosterPingTestUseCase
    private val stopPingTestUseCase = stopBoosterPingTestUseCase
    private val startAccelerationUseCase = startBoosterAccelerationUseCase
    private val stopAccelerationUseCase = stopBoosterAccelerationUseCase
    private val boosterConfigUseCase = getBoosterConfigUseCase
    private val localConfigUseCase = getBoosterLocalConfigUseCase
    private val planStatusUseCase = getBoosterPlanStatusUseCase
    private val msisdnUseCase = getBoosterMSISDNUseCase
    private val boostHistoryCollectionUseCase = getBoosterBoostHistoryCollectionUseCase
    private val gameCollectionUseCase = getBoosterGameCollectionUseCase
    private val initOrderServiceUseCase = initBoosterOrderServiceUseCase
    private val maintenanceConfigUseCase = getAppConfigMaintenanceUseCase
    private val errorMessageCollectionUseCase = getBoosterAccelerationErrorMessageCollectionUseCase
    private val permissionGrantedUseCase = getAppConfigBoosterPermissionGrantedUseCase
    private val savePermissionGrantedUseCase = saveAppConfigBoosterPermissionGrantedUseCase
    private val agreementAgreedUseCase = getAppConfigBoosterAgreementAgreedUseCase
    private val saveAgreementAgreedUseCase = saveAppConfigBoosterAgreementAgreedUseCase

    /**
     * Cancels the eleven use cases listed here before handing over to the base detach logic; use
     * cases not named here are left as they are.
     */
    override fun doDetachView() {
        contentBoosterFooterUseCase.cancel()
        initAccelerationUseCase.cancel()
        startPingTestUseCase.cancel()
        stopPingTestUseCase.cancel()
        boosterConfigUseCase.cancel()
        planStatusUseCase.cancel()
        msisdnUseCase.cancel()
        boostHistoryCollectionUseCase.cancel()
        gameCollectionUseCase.cancel()
        initOrderServiceUseCase.cancel()
        errorMessageCollectionUseCase.cancel()
        super.doDetachView()
    }

    fun isAgreementAgreed(): Boolean {
        // Runs the read synchronously, and any outcome other than Result.Success falls through to
        // false, so a failed read counts as not agreed.
        when(val result = agreementAgreedUseCase.build()) {
            is Result.Success -> return result.data
            else -> {}
        }
        return false
    }

    /**
     * Cancels any earlier config request before starting a new one, and passes a fresh
     * CoroutineScope bound to Dispatchers.Main for each call.
     */
    fun fetchBoosterConfig() {
        boosterConfigUseCase.cancel()
        boosterConfigUseCase.execute(
                CoroutineScope(Dispatchers.Main),
                onSuccess = {
                    when (it) {
                        is Result.Success -> {
                            // The server result carries both a server key for the local config
                            // lookup and a productSlug, and that lookup runs synchronously inside
                            // this callback.
                            val serverKey = it.data
                            // If this lookup is not a Success, nothing is shown; the fallback key
                            // below is used only on message and error outcomes.
                            when (val result = localConfigUseCase.execute(serverKey.server)) {
                                is Result.Success -> view?.showConfig(result.data.apply {
                                    // productSlug is written onto the looked-up config object
                                    // inside apply, so the view receives the local settings
                                    // together with the server's slug.
                                    productSlug = serverKey.productSlug
                                })
                                else -> {}
                            }
                        }
                        else -> {}
                    }
                },
                // Fall back to the default local config when the server config is unavailable
                onMessage = {
                    when (val result = localConfigUseCase.execute("scc_1")) {
                        is Result.Success -> view?.showConfig(result.data)
                        else -> {}
                    }
                },
                onError = {
                    when (val result = localConfigUseCase.execute("scc_1")) {
                        is Result.Success -> view?.showConfig(result.data)
                        else -> {}
                    }
                }
        )
    }

    /**
     * Starts the fetch with a default-constructed request and passes no callbacks here, so no
     * outcome reaches the view from this call, and no earlier request is cancelled first.
     */
    fun fetchErrorMessages() {
        errorMessageCollectionUseCase.execute(
                param = BoosterAccelerationErrorMessageCollectionFetchingRequest()
        )
    }

    /**
     * Cancels both the game fetch and the history fetch, so only a game-list load is left running
     * for these two list use cases; phoneNumber may be null and is passed into the request
     * unchanged.
     */
    fun fetchGames(phoneNumber: String?) {
        gameCollectionUseCase.cancel()
        boostHistoryCollectionUseCase.cancel()
        // The loading flag is passed unchanged to setButtonEnabled, and any message or error
        // closes the screen the same way an empty list does.
        gameCollectionUseCase.execute(
                param = BoosterGameCollectionFetchingRequest(phoneNumber),
                onLoading = { view?.setButtonEnabled(it) },
                onResult = {
                    when (it) {
                        is Result.Success -> {
                            // An empty game list ends the screen instead of showing an empty list.
                            if (it.data.isEmpty()) { view?.finishScreen() }
                            else view?.showBoosterGames(it.data)
                        }
                        else -> {}
                    }
                },
                onMessage = { view?.finishScreen() },
                onError = { view?.finishScreen() }
        )
    }

    /**
     * Cancels the footer, game and history use cases before loading history, so a history load
     * replaces any list load already running.
     */
    fun fetchBoostHistory(phoneNumber: String?) {
        contentBoosterFooterUseCase.cancel()
        gameCollectionUseCase.cancel()
        boostHistoryCollectionUseCase.cancel()
        if (!phoneNumber.isNullOrEmpty()) {
            // The request is sent only for a non-null, non-empty number, and the loading flag
            // drives card visibility.
            boostHistoryCollectionUseCase.execute(
                    param = BoosterBoostHistoryCollectionFetchingRequest(phoneNumber),
                    onLoading = { view?.setCardVisible(it) },
                    onResult = {
                        when (it) {
                            is Result.Success -> {
                                // An empty history navigates back. Message and error outcomes ask
                                // the view to refresh instead of leaving the screen.
                                if (it.data.isEmpty()) { view?.navigateBack() }
                                else { view?.showBoostHistory(it.data) }
                            }
                            else -> {}
                        }
                    },
                    onMessage = { view?.refreshData() },
                    onError = { view?.refreshData() }
            )
        } else {
            // With no phone number the card is hidden and the screen navigates back without any
            // request being made.
            view?.setCardVisible(false)
            view?.navigateBack()
        }
    }

    /**
     * Reads synchronously, and any non-Success result yields a default-constructed
     * AppConfigMaintenanceData, so callers always get a value.
     */
    fun getMaintenanceConfig(): AppConfigMaintenanceData {
        when (val result = maintenanceConfigUseCase.execute()) {
            is Result.Success -> return result.data
            else -> return AppConfigMaintenanceData()
        }
    }

    /**
     * Cancels the earlier request and uses a fresh main-dispatcher scope. The single loading flag
     * sets both the acceleration-enabled and ping-test-running states.
     */
    fun fetchMsisdnConfig() {
        msisdnUseCase.cancel()
        msisdnUseCase.execute(
                CoroutineScope(Dispatchers.Main),
                onLoading = {
                    view?.setAccelerationEnabled(it)
                    view?.setPingTestRunning(it)
                },
                onResult = {
                    when (it) {
                        is Result.Success -> {
                            // A result without a phone number shows the empty state; otherwise
                            // only the number taken from the data is passed to the view.
                            if (!it.data.hasPhoneNumber()) view?.showEmptyState()
                            else view?.showDescription(it.data.getPhoneNumber())
                        }
                        else -> {}
                    }
                },
                onMessage = {
                    view?.showTitle(it)
                    view?.showProgress()
                },
                onError = {
                    view?.hideFooter()
                    view?.showProgress()
                }
        )
    }

    /**
     * The plan-status use case is cancelled and restarted only when a phone number is present, so
     * a call with a null or empty number leaves any running request alone.
     */
    fun fetchPlanStatus(phoneNumber: String?, boosterConfig: BoosterConfigData) {
        if (!phoneNumber.isNullOrEmpty()) {
            planStatusUseCase.cancel()
            planStatusUseCase.execute(
                    param = BoosterPlanStatusFetchingRequest(phoneNumber),
                    onLoading = { view?.setPingTestRunning(it) },
                    onResult = {
                        when (it) {
                            is Result.Success -> {
                                // The Boolean result selects between showContent for true and
                                // showProgress for false. Message and error outcomes both navigate
                                // to history.
                                if (it.data) view?.showContent()
                                else { view?.showProgress() }
                            }
                            else -> {}
                        }
                    },
                    onMessage = { view?.navigateToHistory() },
                    onError = { view?.navigateToHistory() }
            )
        } else {
            // Without a phone number no request is made and the view just shows progress.
            view?.showProgress()
        }
    }

    fun buildMarketUrl(packageName: String) =
            if ("Others" == AppStoreType.HUAWEI.storeType) "appmarket://details?id=" + packageName
            else "market://details?id=" + packageName

    /**
     * Uses the same comparison as buildMarketUrl. On a match the fixed gallery address is returned
     * without the package name, otherwise the package name is appended to the Play Store details
     * URL.
     */
    fun buildStoreWebUrl(packageName: String) =
            if ("Others" == AppStoreType.HUAWEI.storeType) "https://appgallery.huawei.com"
            else "https://play.google.com/store/apps/details?id=" + packageName

    /**
     * Copies nine fields from the caller's config into the request, including ak, sk and
     * partnerId. Only onResult is passed, and no earlier request is cancelled first.
     */
    fun initAccService(boosterConfig: BoosterConfigData) {
        initAccelerationUseCase.execute(
                param = BoosterAccServiceInitiatingRequest(
                        serverIp = boosterConfig.serverIp,
                        accelerateServerPort = boosterConfig.accelerateServerPort,
                        speedServerIp = boosterConfig.speedServerIp,
                        speedServerPort = boosterConfig.speedServerPort,
                        noSpeedServerIp = boosterConfig.noSpeedServerIp,
                        noSpeedServerPort = boosterConfig.noSpeedServerPort,
                        ak = boosterConfig.ak,
                        sk = boosterConfig.sk,
                        partnerId = boosterConfig.partnerId
                ),
                onResult = {
                    when (it) {
                        is Result.Success -> {
                            // A true result hides loading, and a false one hides the retry option.
                            if (it.data) view?.hideLoading()
                            else view?.hideRetry()
                        }
                        else -> {}
                    }
                }
        )
    }

    /**
     * Sends only serverIp, ak and sk from the config. As with initAccService, only onResult is
     * handled here.
     */
    fun initOrderService(boosterConfig: BoosterConfigData) {
        initOrderServiceUseCase.execute(
                param = BoosterOrderServiceInitiatingRequest(
                        serverIp = boosterConfig.serverIp,
                        ak = boosterConfig.ak,
                        sk = boosterConfig.sk
                ),
                onResult = {
                    when (it) {
                        is Result.Success -> {
                            // A true result opens the acceleration dialog, and false resets the
                            // view state.
                            if (it.data) view?.showAccelerationDialog()
                            else view?.resetState()
                        }
                        else -> {}
                    }
                }
        )
    }

    /**
     * Forwards the flag to the save use case without waiting for or reporting any outcome.
     */
    fun saveAgreementAgreed(agreed: Boolean) {
        saveAgreementAgreedUseCase.execute(agreed)
    }

    /**
     * Forwards the flag the same way as saveAgreementAgreed, and no result is observed.
     */
    fun savePermissionGranted(granted: Boolean) {
        savePermissionGrantedUseCase.execute(granted)
    }

    /**
     * A message outcome checks its text: empty clears the list and non-empty is shown as a
     * subtitle; an error always clears the list.
     */
    fun startAcceleration(phoneNumber: String, packageName: String) {
        startAccelerationUseCase.execute(
                param = BoosterStartAccelerationRequest(phoneNumber, packageName),
                onResult = {
                    when (it) {
                        is Result.Success -> {
                            // Only codes 0 and -2 are handled, and any other resultCode in a
                            // Success leaves the view unchanged.
                            when (it.data.resultCode) {
                                0 -> {
                                    view?.showRetry()
                                }
                                -2 -> {
                                    // For -2 with errorMessage "x", showUrl("x") is called; with a
                                    // null errorMessage the dialog is dismissed instead.
                                    if (it.data.errorMessage != null) {
                                        view?.showUrl(it.data.errorMessage!!)
                                    } else {
                                        view?.dismissDialog()
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                },
                onMessage = {
                    if (it.isEmpty()) view?.clearList()
                    else view?.showSubtitle(it)
                },
                onError = {
                    view?.clearList()
                }
        )
    }

    /**
     * Any Success data is passed straight to showPingTestResult, and no message or error handler
     * is passed.
     */
    fun startPingTest() {
        startPingTestUseCase.execute(
                onResult = {
                    when (it) {
                        is Result.Success -> view?.showPingTestResult(it.data)
                        else -> {}
                    }
                }
        )
    }

    /**
     * The active argument is not sent to the use case; it is passed to the view only after a
     * resultCode of 0.
     */
    fun stopAcceleration(active: Boolean) {
        stopAccelerationUseCase.execute(
                onResult = {
                    when (it) {
                        is Result.Success -> {
                            // Follows the same code handling as startAcceleration. Here an empty
                            // message or any error calls showSuccess, and a non-empty message is
                            // shown as an error message.
                            when (it.data.resultCode) {
                                0 -> {
                                    // The view receives the caller's value, not anything read from
                                    // the result.
                                    view?.setBoosterActive(active)
                                }
                                -2 -> {
                                    if (it.data.errorMessage != null) {
                                        view?.showUrl(it.data.errorMessage!!)
                                    } else {
                                        view?.dismissDialog()
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                },
                onMessage = {
                    if (it.isEmpty()) view?.showSuccess()
                    else view?.showErrorMessage(it)
                },
                onError = {
                    view?.showSuccess()
                }
        )
    }

    /**
     * The Success Boolean is forwarded to setRefreshing as it is.
     */
    fun stopPingTest() {
        stopPingTestUseCase.execute(
                onResult = {
                    when (it) {
                        is Result.Success -> view?.setRefreshing(it.data)
                        else -> {}
                    }
                }
        )
    }

    /**
     * The loading flag controls download visibility. Both message and error outcomes show the
     * offline notice, and no earlier footer request is cancelled first.
     */
    fun fetchFooter() {
        contentBoosterFooterUseCase.execute(
                onLoading = { view?.setDownloadVisible(it) },
                onResult = {
                    when (it) {
                        // The repository answers Success with null data when the footer has none.
                        is Result.Success -> it.data?.let { data -> view?.showFooter(data) }
                        else -> {}
                    }
                },
                onMessage = { view?.showOfflineNotice() },
                onError = { view?.showOfflineNotice() }
        )
    }
}
