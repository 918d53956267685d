/*
 * Runs the booster screen: phone number lookup, plan status, a Games/History tab pair with a
 * footer, a chain of runtime permission requests, VPN consent and the notifications shown while a
 * boost runs. The activity implements BoosterView, so the injected presenter does the fetching and
 * calls back into the view methods. Those methods update the binding and the shared flags
 * (phoneNumber, planActive, permissionGranted, vpnPending, boostRunning) that later taps read.
 * Game taps and sheet buttons arrive as EventBus events, and a game tap leads to the permission
 * dialog, a network dialog, the game sheet, the purchase page or the store. Starting a boost goes
 * through VpnService consent and then presenter.startAcceleration; its callbacks post
 * BoosterToggle events and keep notification 101 updated with ping results.
 */
package id.co.obrolia.presentation.page.booster

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.booster.presenter.BoosterAccelerationItem
import booster.BoosterDismissBottomSheetEvent
import app.booster.presenter.BoosterFlag
import app.booster.presenter.BoosterGameAdapter
import app.booster.presenter.BoosterGameItem
import app.booster.presenter.BoosterHistoryAdapter
import booster.BoosterPermissionRequestedEvent
import app.booster.presenter.BoosterPingTestItem
import app.booster.presenter.BoosterPresenter
import booster.BoosterStartClickEvent
import booster.BoosterTermsOfServiceEvent
import app.booster.presenter.BoosterToggle
import app.booster.presenter.BoosterView
import booster.dialog.NetworkDetectionDialog
import booster.dialog.PermissionAccessDialog
import booster.dialog.StillConnectedDialog
import ui.booster.BoosterGameBottomSheet
import com.google.android.material.chip.ChipGroup
import app.common.toast.PhoneNumberValidator
import app.common.toast.ToastHelper
import app.confirmation.ConfirmationDialogFragment
import dialog.MaintenanceDialogFragment
import app.binding.BoosterLandingBinding
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.constants.NetworkType
import id.co.obrolia.constants.ToastType
import id.co.obrolia.domain.model.entity.booster.config.BoosterConfigData
import id.co.obrolia.domain.model.entity.booster.game.BoosterGameData
import id.co.obrolia.domain.model.entity.booster.history.BoosterBoostHistoryData
import id.co.obrolia.domain.model.entity.booster.ping_test.BoosterPingTestData
import id.co.obrolia.domain.model.entity.booster.status.BoosterAccelerationStatusData
import id.co.obrolia.domain.model.entity.config.maintenance.AppConfigMaintenanceData
import id.co.obrolia.domain.model.entity.content.booster.ContentBoosterFooterData
import id.co.obrolia.helper.custom_view.TranslationChipView
import id.co.obrolia.helper.view.ImageHelperCropType
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.NetworkHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.helper.view.ContentHelper.getTranslation
import id.co.obrolia.helper.view.hide
import id.co.obrolia.model.product.ProductData
import id.co.obrolia.presentation.base.activity.BaseActivityBindingImpl
import id.co.obrolia.presentation.page.booster.plan.FenbeToActivity
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneData
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneNewActivity
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity
import javax.inject.Inject
import kotlin.math.roundToInt
import app.preference.AppPreference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BoosterLandingActivity : BaseActivityBindingImpl<BoosterLandingBinding>(), BoosterView {
    /**
     * Number shown for the current line. showDescription sets it; showTitle, hideFooter and
     * showEmptyState reset it to null. While it is null, game taps and the buy button go to the
     * network dialog, and handleVpnResult refuses to start acceleration.
     */
    private var phoneNumber: String? = null
    /**
     * Cached booster config. showDescription fetches it only while it is null.
     * showAccelerationDialog, the plan status retry and showConfig read it with !!, so they rely
     * on a config having been loaded.
     */
    private var configData: BoosterConfigData? = null
    /**
     * Latest ping result, stored by showPingTestResult. showRetry reads it with !!, so a ping
     * result must have arrived before a boost is reported as started.
     */
    private var pingTestData: BoosterPingTestData? = null
    /**
     * Read once in onCreate. openPurchase and the plan status click handlers depend on it being
     * non-null.
     */
    private var maintenanceData: AppConfigMaintenanceData? = null
    @Inject
    lateinit var presenter: BoosterPresenter
    private var networkType: NetworkType? = null
    /**
     * Becomes true only in startBoosting, after checkAllPermissions finds all five permissions
     * granted; showPermissionRequired sets it back to false. It gates game taps, the plan button
     * and the footer try button.
     */
    private var permissionGranted = false
    /**
     * Set by hideLoading and cleared by hideRetry. handleVpnResult starts acceleration only while
     * it is true.
     */
    private var vpnPending = false
    /**
     * Set in showAccelerationDialog and cleared in resetState.
     */
    private var purchaseInProgress = false
    /**
     * showContent sets it true and showProgress sets it false. It picks the game tap branch, the
     * plan button style and whether the footer try button shows.
     */
    private var planActive = false
    /**
     * True from showRetry until showUrl, dismissDialog or setBoosterActive. While it is true, each
     * ping result refreshes notification 101.
     */
    private var boostRunning = false
    /**
     * Game whose sheet, VPN request or permission replay is pending. Several handlers dereference
     * it with !!. The sheet dismiss event and startBoosting set it back to null.
     */
    private var selectedGameData: BoosterGameData? = null
    /**
     * Game name captured when the boost starts and used in the notification text.
     */
    private var gameName: String? = null
    /**
     * Built on the first showPingNotification and reused after that, so later ping results change
     * only the content text of notification 101.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null
    private lateinit var gameAdapter: BoosterGameAdapter
    private lateinit var historyAdapter: BoosterHistoryAdapter
    private val languageManager: AppPreference = AppApplication.getAppComponent().getAppPreference()

    /**
     * All launchers are created as field initializers, because registerForActivityResult must be
     * called before the activity reaches STARTED. The location result is ignored, so the chain
     * always moves on to the phone state request, granted or not.
     */
    private val locationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            requestPhoneStatePermission()
        }

    /**
     * Ignores the returned map. checkAllPermissions decides from the permission state the package
     * manager reports.
     */
    private val phoneStatePermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            checkAllPermissions()
        }

    /**
     * When every entry is granted, the result goes through checkBoostPermissions; otherwise it
     * goes to checkAllPermissions directly. Both paths end in checkAllPermissions, which does not
     * look at storage. An empty result map also counts as all granted, because all on an empty
     * collection is true.
     */
    private val storagePermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.values.all { it }) checkBoostPermissions() else checkAllPermissions()
        }

    private val wifiPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            checkAllPermissions()
        }

    private val wirelessSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            checkAllPermissions()
        }

    /**
     * Result of the system VPN consent screen. It first stores true through setProgressVisible,
     * then passes the result code with the selected game's package to handleVpnResult.
     * selectedGameData, its game and its packageName must all be non-null here.
     */
    private val vpnLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        setProgressVisible(true)
        handleVpnResult(result.resultCode, selectedGameData!!.game!!.packageName!!)
    }

    /**
     * Result of PurchaseActivity, which onSettlementResult may turn into the settlement done page.
     */
    private val purchaseLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onSettlementResult(result)
    }

    /**
     * Shared by the plan page and the settlement done page. onPurchaseResult refreshes the screen
     * when either returns RESULT_OK.
     */
    private val planSettlementLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onPurchaseResult(result)
    }

    /**
     * Returned by isEventEnabled and never changed in this class.
     */
    private var showToolbar = true

    override fun createBinding(): BoosterLandingBinding {
        return BoosterLandingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit presenter is set before any base
        // setup or the calls below touch it.
        AppApplication.getAppComponent().getSearchComponent().build().injectBoosterLanding(this)
        super.onCreate(savedInstanceState)
        setSwipeRefreshLayout(binding?.swipeContainer)
        // On a first visit this shows the agreement dialog; otherwise it goes straight into the
        // location request chain.
        showDescriptionDialog()
        // Both adapters must be created before initChips, because onFilterChipChanged clears them.
        initGameList()
        initHistoryList()
        // The view is attached before initChips and initPresenterData, since both start presenter
        // fetches.
        attachPresenter()
        initClickListeners()
        initChips()
        setToolbarTitle(getTranslation("booster_landing_title"), true)
        initPresenterData()
        // Read synchronously from the presenter, once per creation.
        maintenanceData = presenter.getMaintenanceConfig()
        // Starts the phone number lookup that the retry taps in showTitle and hideFooter also use.
        presenter.fetchMsisdnConfig()
    }

    override fun onDestroy() {
        // Stops the ping test and detaches the view before the base teardown.
        presenter.stopPingTest()
        presenter.doDetachView()
        super.onDestroy()
    }

    override fun onRefresh() {
        super.onRefresh()
        presenter.fetchMsisdnConfig()
    }

    /**
     * Refreshes the number lookup every time the screen returns, for example from the purchase
     * page or system settings.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    /**
     * The dialog cannot be cancelled and requires agreement. Yes stores the agreement and starts
     * the location request. Dismissing it finishes the activity. The terms and privacy links open
     * in a custom tab.
     */
    fun showDescriptionDialog() {
        if (!isFeatureDescriptionAgreed()) {
            ConfirmationDialogFragment.newInstanceFull(
                title = getTranslation("booster_label_feature_description_dialog_title"),
                messageLabelKey = "booster_label_feature_description_message",
                yesLabel = getTranslation("booster_label_feature_description_yes_button"),
                noRequired = false,
                cancelable = false,
                agreementRequired = true,
                yesListener = { dialog ->
                    dialog.dismiss()
                    setFeatureDescriptionAgreed(true)
                    requestLocationPermission()
                },
                termsListener = {
                    openCustomTab(BaseConfig.linkBoosterTerms())
                },
                privacyListener = {
                    openCustomTab(BaseConfig.linkBoosterPrivacy())
                },
                dismissListener = {
                    finish()
                }
            ).show(supportFragmentManager, "BoosterDescriptionDialog")
        } else {
            requestLocationPermission()
        }
    }

    /**
     * Opens PurchaseActivity only when maintenance data exists and isBoosterActivation() is false.
     * The product is the config's productSlug with type "telco", together with the given number.
     * Any other case takes the else branch, which shows the booster activation message in
     * MaintenanceDialogFragment.
     */
    fun openPurchase(msisdn: String?) {
        val maintenance = maintenanceData
        if (maintenance != null && !maintenance.isBoosterActivation()) {
            val intent = Intent(this, PurchaseActivity::class.java)
            val data = ProductData()
            data.slug = configData?.productSlug
            data.productType = "telco"
            intent.putExtra("id.co.obrolia.extra_product", data)
            intent.putExtra("id.co.obrolia.extra_phone_number", msisdn)
            purchaseLauncher.launch(intent)
        } else {
            val message = maintenanceData?.getBoosterActivateMessage()!!
            MaintenanceDialogFragment.newInstance(message).show(supportFragmentManager, "MaintenanceDialogFragment")
        }
    }

    // region check Permission
    fun checkLocationPermission() {
        // checkPermission returns 0 when granted and -1 when denied, so "!= -1" means granted.
        // With both location permissions, the flow moves on to the storage step. Otherwise a
        // dialog offers Allow, which requests location and so chains to phone state, or Deny,
        // which skips to the storage step.
        val hasCoarse = packageManager.checkPermission(
            "android.permission.ACCESS_COARSE_LOCATION", packageName
        ) != -1
        val hasFine = packageManager.checkPermission(
            "android.permission.ACCESS_FINE_LOCATION", packageName
        ) != -1
        if (hasCoarse && hasFine) {
            checkStoragePermission()
        } else {
            ConfirmationDialogFragment.newInstanceWithRequired(
                title = getTranslation("title_request_permission"),
                messageLabelKey = "booster_label_location_permission_message",
                yesLabel = getTranslation("label_permission_allow"),
                cancelable = false,
                yesListener = { dialog ->
                    dialog.dismiss()
                    requestLocationPermission()
                },
                noListener = { dialog ->
                    dialog.dismiss()
                    checkStoragePermission()
                },
                noLabel = getTranslation("deny_permission")
            ).show(supportFragmentManager, "LocationPermissionDialog")
        }
    }

    fun checkBoostPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            checkAllPermissions()
        } else {
            checkAllPermissions()
        }
    }

    /**
     * Same pattern as the location step. Both storage permissions lead to checkBoostPermissions.
     * Otherwise Allow requests them and Deny goes straight to checkBoostPermissions.
     */
    fun checkStoragePermission() {
        val hasWrite = packageManager.checkPermission(
            "android.permission.WRITE_EXTERNAL_STORAGE", packageName
        ) != -1
        val hasRead = packageManager.checkPermission(
            "android.permission.READ_EXTERNAL_STORAGE", packageName
        ) != -1
        if (hasWrite && hasRead) {
            checkBoostPermissions()
        } else {
            ConfirmationDialogFragment.newInstanceWithRequired(
                title = getTranslation("title_request_permission"),
                messageLabelKey = "booster_label_media_storage_permission_message",
                yesLabel = getTranslation("label_permission_allow"),
                cancelable = false,
                yesListener = { dialog ->
                    dialog.dismiss()
                    requestStoragePermission()
                },
                noListener = { dialog ->
                    dialog.dismiss()
                    checkBoostPermissions()
                },
                noLabel = getTranslation("deny_permission")
            ).show(supportFragmentManager, "MediaPermissionDialog")
        }
    }

    fun checkAllPermissions() {
        // Each of the five permissions must equal 0 (granted); storage is not part of this check.
        // All granted calls startBoosting with any game left pending from a tap. Anything less
        // shows the warning toast and clears permissionGranted.
        if (packageManager.checkPermission(
            "android.permission.ACCESS_COARSE_LOCATION", packageName
        ) == 0 && packageManager.checkPermission(
            "android.permission.ACCESS_FINE_LOCATION", packageName
        ) == 0 && packageManager.checkPermission(
            "android.permission.ACCESS_WIFI_STATE", packageName
        ) == 0 && packageManager.checkPermission(
            "android.permission.ACCESS_NETWORK_STATE", packageName
        ) == 0 && packageManager.checkPermission(
            "android.permission.READ_PHONE_STATE", packageName
        ) == 0) {
            startBoosting(selectedGameData)
        } else {
            showPermissionRequired()
        }
    }
    // endregion

    // region request Permission
    fun requestLocationPermission() {
        // The result handler ignores the answer and always continues with
        // requestPhoneStatePermission.
        locationPermissionLauncher.launch(
            arrayOf(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
        )
    }

    fun requestPhoneStatePermission() {
        // Network state, Wi-Fi state and phone state are requested together. Their result always
        // goes to checkAllPermissions.
        phoneStatePermissionLauncher.launch(
            arrayOf(
                "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.ACCESS_WIFI_STATE",
                "android.permission.READ_PHONE_STATE"
            )
        )
    }

    fun requestStoragePermission() {
        storagePermissionLauncher.launch(
            arrayOf(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        )
    }
    // endregion

    private fun showPermissionRequired() {
        // Resetting the flag makes the next game tap or button tap re-enter the permission flow.
        permissionGranted = false
        ToastHelper.showToast(this, ToastType.WARNING, getString(R.string.booster_toast_need_allow_permission), 1)
    }

    /**
     * Last step of the permission flow. It marks permissions as granted and replays the tap on the
     * game that was pending when permission was asked, clearing it first so the tap is not replayed
     * twice; the replayed tap selects the game again for its sheet's Connect. With no pending game
     * it only sets the flag.
     */
    private fun startBoosting(game: BoosterGameData?) {
        permissionGranted = true
        game?.let {
            selectedGameData = null
            onBoostGameClickedEvent(BoosterGameItem(it))
        }
    }

    fun setToolbarTitle(title: String, showBackButton: Boolean) {
        setToolbar(binding?.actionBar?.toolbar)
        binding?.actionBar?.appBarTitle?.text = title
        if (showBackButton) enableHomeButton()
    }

    /**
     * VpnService.prepare returns an Intent when the user has not yet consented; that Intent is
     * launched and the answer comes back through vpnLauncher. A null return means consent is
     * already in place, so the result is handled at once as RESULT_OK. Any exception shows the
     * retry toast.
     */
    fun prepareVpn(packageName: String) {
        try {
            val intent = VpnService.prepare(this)
            if (intent != null) {
                vpnLauncher.launch(intent)
            } else {
                handleVpnResult(RESULT_OK, packageName)
            }
        } catch (ex: Exception) {
            ToastHelper.showToast(this, ToastType.ERROR, getTranslation("error_something_retry"))
        }
    }

    private fun handleVpnResult(resultCode: Int, packageName: String) {
        // Acceleration starts only with an OK result, vpnPending set (by hideLoading) and a known
        // number. The number is passed through PhoneNumberValidator.normalize with the "62"
        // argument. An OK result without those shows the retry error, and a refused consent shows
        // the must-enable-VPN warning.
        if (resultCode == RESULT_OK) {
            if (vpnPending && phoneNumber != null) {
                presenter.startAcceleration(PhoneNumberValidator.normalize("62", phoneNumber!!), packageName)
            } else {
                ToastHelper.showToast(this, ToastType.ERROR, getTranslation("error_something_retry"), 1)
            }
        } else {
            ToastHelper.showToast(this, ToastType.WARNING, getTranslation("booster_user_must_enable_vpn"))
        }
    }

    fun openCustomTab(url: String) {
        // Opens the URL in a Custom Tab built with default settings.
        val intent = CustomTabsIntent.Builder().build()
        intent.launchUrl(this, Uri.parse(url))
    }

    fun openGameLink(packageName: String) {
        try {
            // Tries the presenter's market URL first. If no activity can handle it, startActivity
            // throws ActivityNotFoundException and the store web URL is opened instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(presenter.buildMarketUrl(packageName))))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(presenter.buildStoreWebUrl(packageName))))
        }
    }

    override fun showDescription(phoneNumber: String) {
        // Shows the number row and stores the number. The config is fetched only when none is
        // cached; otherwise showConfig re-runs the service setup with the cached config.
        binding?.apply {
            groupFenbeToPhoneNumber.fadeIn()
            viewFenbeToPhoneNumberSeparator.fadeIn()
            textFenbeToPhoneNumber.text = phoneNumber
        }
        this.phoneNumber = phoneNumber
        val cfg = configData
        if (cfg == null) presenter.fetchBoosterConfig() else showConfig(cfg)
    }

    override fun showTitle(message: String) {
        // Clears the number and shows the error template filled with the message. Tapping the text
        // repeats the number lookup.
        phoneNumber = null
        binding?.apply {
            textFenbeToPhoneNumberError.fadeIn()
            textFenbeToPhoneNumberError.text = getTranslation("error_message_tap_to_retry_template").format(message)
            textFenbeToPhoneNumberError.setOnClickListener {
                presenter.fetchMsisdnConfig()
            }
        }
    }

    override fun setPingTestRunning(running: Boolean) {
        // Swaps the plan status row for a loading indicator while running; stopping only hides the
        // indicator.
        binding?.apply {
            if (running) {
                groupFenbeToGamesMaxStatus.hide()
                textFenbeToGamesMaxStatusError.hide()
                loadingFenbeToGamesMaxStatus.fadeIn()
            } else {
                loadingFenbeToGamesMaxStatus.hide()
            }
        }
    }

    override fun showEmptyState() {
        // Without a number, the screen drops the number row, treats the plan as not active through
        // showProgress and reloads whichever tab is checked.
        binding?.apply {
            groupFenbeToPhoneNumber.hide()
            viewFenbeToPhoneNumberSeparator.fadeOut()
        }
        phoneNumber = null
        setPingTestRunning(false)
        showProgress()
        onFilterChipChanged(findViewById<ChipGroup>(R.id.chipBoosterBoost).checkedChipId)
    }

    override fun showSuccess() {
        // Posts BoosterToggle(true) and shows the try-again error toast.
        EventBus.getDefault().post(BoosterToggle(true))
        ToastHelper.showToast(this, ToastType.ERROR, getTranslation("try_again_later"), 1)
    }

    override fun showSubtitle(message: String) {
        // Posts BoosterToggle(false) and shows the given message as an error.
        EventBus.getDefault().post(BoosterToggle(false))
        ToastHelper.showToast(this, ToastType.ERROR, message, 1)
    }

    override fun setAccelerationEnabled(enabled: Boolean) {
        // True hides the number row and its error and shows the shimmer placeholder; false only
        // fades out the shimmer.
        binding?.apply {
            if (enabled) {
                groupFenbeToPhoneNumber.hide()
                textFenbeToPhoneNumberError.fadeOut()
                shimmerFenbeToPhoneNumber.fadeIn()
                viewFenbeToPhoneNumberSeparator.fadeIn()
            } else {
                shimmerFenbeToPhoneNumber.fadeOut()
            }
        }
    }

    override fun showRetry() {
        // Marks the boost as running and captures the game name for the notification. It then
        // posts the toggle, reloads the current tab and shows the success toast naming the
        // selected game (empty when there is none).
        boostRunning = true
        gameName = selectedGameData?.game?.name
        showPingNotification(pingTestData!!)
        EventBus.getDefault().post(BoosterToggle(true))

        binding?.let { onFilterChipChanged(it.chipBoosterBoost.checkedChipId) }

        ToastHelper.showToast(this, ToastType.SUCCESS, getTranslation("booster_message_start_acceleration_success_template").format(getTranslation("booster_message_open_app_template").format(selectedGameData?.game?.name ?: "")), 1)
    }

    override fun hideRetry() {
        // Clearing this flag makes handleVpnResult refuse to start acceleration until hideLoading
        // sets it again.
        vpnPending = false
    }

    override fun setDownloadVisible(visible: Boolean) {
        // Shimmer placeholder for the footer while its content loads.
        binding?.apply {
            if (visible) {
                groupBoosterFooter.hide()
                shimmerBoosterFooter.fadeIn()
            } else {
                shimmerBoosterFooter.hide()
            }
        }
    }

    override fun showErrorMessage(message: String) {
        // Posts BoosterToggle(true) alongside the error toast, unlike showSubtitle, which posts
        // false.
        EventBus.getDefault().post(BoosterToggle(true))
        ToastHelper.showToast(this, ToastType.ERROR, message, 1)
    }

    override fun showFooter(data: ContentBoosterFooterData) {
        // Fills the footer texts and loads its image bottom-cropped with 8sdp rounded corners. It
        // then sizes the comparison bars and updates the try button.
        binding?.apply {
            groupBoosterFooter.fadeIn()
            labelBoosterFooterTitle.text = data.title
            labelBoosterFooterAccuracy.text = data.subtitle1
            labelBoosterFooterPingRate.text = data.subtitle2
            labelBoosterFooterPingRateValue.text = data.subtitle2value
            labelBoosterFooterAfterAcceleration.text = data.comparison1
            textBoosterFooterAfterAccelerationValue.text = data.comparison1value
            labelBoosterFooterBeforeAcceleration.text = data.comparison2
            textBoosterFooterBeforeAccelerationValue.text = data.comparison2value
            labelBoosterFooterDescription.text = data.footerContent
            imageBoosterFooter.apply {
                ImageLoader.loadUrlCropped(this@BoosterLandingActivity, data.imageContent, this, ImageHelperCropType.BOTTOM_CROP)
                this.shapeAppearanceModel = this.shapeAppearanceModel.toBuilder()
                    .setAllCornerSizes(context.resources.getDimensionPixelSize(R.dimen._8sdp).toFloat()).build()
            }
        }
        updateFooterRatio(data)
        updateFooterVisibility()
    }

    override fun hideFooter() {
        // Same retry pattern as showTitle, with a generic message.
        phoneNumber = null
        binding?.apply {
            textFenbeToPhoneNumberError.fadeIn()
            textFenbeToPhoneNumberError.text = getTranslation("error_something_tap_to_retry")
            textFenbeToPhoneNumberError.setOnClickListener { presenter.fetchMsisdnConfig() }
        }
    }

    override fun isEventEnabled(): Boolean {
        // Returns showToolbar, which stays true in this class.
        return showToolbar
    }

    override fun showOfflineNotice() {
        binding?.groupBoosterFooter?.hide()
    }

    /**
     * Shows the retry error, clears the purchase flag and puts the plan status back to not active.
     */
    override fun resetState() {
        ToastHelper.showToast(this, ToastType.ERROR, getTranslation("error_something_retry"))
        purchaseInProgress = false
        showProgress()
    }

    override fun setCardVisible(visible: Boolean) {
        // Shimmer placeholder for the history list.
        binding?.apply {
            if (visible) {
                listBoosterBoostHistory.hide()
                textBoosterBoostError.hide()
                shimmerBoosterBoostHistory.fadeIn()
            } else {
                shimmerBoosterBoostHistory.hide()
            }
        }
    }

    override fun showContent() {
        // Marks the plan active, makes the status text and icon clickable to open the plan page,
        // switches the plan button to its buy-package style, hides the footer try button and
        // reloads the current tab.
        planActive = true
        binding?.apply {
            groupFenbeToGamesMaxStatus.fadeIn()
            textFenbeToGamesMaxStatus.text = getTranslation("booster_label_plan_status_active")
            textFenbeToGamesMaxStatus.isClickable = true
            iconFenbeToGamesMaxStatus.fadeIn()
            iconFenbeToGamesMaxStatus.isClickable = true
        }
        updatePlanButton(true)
        updateFooterVisibility()
        binding?.let { onFilterChipChanged(it.chipBoosterBoost.checkedChipId) }
    }

    override fun showProgress() {
        // Mirror of showContent: plan not active, status not clickable, red activate button. It
        // leaves the current tab alone.
        planActive = false
        binding?.apply {
            groupFenbeToGamesMaxStatus.fadeIn()
            textFenbeToGamesMaxStatus.text = getTranslation("booster_label_plan_status_not_active")
            textFenbeToGamesMaxStatus.isClickable = false
            iconFenbeToGamesMaxStatus.fadeOut()
            iconFenbeToGamesMaxStatus.isClickable = false
        }
        updatePlanButton(false)
        updateFooterVisibility()
    }

    override fun refreshData() {
        // Shows the try-again state for history without a retry button.
        binding?.apply {
            layoutBoosterBoostEmpty.container.fadeIn()
            layoutBoosterBoostEmpty.label.text = getTranslation("try_again_later")
            layoutBoosterBoostEmpty.tryButton.fadeOut()
            listBoosterBoostHistory.hide()
        }
    }

    override fun navigateToHistory() {
        // Shows a tap-to-retry error under plan status. The retry re-fetches the plan status using
        // the number currently displayed and the cached config.
        binding?.apply {
            textFenbeToGamesMaxStatusError.fadeIn()
            textFenbeToGamesMaxStatusError.text = getTranslation("error_something_tap_to_retry")
            textFenbeToGamesMaxStatusError.setOnClickListener {
                presenter.fetchPlanStatus(
                    textFenbeToPhoneNumber.text.toString(),
                    configData!!
                )
            }
        }
    }

    override fun navigateBack() {
        // Empty history state with a button that switches back to the Games tab.
        binding?.apply {
            layoutBoosterBoostEmpty.container.fadeIn()
            layoutBoosterBoostEmpty.tryButton.fadeIn()
            layoutBoosterBoostEmpty.label.text = getTranslation("booster_label_history_empty_state")
            layoutBoosterBoostEmpty.tryButton.setOnClickListener {
                onFilterChipChanged(chipBoosterBoostGame.id)
            }
            listBoosterBoostHistory.hide()
        }
    }

    override fun finishScreen() {
        // Empty history state without a retry button.
        binding?.apply {
            layoutBoosterBoostEmpty.container.fadeIn()
            layoutBoosterBoostEmpty.label.text = getTranslation("booster_label_history_empty_state")
            layoutBoosterBoostEmpty.tryButton.fadeOut()
            listBoosterBoostHistory.hide()
        }
    }

    override fun hideLoading() {
        // Allows handleVpnResult to start acceleration, then starts the ping test whose results
        // arrive in showPingTestResult.
        vpnPending = true
        presenter.startPingTest()
    }

    override fun showConfig(data: BoosterConfigData) {
        // Caches the config, then sets up the acceleration and order services with it.
        configData = data
        presenter.initAccService(configData!!)
        presenter.initOrderService(data)
    }

    override fun showUrl(errorMessage: String) {
        // Ends the running boost with a message. It cancels notification 101 and posts the
        // connection-lost notification 102 with that message.
        boostRunning = false
        gameName = null
        binding?.let { onFilterChipChanged(it.chipBoosterBoost.checkedChipId) }
        cancelNotification()
        showConnectionLostNotification(errorMessage)
    }

    override fun showAccelerationDialog() {
        // Marks a purchase in progress and fetches the plan status for the current number;
        // configData must already be loaded.
        purchaseInProgress = true
        presenter.fetchPlanStatus(phoneNumber, configData!!)
        binding?.let { onFilterChipChanged(it.chipBoosterBoost.checkedChipId) }
    }

    override fun clearList() {
        // Posts BoosterToggle(false) and shows the try-again error.
        EventBus.getDefault().post(BoosterToggle(false))
        ToastHelper.showToast(this, ToastType.ERROR, getTranslation("try_again_later"), 1)
    }

    override fun dismissDialog() {
        // Same as showUrl, but the connection-lost notification falls back to its default
        // subtitle.
        boostRunning = false
        gameName = null
        binding?.let { onFilterChipChanged(it.chipBoosterBoost.checkedChipId) }
        cancelNotification()
        showConnectionLostNotification(null)
    }

    override fun setBoosterActive(active: Boolean) {
        // Resets the boost state and the notification and posts BoosterToggle(false). When active
        // is true, it asks for VPN consent again for the selected game, which must be non-null.
        boostRunning = false
        cancelNotification()
        binding?.let { onFilterChipChanged(it.chipBoosterBoost.checkedChipId) }
        EventBus.getDefault().post(BoosterToggle(false))
        if (active) {
            requestVpn(selectedGameData!!.game!!.packageName!!)
        }
    }

    private fun requestVpn(packageName: String) {
        prepareVpn(packageName)
    }

    override fun showPingTestResult(data: BoosterPingTestData) {
        // The result is always stored and forwarded on EventBus; the notification is refreshed
        // only while a boost runs.
        this.pingTestData = data
        if (boostRunning) showPingNotification(data)
        EventBus.getDefault().post(BoosterPingTestItem(data))
    }

    override fun setRefreshing(refreshing: Boolean) {
    }

    override fun setButtonEnabled(enabled: Boolean) {
        // True swaps the game grid for its shimmer; false only fades out the shimmer.
        binding?.apply {
            if (enabled) {
                listBoosterBoostGame.fadeOut()
                textBoosterBoostError.hide()
                shimmerBoosterBoostGame.fadeIn()
            } else {
                shimmerBoosterBoostGame.fadeOut()
            }
        }
    }

    fun showPingNotification(data: BoosterPingTestData) {
        // Tapping the notification reopens this activity. FLAG_IMMUTABLE is required for
        // PendingIntents on recent Android versions.
        val resultIntent = Intent(this, BoosterLandingActivity::class.java)
        val resultPendingIntent = PendingIntent.getActivity(
            this,
            0,
            resultIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        if (notificationBuilder == null) {
            // On the first call the builder is created on channel "1000" and the channel is
            // ensured. Later calls only replace the text, built from gameName, afterLatency and
            // beforeLatency.
            notificationBuilder = NotificationCompat.Builder(
                this,
                "1000"
            ).setSmallIcon(R.drawable.ic_notif_dunia_games).setContentTitle(getString(R.string.booster_still_active_title)).setContentText(
                getString(R.string.booster_still_active_subtitle, gameName, data.afterLatency, data.beforeLatency)
            ).setOnlyAlertOnce(true).setContentIntent(resultPendingIntent).setPriority(NotificationCompat.PRIORITY_DEFAULT).setAutoCancel(true)
            createNotificationChannel()
        } else {
            notificationBuilder!!.setContentText(
                getString(
                    R.string.booster_still_active_subtitle,
                    gameName,
                    data.afterLatency,
                    data.beforeLatency
                )
            )
        }
        // Reusing ID 101 replaces the previous notification, and setOnlyAlertOnce keeps the
        // updates from alerting again.
        NotificationManagerCompat.from(this).notify(101, notificationBuilder!!.build())
    }

    fun showConnectionLostNotification(preMessage: String?) {
        // Tapping opens the system wireless settings. It uses ID 102, so cancelNotification, which
        // removes only 101, leaves this one visible.
        val resultIntent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
        val resultPendingIntent =
            PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val notificationBuilder =
            NotificationCompat.Builder(this, "1000").setSmallIcon(R.drawable.ic_notif_dunia_games).setContentTitle(
                getTranslation("booster_connection_is_lost_title")
            ).setContentText(
                if (preMessage.isNullOrEmpty()) getTranslation("booster_connection_is_lost_subtitle") else preMessage
            ).setContentIntent(resultPendingIntent).setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true)
        createNotificationChannel()
        NotificationManagerCompat.from(this).notify(102, notificationBuilder.build())
    }

    fun cancelNotification() {
        // Removes only the boost-running notification 101.
        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.cancel(101)
    }

    fun createNotificationChannel() {
        // Channels exist only from Android O. Creating a channel whose ID already exists is
        // allowed, so both notification paths call this each time they build.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.app_name)
            val description = getString(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel("1000", name, importance)
            channel.description = description
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun initGameList() {
        // Three-column grid for games. The adapter goes into the lateinit field that
        // onFilterChipChanged and showBoosterGames use.
        val adapter = BoosterGameAdapter()
        binding?.listBoosterBoostGame?.apply {
            this.adapter = adapter
            layoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(this@BoosterLandingActivity, 3, false)
        }
        gameAdapter = adapter
    }

    fun initHistoryList() {
        // Vertical list for history, stored the same way.
        val adapter = BoosterHistoryAdapter()
        binding?.listBoosterBoostHistory?.apply {
            this.adapter = adapter
            layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(this@BoosterLandingActivity, false)
        }
        historyAdapter = adapter
    }

    fun refreshNetworkType() {
        // Read again before each game-tap and buy decision, so they use the current connection
        // type.
        networkType = NetworkHelper.getNetworkType(this)
    }

    override fun showBoosterGames(data: List<BoosterGameData>) {
        // Replaces the grid contents with the given games.
        binding?.listBoosterBoostGame?.fadeIn()
        gameAdapter.clear()
        gameAdapter.addAll(data)
    }

    override fun showBoostHistory(collection: List<BoosterBoostHistoryData>) {
        // Appends without clearing, and relies on onFilterChipChanged having cleared the list
        // before the fetch.
        binding?.listBoosterBoostHistory?.fadeIn()
        historyAdapter.addAll(collection)
    }

    fun showPurchaseDialog(purpose: String) {
        // The dialog receives the network type, whether a number is known, the plan state and a
        // purpose key telling it which flow started it.
        val dialog = NetworkDetectionDialog.newInstance()
        val bundle = bundleOf(
            "id.co.obrolia.extra_network_data" to networkType,
            "id.co.obrolia.extra_is_telkomsel_data" to (phoneNumber != null),
            "id.co.obrolia.extra_is_plan_active" to planActive,
            "id.co.obrolia.extra_purpose" to purpose
        )
        dialog.setArguments(bundle)
        dialog.show(supportFragmentManager, NetworkDetectionDialog.getTag())
    }

    fun showGameDialog(game: BoosterGameData, pingTestData: BoosterPingTestData?) {
        // Passes the tapped game and the latest ping result, which may still be null.
        val dialog = BoosterGameBottomSheet.newInstance()
        val bundle = bundleOf(
            "id.co.obrolia.extra_booster_game_data" to game,
            "id.co.duniagmes.extra_booster_ping_test_data" to pingTestData
        )
        dialog.setArguments(bundle)
        dialog.show(supportFragmentManager, BoosterGameBottomSheet.tag)
    }

    fun showPermissionAccessDialog() {
        val dialog = PermissionAccessDialog.newInstance()
        dialog.show(supportFragmentManager, PermissionAccessDialog.getTag())
    }

    @Subscribe
    fun onBoostGameClickedEvent(event: BoosterGameItem) {
        // Example: with permission granted, on 4G with a known number, an active plan and an
        // eligible game, the sheet opens; the same case with an ineligible game shows nothing.
        // Without permission, an installed game is remembered and the access dialog shown, so
        // startBoosting can replay the tap. Uninstalled games always open the store.
        if (permissionGranted) {
            if (event.game.isInstalled) {
                selectedGameData = event.game
                refreshNetworkType()
                // Wi-Fi or an unknown number shows the network dialog first.
                if (networkType == NetworkType.WIFI || phoneNumber == null) showPurchaseDialog("id.co.obrolia.extra_show_game_purpose")
                else if (planActive) {
                    if (event.game.isEligible) {
                        showGameDialog(event.game, pingTestData)
                    } else if (networkType == NetworkType.TWO_G || networkType == NetworkType.THREE_G) {
                        showPurchaseDialog("id.co.obrolia.extra_show_game_purpose")
                    }
                } else {
                    openPurchase(phoneNumber)
                }
            } else {
                openGameLink(event.game.game?.packageName!!)
            }
        } else {
            if (event.game.isInstalled) {
                selectedGameData = event.game
                showPermissionAccessDialog()
            } else {
                openGameLink(event.game.game?.packageName!!)
            }
        }
    }

    @Subscribe
    fun onBoosterTermsOfServiceEvent(event: BoosterTermsOfServiceEvent) {
        // Only the language "en" adds the "/en" path segment.
        val languagePath = if (languageManager.getLanguage() == "en") "/en" else ""
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/about-us/tnc" + languagePath)))
    }

    @Subscribe
    fun onPermissionRequestedEvent(event: BoosterPermissionRequestedEvent) {
        // Starts the permission chain at the location check.
        checkLocationPermission()
    }

    @Subscribe
    fun onStartBoosterClickEvent(event: BoosterStartClickEvent) {
        // Start from the game sheet needs the game selected by the earlier tap.
        requestVpn(selectedGameData!!.game!!.packageName!!)
    }

    @Subscribe
    fun onStopBoosterClickEvent(event: BoosterFlag) {
        // Forwards the event's enabled flag to stopAcceleration.
        presenter.stopAcceleration(event.enabled)
    }

    @Subscribe
    fun onBoosterIsAcceleratedEvent(event: BoosterAccelerationItem) {
        showAcceleratedDialog(event.acceleratedData)
    }

    fun showAcceleratedDialog(data: BoosterAccelerationStatusData) {
        val dialog = StillConnectedDialog.newInstance(data)
        dialog.show(supportFragmentManager, StillConnectedDialog.getTag())
    }

    @Subscribe
    fun onDismissBottomBoostGameDialogEvent(event: BoosterDismissBottomSheetEvent) {
        // Clearing the selection stops a later VPN result or start event from acting on this game.
        selectedGameData = null
    }

    fun initChips() {
        // The Games chip is checked and loaded before the listener is attached, so this first load
        // runs once and not again through the listener.
        findViewById<TranslationChipView>(R.id.chipBoosterBoostGame).isChecked = true
        findViewById<TranslationChipView>(R.id.chipBoosterBoostHistory).isChecked = false
        onFilterChipChanged(findViewById<TranslationChipView>(R.id.chipBoosterBoostGame).id)
        findViewById<ChipGroup>(R.id.chipBoosterBoost).setOnCheckedChangeListener { _, checkedId ->
            onFilterChipChanged(checkedId)
        }
    }

    fun initPresenterData() {
        // Starts fetching error messages through the presenter.
        presenter.fetchErrorMessages()
    }

    fun attachPresenter() {
        presenter.doAttachView(this)
    }

    fun isFeatureDescriptionAgreed(): Boolean {
        return presenter.isAgreementAgreed()
    }

    fun setFeatureDescriptionAgreed(agreed: Boolean) {
        presenter.saveAgreementAgreed(agreed)
    }

    /**
     * Stores the value through the presenter's permission-granted setting; vpnLauncher calls it
     * with true.
     */
    fun setProgressVisible(visible: Boolean) {
        presenter.savePermissionGranted(visible)
    }

    fun initClickListeners() {
        binding?.apply {
            // The status text and the icon both open the plan page with the current number, config
            // and maintenance data, and its result comes back through planSettlementLauncher.
            textFenbeToGamesMaxStatus.setOnClickListener {
                val intent = FenbeToActivity.newIntent(this@BoosterLandingActivity, phoneNumber, configData, maintenanceData!!)
                planSettlementLauncher.launch(intent)
            }
            iconFenbeToGamesMaxStatus.setOnClickListener {
                Intent(this@BoosterLandingActivity, FenbeToActivity::class.java)
                val intent = FenbeToActivity.newIntent(this@BoosterLandingActivity, phoneNumber, configData, maintenanceData!!)
                planSettlementLauncher.launch(intent)
            }
        }
    }

    fun updatePlanButton(active: Boolean) {
        // An active plan gets a transparent button with a white 1sdp outline labelled buy package.
        // An inactive plan gets a red filled button labelled activate.
        if (active) {
            binding?.buttonFenbeToActivate?.apply {
                setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this@BoosterLandingActivity, R.color.transparent)))
                strokeWidth = resources.getDimensionPixelOffset(R.dimen._1sdp)
                setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(this@BoosterLandingActivity, R.color.white)))
                setElevation(0f)
                text = getTranslation("booster_button_plan_buy_package")
            }
        } else {
            binding?.buttonFenbeToActivate?.apply {
                setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this@BoosterLandingActivity, R.color.red_d0021b)))
                strokeWidth = 0
                setElevation(0f)
                text = getTranslation("booster_button_plan_activate")
            }
        }
        // The listener is replaced on every call, so it captures the latest active value. With
        // permission it runs the buy flow, and also logs a menu selection event when the plan is
        // inactive. Without permission it starts the permission chain.
        binding?.buttonFenbeToActivate?.setOnClickListener {
            if (permissionGranted) {
                onBuyButtonClick()
                if (!active) {
                    val bundle = Bundle().apply {
                        putString("menu_name", "Activate Booster")
                        putString("screen_name", "Booster")
                    }
                    openPage(this, "Booster", "menu_selection", bundle)
                }
            } else {
                checkLocationPermission()
            }
        }
    }

    fun onBuyButtonClick() {
        // Example: on 4G with a number the purchase page opens; on 4G without a number, or on
        // Wi-Fi, the network dialog opens with the buy-package purpose.
        refreshNetworkType()
        if (networkType == NetworkType.TWO_G || networkType == NetworkType.THREE_G || networkType == NetworkType.FOUR_G) {
            if (phoneNumber != null) {
                openPurchase(phoneNumber)
            } else {
                showPurchaseDialog("id.co.obrolia.extra_buy_package_purpose")
            }
        } else {
            showPurchaseDialog("id.co.obrolia.extra_buy_package_purpose")
        }
    }

    fun onSettlementResult(result: ActivityResult) {
        // Acts only on result code 200 with data holding the transaction extra. It opens the
        // settlement done page through planSettlementLauncher, so an OK result from that page
        // refreshes the screen.
        if (result.resultCode == 200 && result.data != null) {
            if (result.data!!.hasExtra("id.co.obrolia.extra_transaction_done")) {
                val intent = Intent(this, SettlementDoneNewActivity::class.java)
                intent.putExtra("id.co.obrolia.extra_settlement", result.data?.getParcelableExtra<SettlementDoneData>("id.co.obrolia.extra_transaction_done"))
                intent.putExtra("id.co.obrolia.extra_from_booster", true)
                planSettlementLauncher.launch(intent)
            }
        }
    }

    fun onPurchaseResult(result: ActivityResult) {
        // Any other result code leaves the screen as it is.
        if (result.resultCode == RESULT_OK) {
            onRefresh()
        }
    }

    fun onFilterChipChanged(chipId: Int) {
        // Any other ID, such as View.NO_ID when no chip is checked, changes nothing. Each tab
        // clears both adapters before fetching. Games reloads the games and the footer and shows
        // the footer group; History hides the footer and fetches history for the current number.
        binding?.apply {
            if (chipId == chipBoosterBoostGame.id) {
                chipBoosterBoostGame.isChecked = true
                chipBoosterBoostHistory.isChecked = false
                shimmerBoosterBoostGame.fadeIn()
                shimmerBoosterBoostHistory.fadeOut()
                listBoosterBoostHistory.fadeOut()
                layoutBoosterBoostEmpty.container.hide()
                textBoosterBoostError.hide()
                groupBoosterFooter.fadeIn()
                historyAdapter.clear()
                gameAdapter.clear()
                presenter.fetchGames(phoneNumber)
                presenter.fetchFooter()
                updateFooterVisibility()
            } else if (chipId == chipBoosterBoostHistory.id) {
                chipBoosterBoostGame.isChecked = false
                chipBoosterBoostHistory.isChecked = true
                shimmerBoosterBoostHistory.fadeIn()
                shimmerBoosterFooter.fadeOut()
                listBoosterBoostGame.fadeOut()
                shimmerBoosterBoostGame.fadeOut()
                layoutBoosterBoostEmpty.container.hide()
                textBoosterBoostError.hide()
                groupBoosterFooter.hide()
                historyAdapter.clear()
                gameAdapter.clear()
                presenter.fetchBoostHistory(phoneNumber)
                updateFooterVisibility()
            }
        }
    }

    fun updateFooterVisibility() {
        binding?.apply {
            // The try button shows only when the plan is not active, the Games chip is checked and
            // the footer group is visible. Otherwise it fades out.
            if (!planActive && chipBoosterBoost.checkedChipId == R.id.chipBoosterBoostGame && groupBoosterFooter.visibility == View.VISIBLE) {
                if (buttonBoosterFooterTryBooster.visibility != View.VISIBLE) {
                    buttonBoosterFooterTryBooster.fadeIn()
                }
                // Without permission a tap starts the permission chain instead of the buy flow.
                buttonBoosterFooterTryBooster.setOnClickListener {
                    if (permissionGranted) {
                        onBuyButtonClick()
                    } else {
                        checkLocationPermission()
                    }
                }
            } else {
                buttonBoosterFooterTryBooster.fadeOut()
            }
        }
    }

    /**
     * One-shot layout listener that sizes the after-acceleration bar as a fraction of the before
     * bar's measured width.
     */
    private class ImageWidthListener(
        private val binding: BoosterLandingBinding,
        private val ratio: Double,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            with(binding) {
                // Removes itself first, so the resize happens only on the first layout pass after
                // registration rather than on every pass.
                viewBoosterFooterBeforeAccelerationBar.viewTreeObserver.removeOnGlobalLayoutListener(this@ImageWidthListener)
                viewBoosterFooterAfterAccelerationBar.layoutParams.width =
                    (viewBoosterFooterBeforeAccelerationBar.width * ratio).roundToInt()
            }
        }
    }

    fun updateFooterRatio(data: ContentBoosterFooterData) {
        // Keeps only digit characters before parsing. Example: comparison1value "20 ms" gives 20
        // and comparison2value "80 ms" gives 80, so the ratio is 0.25. A before bar measured at
        // 400 px then makes the after bar 100 px wide.
        val afterValue = data.comparison2value.filter { it.isDigit() }.toDouble()
        val beforeValue = data.comparison1value.filter { it.isDigit() }.toDouble()
        val ratio = beforeValue / afterValue
        binding?.let {
            it.viewBoosterFooterBeforeAccelerationBar.viewTreeObserver
                .addOnGlobalLayoutListener(ImageWidthListener(it, ratio))
        }
    }

}
