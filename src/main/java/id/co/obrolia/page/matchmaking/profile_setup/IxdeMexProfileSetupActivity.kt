/*
 * Runs a step-by-step teammate profile wizard in one container, driven by EventBus events that
 * each step fragment posts when the user finishes it. A first-time user goes from the intro or
 * game setup to birthday, then location, then playtime. The birth date and region are held in
 * fields until the playtime event, and then all five values go to the presenter in one save. The
 * presenter answers through showSaveSuccess or showSaveError, and success replaces this screen
 * with IxdeMexActivity.
 */
package id.co.obrolia.page.matchmaking.profile_setup

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.common.toast.ToastHelper
import app.playtime.PlaytimeSelectedEvent
import app.playtime.PlaytimeSetupFragment
import id.co.obrolia.R.id as ViewIds
import app.teammate.birthday.BirthDatePickerFragment
import app.teammate.birthday.BirthDateSelectedEvent
import ixdemex.addgame.AddGameFragment
import addgame.GameInfoSetupEvent
import galretro.IxdeMexAddLocationFragment
import galretro.RegionSelectedEvent
import prinotia.FindTeammateFirstFragment
import prinotia.FindTeammateStartEvent
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.ToastType
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.model.game.GameData
import id.co.obrolia.page.matchmaking.find_teammate.IxdeMexActivity
import evbetra.FindTeammateProfilePresenter
import evbetra.ProfileSaveView
import org.greenrobot.eventbus.Subscribe

class IxdeMexProfileSetupActivity : BaseActivity(), ProfileSaveView {
    companion object
    private lateinit var presenter : FindTeammateProfilePresenter
    private var gameData : GameData? = null
    /**
     * regionId, regionName and birthDate are set only by their step events, and onSetPlaytimeSetup
     * reads all three, so the birthday and location events must arrive before the playtime event.
     */
    private lateinit var regionId : String
    private lateinit var regionName : String
    private lateinit var birthDate : String
    /**
     * Stays true when the intent lacks the first-time extra, because initArgs also defaults to
     * true.
     */
    private var isFirstTime = true

    /**
     * First-time users start at the intro when the game has no game info yet, otherwise at the
     * birthday step. Returning users without game info go to game setup. Returning users with game
     * info go straight to IxdeMexActivity with the from-setup flag false, and this screen is
     * finished.
     */
    private fun showInitialStep() {
        if(isFirstTime){
            if(gameData?.hasGameInfo != true){
                showGameInfoFragment()
            }else{
                showBirthdaySetupFragment()
            }
        }else{
            if(gameData?.hasGameInfo != true){
                showGameSetupFragment()
            }else{
                val intent = Intent(this, IxdeMexActivity::class.java)
                intent.putExtra("id.co.obrolia.extra_is_from_setup", false)
                intent.putExtra("id.co.obrolia.extra_game_data", gameData)
                startActivity(intent)
                finish()
            }
        }
    }

    private fun initPresenter() {
        presenter = FindTeammateProfilePresenter()
        presenter.doAttachView(this)
    }

    /**
     * A null or empty title falls back to the translated default teammate title.
     */
    private fun setToolbarTitle(title: String?){
        if(title.isNullOrEmpty()){
            changeTitleAppBarText(ContentHelper.getTranslation("matchmaking_find_teammate_title"))
        }else{
            changeTitleAppBarText(title)
        }
    }

    /**
     * Each show step fades in the action bar when the layout has one and pushes one fragment onto
     * the back stack in the same container, so every step is one back stack entry.
     */
    private fun showGameSetupFragment() {
        findViewById<View>(ViewIds.layoutActionBar)?.let { layoutActionBar ->
            layoutActionBar.fadeIn()
        }
        addFragmentBackStacks(AddGameFragment.newInstance(gameData), R.id.frameIxdeMexSetupContainer)
    }

    private fun showGameInfoFragment(){
        findViewById<View>(ViewIds.layoutActionBar)?.let { layoutActionBar ->
            layoutActionBar.fadeIn()
        }
        addFragmentBackStacks(FindTeammateFirstFragment.create(), R.id.frameIxdeMexSetupContainer)
    }

    private fun showBirthdaySetupFragment(){
        findViewById<View>(ViewIds.layoutActionBar)?.let { layoutActionBar ->
            layoutActionBar.fadeIn()
        }
        addFragmentBackStacks(BirthDatePickerFragment.newInstance(), R.id.frameIxdeMexSetupContainer)
    }

