/*
 * Shows the teammate settings hub, and decides which result code the caller gets when the user
 * leaves. The show-on-teammate switch starts from the stored preference and is then replaced by
 * the loaded profile, which also records the initial value. Birthday and location sub-screens mark
 * the settings as changed when they return OK. Toggling the switch saves at once. Back press does
 * not finish directly: it loads the game info list, and that callback or its error picks the
 * result and finishes.
 */
package id.co.obrolia.page.matchmaking.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import app.common.toast.ToastHelper
import app.ixdemex.FindTeammatePresenter
import app.ixdemex.FindTeammateView
import app.preference.AppPreference
import id.co.obrolia.R.id as ViewIds
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.ToastType
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.game_info.GameInfoData
import id.co.obrolia.model.profile.GetProfileData
import id.co.obrolia.model.profile.ProfileData
import id.co.obrolia.page.game_info.GameInfoActivity
import id.co.obrolia.page.matchmaking.settings.birthday.IxdeMexSettingBirthdayActivity
import id.co.obrolia.page.matchmaking.settings.location.IxdeMexSettingLocationActivity
import id.co.obrolia.page.matchmaking.settings.playtime.IxdeMexSettingPlaytimeActivity

class IxdeMexSettingActivity : BaseActivity(), FindTeammateView {
    companion object

    private var gameData: GameData? = null
    private var profileData: ProfileData? = null
    /**
     * Set by an OK birthday or location result, or on back when the switch differs from the loaded
     * value. Only when it is true is RESULT_OK returned.
     */
    private var settingChanged = false
    /**
     * Holds the value from the loaded profile. It stays false until showProfile runs.
     */
    private var initialShowOnTeammate = false
    private val preferences: AppPreference = AppApplication.getAppComponent().getAppPreference()
    /**
     * The presenter is created and attached on first use, which is presenter.loadProfile in
     * onCreate, so onDestroy always has an attached presenter to detach.
     */
    private val presenter by lazy {
        FindTeammatePresenter().apply {
            doAttachView(this@IxdeMexSettingActivity)
        }
    }

