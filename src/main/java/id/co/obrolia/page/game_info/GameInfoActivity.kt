/*
 * Hosts the user's game list: a view pager with one MyGamesFragment tab, an add button and
 * event-bus handlers for the list's item actions. Tapping an item opens DetailGameInfoActivity.
 * The "more" action opens MyGamesMoreBottomSheet, whose edit option launches AddGameInfoActivity
 * and whose remove option swaps to RemoveGameSheet. A confirmed removal goes to GameInfoPresenter,
 * and its showGameInfo callback closes the sheet and reposts the data as GameInfoHolder. Any
 * activity started through resultLauncher makes this activity recreate on RESULT_OK, which
 * rebuilds the list.
 */
package id.co.obrolia.page.game_info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.zalvovio.RemoveGameEvent
import app.zalvovio.RemoveGameSheet
import gameselect.GameSelectPagerAdapter
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.model.game_info.GameInfoData
import id.co.obrolia.page.game.activity.DetailGameInfoActivity
import id.co.obrolia.page.game_info.add.AddGameInfoActivity
import kotlinx.android.synthetic.main.activity_game_info.*
import app.mygame.GameClickEvent
import app.mygame.GameMoreEvent
import app.mygames.MyGamesFragment
import app.mygames2.EditMyGameEvent
import app.mygames2.MyGamesMoreBottomSheet
import app.mygames2.RemoveMyGameEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import presenter.GameEventListener
import presenter.GameInfoHolder
import presenter.GameInfoPresenter
import presenter.GameInfoView

class GameInfoActivity : BaseActivity(), GameEventListener, GameInfoView {

    /**
     * Built on the first getPresenter call, which is also when the activity attaches itself as the
     * presenter's view.
     */
    private val presenterLazy = lazy {
        GameInfoPresenter().apply {
            doAttachView(this@GameInfoActivity)
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * activity result API requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onResultReceived(it)
    }

    private fun GameInfoActivity.onResultReceived(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Recreating runs onCreate again and rebuilds the pager, so an added or edited game
            // appears; other result codes leave the screen as it is.
            recreate()
        }
    }

    private fun getPresenter() = presenterLazy.value

    private fun buildFragments(): List<Fragment> = ArrayList<Fragment>().apply {
        add(MyGamesFragment().withListener(this@GameInfoActivity))
    }

    private fun buildTabTitles(): List<String> = ArrayList<String>().apply {
        add(ContentHelper.getTranslation("tab_label_my_games"))
    }

    private fun GameInfoActivity.onAddGameInfoClick(view: View) {
        val intent = Intent(this@onAddGameInfoClick, AddGameInfoActivity::class.java)
        resultLauncher.launch(intent)
    }

    private fun setupViewPager() {
        // Each call builds a new adapter from fresh lists; the fragment list and the title list
        // line up by index, with one entry each.
        pager_game_info.adapter = GameSelectPagerAdapter(
            supportFragmentManager,
            buildFragments(),
            buildTabTitles()
        )
    }

    private fun initToolbar() {
        changeTitleAppBarText(ContentHelper.getTranslation("game_info_activity_title"))
        showNavigationBackButton()
    }

    private fun initView() {
        initToolbar()
        setupViewPager()
        setupAddButton()
    }

    private fun setupAddButton() {
        buttonGameInfoAdd.setOnClickListener {
            onAddGameInfoClick(it)
        }
    }

    override fun showLoading(isLoading: Boolean) {
        super.onLoadingDialog(isLoading)
    }

    override fun showError(message: String?) {
        // Ignores the presenter's message and shows a fixed translated retry text instead.
        super.onFailure(ContentHelper.getTranslation("error_something_retry"))
    }

    @Subscribe
    fun onConfirmedMyGamesRemove(event: RemoveGameEvent) {
        removeMyGame(event.gameInfo)
    }

    private fun removeMyGame(data: GameInfoData?) {
        // The data may be null and is passed on unchanged.
        getPresenter().requestGameInfo(data)
    }

    override fun showGameInfo(data: GameInfoData) {
        // Requires the removal sheet to still be attached under RemoveGameSheet.TAG, because this
        // cast does not allow null.
        val bottomSheet = getSupportFragmentManager().findFragmentByTag(RemoveGameSheet.TAG) as RemoveGameSheet
        bottomSheet.dismiss()
        // Other subscribers receive the returned data wrapped in GameInfoHolder.
        EventBus.getDefault().post(GameInfoHolder(data))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == 135 || requestCode == 136) && resultCode == RESULT_OK) {
            setupViewPager()
        }
    }

    @Subscribe
    fun onClickItemMyGamesItem(event: GameClickEvent) {
        val intent = Intent(this, DetailGameInfoActivity::class.java)
        intent.putExtra("id.co.obrolia.extra_user_game_detail_info", event.data)
        startActivity(intent)
    }

    @Subscribe
    fun onClickMyGameEditOption(event: EditMyGameEvent) {
        val fragment = getSupportFragmentManager().findFragmentByTag("MyGamesMoreOptionBottomFragment")
        // The type check dismisses the more-options sheet only if it is found, so the edit still
        // goes ahead when the sheet is absent.
        when (fragment) {
            is MyGamesMoreBottomSheet -> fragment.dismiss()
        }
        val intent = Intent(this, AddGameInfoActivity::class.java)
        val data = event.gameInfo
        // Sets the flag on the event's own object before handing it over; if gameInfo or game is
        // null, the flag is skipped.
        data?.game?.hasGameInfo = true
        intent.putExtra(GAME_INFO_KEY, data)
        resultLauncher.launch(intent)
    }

    @Subscribe
    fun onClickMyGamesItemMore(event: GameMoreEvent) {
        val supportFragmentManager = getSupportFragmentManager()
        MyGamesMoreBottomSheet.createInstance().apply {
            // RemoveGameSheet is built with the same extra key, so the game info moves from one
            // sheet to the other under one name.
            arguments = bundleOf("id.co.obrolia.extra_game_info_data" to event.data)
        }.show(supportFragmentManager, "MyGamesMoreOptionBottomFragment")
    }

    @Subscribe
    fun onClickMyGamesRemoveOption(event: RemoveMyGameEvent) {
        val supportFragmentManager = getSupportFragmentManager()
        val fragmentByTag = supportFragmentManager.findFragmentByTag("MyGamesMoreOptionBottomFragment")
        (fragmentByTag as MyGamesMoreBottomSheet).dismiss()
        RemoveGameSheet.newInstance().apply {
            arguments = bundleOf("id.co.obrolia.extra_game_info_data" to event.gameInfo)
        }.show(supportFragmentManager, RemoveGameSheet.TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays registered until onDestroy, so the @Subscribe handlers receive list events for as
        // long as the activity exists.
        setEventBusEnabled(true)
        initView()
    }

    override fun onDestroy() {
        setEventBusEnabled(false)
        super.onDestroy()
    }

    override fun getContentViewResource(): Int = R.layout.activity_game_info

    companion object {
        const val GAME_INFO_KEY = "id.co.obrolia.app.activity.game.game_info_key"
    }
}
