/*
 * Runs the find-teammate screen for one game. It loads the user's profile, then shows either a
 * waiting screen that fetches teammates after a delay or a hidden-profile screen that lets the
 * user turn discovery on. FindTeammatePresenter does the loading and calls back through the
 * FindTeammateView methods. Child fragments reach the activity through EventBus events such as
 * FindMoreTeammateEvent, EnableDiscoveryEvent and ApproveData. Results are paged by a shared page
 * counter, and a match shows an overlay from which the user can open a direct chat or keep
 * searching.
 */
package id.co.obrolia.page.matchmaking.find_teammate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import ixdemex.ApproveData
import ixdemex.CloseMatchEvent
import ixdemex.CollectionErrorEvent
import ixdemex.EmptyFindTeammateEvent
import ixdemex.EnableDiscoveryEvent
import ixdemex.FindMoreTeammateEvent
import ixdemex.FindTeammateEmptyResultFragment
import ixdemex.FindTeammateHiddenProfileFragment
import ixdemex.FindTeammatePresenter
import ixdemex.FindTeammateRequestEvent
import ixdemex.FindTeammateView
import ixdemex.FindTeammateWaitingFragment
import ixdemex.ReturnToHomeEvent
import app.matchmaking.FindTeammateCollectionFragment
import com.peldavik.chat.PeldavikApplication
import com.peldavik.forum.app.ui.activities.forbiden.ForbidenActivity
import de.hdodenhof.circleimageview.CircleImageView
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.ToastType
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.helper.view.ContentHelper.getTranslation
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.matchmaking.MatchmakingFindTeammateData
import id.co.obrolia.model.profile.GetProfileData
import id.co.obrolia.page.matchmaking.settings.IxdeMexSettingActivity
import id.co.obrolia.R.id as ViewIds
import app.common.toast.ToastHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class IxdeMexActivity : BaseActivity(), FindTeammateView {

  private lateinit var presenter: FindTeammatePresenter
  /**
   * Created by the first showTeammates call and reused afterwards, so later pages go to the same
   * fragment through updateTeammates instead of replacing it.
   */
  private var teammateFragment: FindTeammateCollectionFragment? = null
  private var gameData: GameData? = null
  private var isFromSetup: Boolean = false
  /**
   * Id of the last matched teammate, set when an ApproveData event arrives; onSendDmClick does
   * nothing while it is null.
   */
  private var matchedFriendId: String? = null
  private val chatSettings = AppApplication.getAppComponent().getAppPreference()
  private val session = AppApplication.getAppComponent().getAuth0Preference()
  /**
   * Runs the delayed collection loads; its pending callbacks are dropped in onDestroy.
   */
  private val waitingHandler = Handler()

  companion object

  /**
   * 1-based page passed to loadCollection. FindMoreTeammateEvent increments it and any settings
   * result resets it to 1; for example, after two such events the next load asks for page 3.
   */
  private var page = 1

  override fun getContentViewResource(): Int = R.layout.activity_find_teammate

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setEventBusEnabled(true)
    initToolbar()
    initArgs()
    initPresenter()
    initComponentClick()
    // The profile reply decides which fragment appears first; see showProfile.
    presenter.loadProfile()
  }



  override fun onDestroy() {
    setEventBusEnabled(false)
    // Cancels pending 4000 ms and 3000 ms loads so they cannot call the presenter after it is
    // detached on the next line.
    waitingHandler.removeCallbacksAndMessages(null)
    presenter.doDetachView()
    super.onDestroy()
  }

  private fun initComponentClick() {
    findViewById<ImageButton>(ViewIds.ivCloseMatch).setOnClickListener(this::onCloseMatchClick)
    findViewById<TranslationMaterialButton>(ViewIds.btnSendDM).setOnClickListener(this::onSendDmClick)
    findViewById<TranslationMaterialButton>(ViewIds.btnContinueFind).setOnClickListener(this::onContinueFindClick)
    findViewById<TranslationMaterialButton>(ViewIds.btnRetry).setOnClickListener(this::onRetryClick)
  }

  private fun initPresenter() {
    presenter = FindTeammatePresenter().also {
      it.doAttachView(this)
    }
  }

  private fun initArgs() {
    intent?.let {
      gameData = it.getParcelableExtra("id.co.obrolia.extra_game_data")
      isFromSetup = it.getBooleanExtra("id.co.obrolia.extra_is_from_setup", false)
    }
  }

  private fun initToolbar() {
    changeNavigationBackButtonIcon(R.drawable.ic_close_white_thin_24dp)
    changeTitleActionBar(getTranslation("matchmaking_find_teammate_title"))
    showNavigationBackButton()
  }

  private fun showMatchFragment() {
    teammateFragment?.stopLoading()
    // Stops any loading indicator on the existing collection fragment before the waiting fragment
    // replaces it in frameContent.
    val fragment = FindTeammateWaitingFragment.newInstance(isFromSetup)
    initFragment(fragment, R.id.frameContent)

    // After 4 seconds on the waiting screen the current page is requested; showTeammates or
    // showEmptyCollection handle the reply.
    waitingHandler.postDelayed({
      loadTeammates()
    }, 4000)
  }

  private fun showFragmentForProfileState(isShowOnMatchmaking: Boolean) {
    if (isShowOnMatchmaking) {
      showMatchFragment()
    } else {
      showDiscoveryFragment()
    }
  }

  private fun showErrorState(isError: Boolean) {
    if (isError) {
      findViewById<TranslationTextView>(ViewIds.tvErrorIxdeMex).visibility = View.VISIBLE
      findViewById<TranslationMaterialButton>(ViewIds.btnRetry).visibility = View.VISIBLE
    } else {
      findViewById<TranslationTextView>(ViewIds.tvErrorIxdeMex).visibility = View.GONE
      findViewById<TranslationMaterialButton>(ViewIds.btnRetry).visibility = View.GONE
    }
  }

  private fun loadTeammates() {
    // Without game data or a game id nothing is requested, so no presenter callback follows.
    val gameId = gameData?.gameId ?: return
    presenter.loadCollection(gameId, page)
  }

  private fun reloadTeammatesAfterFind() {
    val gameId = gameData?.gameId ?: return
    presenter.loadCollection(gameId, page)
  }

  private fun onSettingResult(result: ActivityResult) {
    // Any return from settings restarts paging at the first page, whatever the result code.
    page = 1
    // RESULT_OK restarts the search, 901 shows the hidden-profile screen and 900 closes this
    // activity; other codes only reset the page.
    when(result.resultCode) {
      Activity.RESULT_OK -> showMatchFragment()
      901 -> showDiscoveryFragment()
      900 -> finish()
    }
  }

  private fun onCloseMatchClick(view: View) {
    hideMatchLayout()
  }

  private fun onSendDmClick(view: View) {
    // Without a matched friend the tap is ignored and the overlay stays open.
    val friendId = matchedFriendId ?: return
    PeldavikApplication.gotoPersonalChat(this, friendId, true, null,  object : PeldavikApplication.AuthListener {
      override fun onSuccess() {}
      override fun onError(throwable: Throwable) {
        ToastHelper.showToast(this@IxdeMexActivity, ToastType.ERROR, "Authentication Error")
      }
    }, object : PeldavikApplication.ChatAction {
      override fun run(value: Map<String, String>) {
        // If the chat reports a blocked friendship, ForbidenActivity is opened on top.
        if (value["id.co.obrolia.status_friend_ship"] == "blocked") {
          startActivity(Intent(this@IxdeMexActivity, ForbidenActivity::class.java))
        }
      }
    })
    // The overlay closes right after the chat request is made, without waiting for its callbacks.
    hideMatchLayout()
  }

  private fun onContinueFindClick(view: View) {
    hideMatchLayout()
  }

  private fun onRetryClick(view: View) {
    showErrorState(false)
    presenter.loadProfile()
  }

  /**
   * Fills the match overlay from an ApproveData event. It stores the id for the DM button, fades
   * the overlay in, and loads the user's own picture from the session and the friend's picture
   * from the event's message field.
   */
  private fun ApproveData.init() {
    matchedFriendId = this.id
    findViewById<View>(ViewIds.layoutMatch).fadeIn()
    ImageLoader.loadUrl(this@IxdeMexActivity, session.profilePicture, findViewById<CircleImageView>(ViewIds.ivOurProfile))
    ImageLoader.loadUrl(this@IxdeMexActivity, this.message, findViewById<CircleImageView>(ViewIds.ivFriendProfile))
  }

  private fun showEmptyFragment() {
    val fragment = FindTeammateEmptyResultFragment()
    initFragment(fragment, R.id.frameContent)
  }

  private fun showDiscoveryFragment() {
    val fragment = FindTeammateHiddenProfileFragment()
    initFragment(fragment, R.id.frameContent)
  }

  private fun hideMatchLayout() {
    findViewById<View>(ViewIds.layoutMatch).fadeOut()
    // Tells other subscribers that the overlay closed; a back press while the overlay shows posts
    // the same event.
    EventBus.getDefault().post(CloseMatchEvent())
  }

  // events

  @Subscribe
  fun onMatchTeammateEvent(event: ApproveData) {
    event.init()
  }

  @Subscribe
  fun onFindMoreTeammateEvent(event: FindMoreTeammateEvent) {
    // The next page is requested right away, without the waiting delay.
    page++
    loadTeammates()
  }

  @Subscribe
  fun onEmptyFindTeammateEvent(event: EmptyFindTeammateEvent) {
    showEmptyFragment()
  }

  @Subscribe
  fun onEnableDiscoveryClick(event: EnableDiscoveryEvent) {
    // The outcome arrives in showSaveResult or showSaveError.
    presenter.saveProfile()
  }

  @Subscribe
  fun onFindTeammateEvent(event: FindTeammateRequestEvent) {
    // Reloads the current page after 3 seconds rather than the next one; page is left unchanged.
    waitingHandler.postDelayed({
      reloadTeammatesAfterFind()
    }, 3000)
  }

  @Subscribe
  fun onReturnToHomeEvent(event: ReturnToHomeEvent) {
    finish()
  }

  // presentation

  override fun onBackPressed() {
    val layoutMatch = findViewById<View>(ViewIds.layoutMatch)
    // While the match overlay is visible, back closes it as the close button does, instead of
    // leaving the screen.
    if (layoutMatch.isShown) {
      layoutMatch.fadeOut()
      EventBus.getDefault().post(CloseMatchEvent())
    } else {
      super.onBackPressed()
    }
  }

  override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
    // Cleared before inflating because this runs on each menu preparation, which would otherwise
    // add the items again.
    menu?.clear()
    menuInflater.inflate(R.menu.menu_find_teammate, menu)
    return super.onPrepareOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.navigation_chat -> {
        PeldavikApplication.gotoLandingChatRoom(this, true)
      }
      R.id.navigation_setting -> {
        val intent = Intent(this, IxdeMexSettingActivity::class.java)
        intent.putExtra("id.co.obrolia.extra_game_data", gameData)
        // The settings result comes back through settingsLauncher to onSettingResult.
        settingsLauncher.launch(intent)
      }
      else -> return super.onOptionsItemSelected(item)
    }
    return true
  }

  /**
   * Registered as a property initializer so the launcher exists before the activity starts, as the
   * Activity Result API requires.
   */
  private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    onSettingResult(it)
  }

  override fun showEmptyCollection() {
    // An empty first page means no teammates at all. An empty later page is ignored, so the list
    // already shown stays.
    if (page == 1) showEmptyFragment()
  }

  override fun showCollectionError(message: String?) {
    // The message is not shown here; the event lets subscribed fragments show their own error
    // state.
    EventBus.getDefault().post(CollectionErrorEvent())
  }

  override fun showCollectionLoading(isLoading: Boolean) {}

  override fun showTeammates(data: List<MatchmakingFindTeammateData>, pagination: PaginationData) {
    // The first result creates the collection fragment with this page. Later results reuse it,
    // putting it back into frameContent first if another fragment, such as the waiting or empty
    // one, replaced it, and then pass the new data to updateTeammates.
    if (teammateFragment == null) {
      val fragment = FindTeammateCollectionFragment.newInstance(ArrayList(data))
      teammateFragment = fragment
      initFragment(fragment, R.id.frameContent)
    } else {
      val active = supportFragmentManager.findFragmentById(R.id.frameContent)
      if (active !is FindTeammateCollectionFragment) teammateFragment?.let { initFragment(it, R.id.frameContent) }
      teammateFragment?.updateTeammates(data)
    }
  }

  override fun showProfile(data: GetProfileData) {
    // The server's flag is stored in the app preferences and then picks the waiting or
    // hidden-profile screen.
    chatSettings.setShowOnMatchmaking(data.showOnMatchMaking)
    showFragmentForProfileState(data.showOnMatchMaking)
  }

  override fun showProfileError(message: String?) {
    // Shows the retry button; onRetryClick hides it and loads the profile again.
    showErrorState(true)
    ToastHelper.showToast(this, ToastType.ERROR, message)
  }

  override fun showProfileLoading(isLoading: Boolean) {
    // Any new profile load first hides a previous error and the retry button.
    showErrorState(false)
    toggleLoadingView(isLoading)
  }

  override fun showSaveResult(isSaved: Boolean) {
    // Discovery is marked on and the search starts whatever isSaved reports; failures arrive
    // through showSaveError instead.
    chatSettings.setShowOnMatchmaking(true)
    showMatchFragment()
  }

  override fun showSaveLoading(isLoading: Boolean) {
    toggleLoadingView(isLoading)
  }

  override fun showSaveError(message: String?) {
    ToastHelper.showToast(this, ToastType.ERROR, message)
  }
}
