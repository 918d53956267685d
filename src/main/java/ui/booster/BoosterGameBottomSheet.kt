/*
 * Bottom sheet that shows one game's booster state and lets the user start or stop boosting. Game
 * data, the current boosting flag and an optional ping result come from the arguments. The connect
 * button either posts a BoosterFlag event or asks the injected presenter for status, and the
 * presenter answers through the BoosterConnectionView methods, which mostly turn results into
 * EventBus posts. While a request is pending the button is disabled and shows a loading image;
 * updateButtonState, showError and a BoosterToggle event restore it, and subscribed events update
 * latency and boosting state from outside.
 */
package ui.booster

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.booster.presenter.BoosterAccelerationItem
import booster.BoosterDismissBottomSheetEvent
import app.booster.presenter.ContinueBoosterEvent
import booster.BoosterStartClickEvent
import app.booster.presenter.BoosterFlag
import app.booster.presenter.BoosterPingTestItem
import booster.BoosterTermsOfServiceEvent
import app.booster.presenter.BoosterToggle
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseBottomSheetFragment
import id.co.obrolia.constants.ToastType
import id.co.obrolia.domain.constant.game.GameBoostAvailableType
import id.co.obrolia.domain.model.entity.booster.game.BoosterGameData
import id.co.obrolia.domain.model.entity.booster.ping_test.BoosterPingTestData
import id.co.obrolia.domain.model.entity.booster.status.BoosterAccelerationStatusData
import id.co.obrolia.domain.model.entity.game.boost.GameBoostAvailableData
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.TextSpanHelper
import id.co.obrolia.helper.view.ContentHelper.getTranslation
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_bottom_booster_game.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.common.toast.ToastHelper

class BoosterGameBottomSheet : BaseBottomSheetFragment(), BoosterConnectionView {

    companion object Factory {
        val tag = BoosterGameBottomSheet::class.java.canonicalName
        fun newInstance() = BoosterGameBottomSheet()
    }

    override fun getContentViewResource(): Int = R.layout.fragment_bottom_booster_game

    @Inject
    lateinit var presenter: BoosterGamePresenter

    private var boosterGameData: BoosterGameData? = null
    private var gameBoostData: GameBoostAvailableData? = null
    private var isBoosting: Boolean = false
    private var pingTestData: BoosterPingTestData? = null

    /**
     * Injection runs before super and before any presenter use, since presenter is lateinit and
     * reading it earlier would throw; the view is attached before initView so a click can reach a
     * presenter that has a view to answer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppApplication.getAppComponent()
            .getSearchComponent()
            .build()
            .inject(this)
        super.onViewCreated(view, savedInstanceState)
        setEventBusEnabled(true)
        presenter.doAttachView(this)
        initArgs()
        initView()
    }

    /**
     * isBoosting falls back to false when the game data or its flag is missing; gameBoostData is
     * taken from the game data, not read separately from the bundle.
     */
    private fun initArgs() {
        arguments?.let {
            this.boosterGameData =
                it.getParcelable("id.co.obrolia.extra_booster_game_data")
            this.gameBoostData = this.boosterGameData?.game
            this.isBoosting = this.boosterGameData?.isAccelerated ?: false
            this.pingTestData =
                it.getParcelable("id.co.duniagmes.extra_booster_ping_test_data")
        }
    }

    private fun initView() {
        //set loading button image from drawable.loading
        ImageLoader.loadResourceBitmap(
            requireContext(),
            R.drawable.loading,
            imgLoadingBtn
        )

        ImageLoader.loadUrl(requireContext(), gameBoostData?.imageLogo, imgLogoGame)
        txtGameName.text = gameBoostData?.name
        updateLatency(pingTestData)
        updateButtonState(isBoosting)

        txtTermsOfService.text = TextSpanHelper.highlightText(
            requireContext(),
            getString(R.string.booster_tnc_booster_dialog),
            getString(R.string.booster_terms_of_service),
            com.peldavik.forum.R.color.blue_41c2ff
        )

        txtTermsOfService.setOnClickListener { onTermsClicked(it) }
        btnConnectBooster.setOnClickListener { onConnectClicked(it) }
        labelInfo.text = String.format(
            getTranslation("booster_game_label_connect_info_template"),
            gameBoostData?.name
        )
    }

    private fun onTermsClicked(view: View) {
        EventBus.getDefault().post(BoosterTermsOfServiceEvent())
    }