    /**
     * Both launchers are registered as property initializers, so they exist before the activity
     * starts, as registerForActivityResult requires.
     */
    private val birthdayLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) {
        handleBirthdayResult(it)
    }

    private val locationLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) {
        handleLocationResult(it)
    }

    override fun getContentViewResource(): Int {
        return R.layout.activity_find_teammate_setting
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        changeTitleActionBar(ContentHelper.getTranslation("matchmaking_teammate_setting_title"))
        showNavigationBackButton()
        initArgs()
        // The stored preference fills the switch while the profile loads. showProfile then
        // overwrites it with the server value.
        findViewById<SwitchCompat>(ViewIds.switchShowOnTeammate).isChecked = preferences.shouldShowOnMatchmaking()
        presenter.loadProfile()
        initComponentClick()
    }

    private fun handleBirthdayResult(result: ActivityResult){
        if(result.resultCode == Activity.RESULT_OK){
            settingChanged = true
        }
    }

    private fun handleLocationResult(result: ActivityResult){
        if(result.resultCode == Activity.RESULT_OK){
            settingChanged = true
        }
    }

    override fun onDestroy() {
        presenter.doDetachView()
        super.onDestroy()
    }

    private fun initArgs() {
        intent?.let { intent ->
            gameData = intent.getParcelableExtra("id.co.obrolia.extra_game_data")
        }
    }

    private fun initComponentClick(){
        findViewById<CardView>(ViewIds.cvMyGamesSetting).setOnClickListener {
            openGameInfo(it)
        }

        findViewById<CardView>(ViewIds.cvMyBirthdaySetting).setOnClickListener {
            openBirthdaySettings(it)
        }

        findViewById<CardView>(ViewIds.cvMyLocationSetting).setOnClickListener {
            openLocationSettings(it)
        }

        findViewById<CardView>(ViewIds.cvPlaytimeSetting).setOnClickListener {
            openPlaytimeSettings(it)
        }

        findViewById<SwitchCompat>(ViewIds.switchShowOnTeammate).setOnClickListener {
            onShowOnTeammateToggled(it)
        }
    }

    private fun openGameInfo(view: View){
        startActivity(Intent(this, GameInfoActivity::class.java))
    }

    private fun openBirthdaySettings(view: View){
        val intent = Intent(this, IxdeMexSettingBirthdayActivity::class.java)
        intent.putExtra("id.co.obrolia.extra_date_data", profileData?.birthDate)
        birthdayLauncher.launch(intent)
    }

    private fun openLocationSettings(view: View){
        val intent = Intent(this, IxdeMexSettingLocationActivity::class.java)
        intent.putExtra("id.co.obrolia.extra_region_id", profileData?.regionId)
        locationLauncher.launch(intent)
    }

    private fun openPlaytimeSettings(view: View){
        val intent = Intent(this, IxdeMexSettingPlaytimeActivity::class.java)
        // The lists are cast to ArrayList for the extras, and a null list is passed as null. This
        // screen is started without a launcher, so its result never sets settingChanged.
        intent.putStringArrayListExtra("id.co.obrolia.extra_days_data", profileData?.playTimeDay as ArrayList<String>?)
        intent.putStringArrayListExtra("id.co.obrolia.extra_times_data", profileData?.playTimeHour as ArrayList<String>?)
        startActivity(intent)
    }

    /**
     * The click listener runs after the switch has toggled, so isChecked is already the new value
     * that gets saved.
     */
    private fun onShowOnTeammateToggled(view: View) {
        presenter.saveTeammateSetting(
                showOnMatchMaking = findViewById<SwitchCompat>(ViewIds.switchShowOnTeammate).isChecked)
    }

    override fun showProfile(data: GetProfileData?) {
        // data must not be null here. The value is kept so onBackPressed can tell whether the
        // switch moved.
        initialShowOnTeammate = data!!.showOnMatchMaking
        findViewById<SwitchCompat>(ViewIds.switchShowOnTeammate).isChecked = initialShowOnTeammate
    }

    override fun showSaveProfileResult(isEnabled: Boolean) {
        if(isEnabled){
            ToastHelper.showToast(this, message = ContentHelper.getTranslation(
                    "matchmaking_find_teammate_success_enable_discovery_message"))
        }else{
            ToastHelper.showToast(this, message = ContentHelper.getTranslation(
                    "matchmaking_find_teammate_success_disable_discovery_message"))
        }
    }

    override fun showEmptyGameInfo() {
        val intent = Intent()
        // 900: the caller is told that the current game has no game info yet
        setResult(900)
        finish()
    }

    override fun showGameInfoList(data: List<GameInfoData>?) {
        // When the switch is off, the result is 901. When it is on and the current game's id is in
        // the list, the result is RESULT_OK if something changed and otherwise the default. When
        // it is on and the game is missing, the result is 900. For example, with ids [a, b],
        // gameId b and settingChanged true, the caller gets RESULT_OK.
        val showTeammate = findViewById<SwitchCompat>(ViewIds.switchShowOnTeammate).isChecked
        if(showTeammate){
            // data must not be null. A game with no game object adds a null id, which matches a
            // null gameData.
            val gameIdList = ArrayList<String?>(data!!.size)
            data.forEach {
                gameIdList.add(it.game?.gameId)
            }
            if(gameIdList.contains(gameData?.gameId)){
                val intent = Intent()
                if(settingChanged){
                    setResult(Activity.RESULT_OK)
                }
                finish()
            }else{
                val intent = Intent()
                // 900: the current game is missing from the user's game info list
                setResult(900)
                finish()
            }
        }else{
            val intent = Intent()
            // 901: the user turned off showing up as a teammate
            setResult(901)
            finish()
        }

    }

    override fun showProfileError(message: String) {
        ToastHelper.showToast(this, ToastType.ERROR, message)
    }

    override fun showGameInfoError(message: String) {
        // If loading fails, the screen still closes, returning OK only if something changed.
        val intent = Intent()
        if(settingChanged){
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    override fun showSaveProfileError(message: String) {
        ToastHelper.showToast(this, ToastType.ERROR,
                ContentHelper.getTranslation("try_again_later"))
        // Revert the switch, since the change could not be saved
        findViewById<SwitchCompat>(ViewIds.switchShowOnTeammate).let {
            // The click already toggled the switch, so flipping it back restores the last value
            // that was saved.
            it.isChecked = !it.isChecked
        }
    }

    override fun showProfileLoading(showLoading: Boolean) {
        // All three loading states share one loading view, so whichever call comes last decides
        // whether it shows.
        toggleLoadingView(showLoading)
    }

    override fun showGameInfoLoading(showLoading: Boolean) {
        toggleLoadingView(showLoading)
    }

    override fun showSaveProfileLoading(showLoading: Boolean) {
        toggleLoadingView(showLoading)
    }

    override fun onBackPressed() {
        // A switch that differs from the loaded value counts as a change, unless a sub-screen
        // already set the flag.
        if(!settingChanged){
            if(findViewById<SwitchCompat>(ViewIds.switchShowOnTeammate).isChecked != initialShowOnTeammate){
                settingChanged = true
            }
        }
        // This replaces a direct finish: the game info callbacks close the screen. Pressing back
        // again while the load runs starts another load.
        presenter.loadGameInfoList()
    }
}
