/*
 * Hosts the add/edit flow for one game-info entry in a single content frame. If the launching
 * intent carries a GameInfoData, the edit form opens directly. Otherwise a game picker opens
 * first, and a GameConfirmEvent from it wraps the chosen game in a new GameInfoData and pushes the
 * form onto the back stack. The activity listens on the event bus from onCreate to onDestroy, and
 * a GameInfoAddSuccessEvent ends it with RESULT_OK.
 */
package id.co.obrolia.page.game_info.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.data.remote.response.game.GameInfoResponse
import id.co.obrolia.helper.view.ContentHelper.getTranslation
import id.co.obrolia.model.game_info.GameInfoData
import app.gameinfo.listener.FormListener
import app.gameinfo.add.AddGameInfoFragment
import app.gameinfo.add.GameInfoAddSuccessEvent
import gameselect.GameConfirmEvent
import gameselect.SelectGameFragment
import id.co.obrolia.R.id as ViewIds
import app.gameinfo.add.AddGameInfoPresenter
import app.gameinfo.add.AddGameInfoView
import org.greenrobot.eventbus.Subscribe

class AddGameInfoActivity : BaseActivity(), FormListener, AddGameInfoView {

  companion object

  private var presenter: AddGameInfoPresenter? = null
  /**
   * Null means add mode at start; it is read from the intent, or replaced when a game is confirmed
   * in the picker.
   */
  private var gameInfo: GameInfoData? = null

  override fun getContentViewResource(): Int = R.layout.activity_add_my_games

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setEventBusEnabled(true)
    // Must run before initView, which branches on gameInfo to pick the title and the first
    // fragment.
    initArgs()
    ensurePresenter()
    initView()
  }

  override fun onDestroy() {
    setEventBusEnabled(false)
    super.onDestroy()
  }

  private fun ensurePresenter() {
    if (presenter == null) {
      presenter = AddGameInfoPresenter(this)
    }
  }

  private fun showAddFragment() {
    // The picker is added without a back-stack entry, so back from here leaves the activity.
    changeFragment(SelectGameFragment(), findViewById<FrameLayout>(ViewIds.frame_content).id)
  }

  private fun showEditFragment() {
    val fragment = AddGameInfoFragment.newInstance()
    fragment.arguments = bundleOf(AddGameInfoFragment.getUserGameInfoKey() to gameInfo)
    fragment.setListener(this)
    changeFragment(fragment, findViewById<FrameLayout>(ViewIds.frame_content).id)
  }

  private fun showEditFragmentWithBackStack() {
    val fragment = AddGameInfoFragment.newInstance()
    fragment.arguments = bundleOf(AddGameInfoFragment.getUserGameInfoKey() to gameInfo)
    fragment.setListener(this)
    // Pushed onto the back stack so back pops to the picker instead of closing the activity.
    changeFragmentBackStacks(fragment, findViewById<FrameLayout>(ViewIds.frame_content).id)
  }

  private fun initArgs() {
    intent?.let {
      gameInfo = it.getParcelableExtra("id.co.obrolia.app.activity.game.game_info_key")
    }
  }

  private fun initView() {
    initToolbar()
    if (gameInfo != null) {
      showEditFragment()
    } else {
      showAddFragment()
    }
  }

  private fun initToolbar() {
    showNavigationBackButton()
    // The title is chosen once, from the intent data; confirming a game later does not change it.
    if (gameInfo != null) {
      changeTitleAppBarText(getTranslation("game_info_title_edit_game"))
    } else {
      changeTitleAppBarText(getTranslation("game_info_title_add_game"))
    }
  }

  override fun onBackPressed() {
    // Pops the form pushed after picking a game; with an empty stack the activity closes.
    if (supportFragmentManager.backStackEntryCount == 0) super.onBackPressed()
    else supportFragmentManager.popBackStack()

  }

  @Subscribe
  fun onContinueSelectGameInfo(event: GameConfirmEvent) {
    val gameInfo = GameInfoData().apply {
      game = event.game
    }
    this.gameInfo = gameInfo
    showEditFragmentWithBackStack()
  }

  override fun showSelectedGame(game: GameInfoResponse.Games) {
    val bundle = Bundle()
    bundle.putSerializable(AddGameInfoFragment.getGameSelectKey(), game)
    val fragment = AddGameInfoFragment()
    fragment.setListener(this)
    fragment.arguments = bundle
    changeFragmentBackStacks(fragment, findViewById<FrameLayout>(ViewIds.frame_content).id)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Only result code 404 with non-null data is handled. The extra is cast to Games and opened as
    // a new form on the back stack, independent of gameInfo.
    if (resultCode == 404 && data != null) {
      val game = data.getSerializableExtra("id.co.obrolia.app.activity.game.game_select_key") as GameInfoResponse.Games
      showSelectedGame(game)
    }
    super.onActivityResult(requestCode, resultCode, data)
  }

  @Subscribe
  fun onSuccessAddGameInfo(event: GameInfoAddSuccessEvent) {
    // RESULT_OK tells the caller an entry was saved before the activity closes.
    setResult(Activity.RESULT_OK)
    finish()
  }
}