    /**
     * Shows the loading state in every case; when already boosting it only posts BoosterFlag with
     * its default argument, otherwise the presenter fetches the status and replies through the
     * view methods.
     */
    private fun onConnectClicked(view: View) {
        if (isBoosting)
            EventBus.getDefault().post(BoosterFlag())
        else {
            presenter.loadBoosterStatus()
        }
        imgLoadingBtn.fadeIn()
        btnConnectBooster.text = ""
        btnConnectBooster.isEnabled = false
    }

    /**
     * Values are written only while the text is empty, so the first non-null reading stays shown
     * and later events only toggle visibility; null data hides the value groups and shows the
     * shimmer placeholders instead.
     */
    private fun updateLatency(data: BoosterPingTestData?) {
        data?.let {
            if (txtBeforeLatencyValue.text.isEmpty())
                txtBeforeLatencyValue.text = it.beforeLatency.toString()
            if (txtAfterLatencyValue.text.isEmpty())
                txtAfterLatencyValue.text = it.afterLatency.toString()

            groupBeforeLatency.fadeIn()
            groupAfterLatency.fadeIn()
            shimmerAfterLatency.fadeOut()
            shimmerBeforeLatency.fadeOut()
        } ?: run {
            groupBeforeLatency.fadeOut()
            groupAfterLatency.fadeOut()
            shimmerAfterLatency.fadeIn()
            shimmerBeforeLatency.fadeIn()
        }
    }

    /**
     * Re-enables the button and hides the loading image; the idle label depends on the game type,
     * with null or other types falling back to the play label.
     */
    private fun updateButtonState(isBoosting: Boolean) {
        btnConnectBooster.isEnabled = true
        imgLoadingBtn.fadeOut()
        if (isBoosting) {
            txtTermsOfService.fadeOut()
            btnConnectBooster.text = getString(R.string.booster_stop_connection)
        } else {
            txtTermsOfService.fadeIn()
            btnConnectBooster.text = when (gameBoostData?.type) {
                GameBoostAvailableType.GAME -> getTranslation("booster_play_now")
                GameBoostAvailableType.TV -> getTranslation("booster_watch_now")
                else -> getTranslation("booster_play_now")
            }
        }
    }

    override fun showConnectedStatus(data: BoosterAccelerationStatusData) {
        EventBus.getDefault().post(BoosterAccelerationItem(data))
    }

    /**
     * A status with a package name is posted the same way as a connected one; without one, a
     * BoosterStartClickEvent is posted. Neither path restores the button, which stays in its
     * loading state until another event does.
     */
    override fun showNotConnectedStatus(data: BoosterAccelerationStatusData) {
        if (data.getPackageName() != null) {
            EventBus.getDefault().post(BoosterAccelerationItem(data))
        } else {
            EventBus.getDefault().post(BoosterStartClickEvent())
        }
    }

    /**
     * After the toast, the button returns to the state matching the unchanged isBoosting value.
     */
    override fun showError() {
        ToastHelper.showToast(
            requireContext(),
            ToastType.ERROR,
            getTranslation("error_something_retry")
        )
        updateButtonState(isBoosting)
    }

    override fun showLoading(loading: Boolean) {
        super.onLoading(loading)
    }


    @Subscribe
    fun onLatencyChangedEvent(event: BoosterPingTestItem) {
        updateLatency(event.pingTestData)
    }

    /**
     * Repeats updateButtonState, but first stores the flag from the event and uses a fixed play
     * label from string resources instead of one chosen by game type.
     */
    @Subscribe
    fun onBoostStatusChangedEvent(event: BoosterToggle) {
        isBoosting = event.active
        btnConnectBooster.isEnabled = true
        imgLoadingBtn.fadeOut()
        if (isBoosting) {
            txtTermsOfService.fadeOut()
            btnConnectBooster.text = getString(R.string.booster_stop_connection)
        } else {
            txtTermsOfService.fadeIn()
            btnConnectBooster.text = getString(R.string.booster_play_now)
        }
    }

    /**
     * Puts the button in the same loading state as a connect click, then posts BoosterFlag(true).
     */
    @Subscribe
    fun onContinueBoostingCurrentGameEvent(event: ContinueBoosterEvent) {
        imgLoadingBtn.fadeIn()
        btnConnectBooster.text = ""
        btnConnectBooster.isEnabled = false
        EventBus.getDefault().post(BoosterFlag(true))
    }

    /**
     * onCancel fires when the sheet is cancelled, e.g. by back press or a touch outside, not on a
     * programmatic dismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        EventBus.getDefault().post(BoosterDismissBottomSheetEvent())
    }

    /**
     * Detaching first cancels the running status request, so no view callback arrives after the
     * views are gone.
     */
    override fun onDestroyView() {
        presenter.doDetachView()
        super.onDestroyView()
    }
}