    private fun showLocationSetupFragment(){
        findViewById<View>(ViewIds.layoutActionBar)?.let { layoutActionBar ->
            layoutActionBar.fadeIn()
        }
        addFragmentBackStacks(IxdeMexAddLocationFragment.create(), R.id.frameIxdeMexSetupContainer)
    }

    private fun showPlaytimeSetupFragment(){
        findViewById<View>(ViewIds.layoutActionBar)?.let { layoutActionBar ->
            layoutActionBar.fadeIn()
        }
        addFragmentBackStacks(PlaytimeSetupFragment.newInstance(), R.id.frameIxdeMexSetupContainer)
    }

    private fun initArgs(){
        intent?.let { intent ->
            gameData = intent.getParcelableExtra("id.co.obrolia.extra_game_data")
            isFirstTime = intent.getBooleanExtra("id.co.obrolia.extra_first_time_teammate", true)
        }
    }

    private fun initToolbar(){
        setToolbarTitle(null)
        showNavigationBackButton()
    }

    private fun initView(){
        initToolbar()
        showInitialStep()
    }

    override fun getContentViewResource(): Int {
        return R.layout.activity_find_teammate_profile_setup
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        when {
            // The first step is the bottom entry, so back on it finishes the screen instead of
            // leaving the container empty. For example, intro, birthday, location gives 3 entries:
            // back pops to birthday (2), then to intro (1), then finishes.
            fragmentManager.backStackEntryCount > 1 -> {
                supportFragmentManager.popBackStack()
            }
            else -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstance: Bundle?){
        super.onCreate(savedInstance)
        setEventBusEnabled(true)
        // initArgs must run before initView, because showInitialStep branches on gameData and
        // isFirstTime.
        initArgs()
        initPresenter()
        initView()
    }

    override fun onDestroy() {
        // The bus is turned off before the presenter detaches, so no later step event reaches the
        // presenter.
        setEventBusEnabled(false)
        presenter.doDetachView()
        super.onDestroy()
    }

    @Subscribe
    fun onStartFirstSetup(event: FindTeammateStartEvent){
        // From the intro, a user whose game already has info continues to birthday on a first
        // visit. A returning user is sent straight to the success path without any save.
        if(gameData?.hasGameInfo == true){
            if(this.isFirstTime){
               showBirthdaySetupFragment()
            }else{
                showSaveSuccess()
            }
        }else{
            showGameSetupFragment()
        }
    }

    @Subscribe
    fun onSetGameInfoSetup(event: GameInfoSetupEvent){
        // This marks the game as set up, so the gameData handed to IxdeMexActivity carries the
        // change. It does nothing when gameData is null.
        gameData?.hasGameInfo = true
        if(this.isFirstTime){
            showBirthdaySetupFragment()
        }else{
            showSaveSuccess()
        }
    }

    @Subscribe
    fun onSetBirthdaySetup(event: BirthDateSelectedEvent){
        this.birthDate = event.date
        showLocationSetupFragment()
    }

    @Subscribe
    fun onSetLocationSetup(event: RegionSelectedEvent){
        // A null or empty id or name leaves the user on the location step, and the non-null
        // assertions below cannot throw after this check.
        if(event.regionId.isNullOrEmpty() || event.regionName.isNullOrEmpty()){
            return
        }
        this.regionId = event.regionId!!
        this.regionName = event.regionName!!
        showPlaytimeSetupFragment()
    }

    @Subscribe
    fun onSetPlaytimeSetup(event: PlaytimeSelectedEvent){
        // The save uses the stored birth date and region together with the days and hours in this
        // event.
        presenter.saveProfile(regionId, regionName, birthDate, event.playDays, event.playHours)
    }

    override fun showSaveError(message: String?) {
        // The presenter's message is not shown; the user always sees the generic translated retry
        // text.
        ToastHelper.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("error_something_retry"), 0)
    }

    override fun showSaveSuccess() {
        val intent = Intent(this, IxdeMexActivity::class.java)
        intent.putExtra("id.co.obrolia.extra_is_from_setup", true)
        intent.putExtra("id.co.obrolia.extra_game_data", gameData)
        // finish and startActivity both take effect after this method returns, so their order does
        // not stop the launch.
        finish()
        startActivity(intent)
    }
}
