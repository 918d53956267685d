/*
 * Lets the user search for a game, pick one as a filter and return it to the caller as an activity
 * result. onCreate reads the caller's game and GameType from the intent, attaches a
 * GameListPresenter, binds the list, apply button and search field, then loads games with an empty
 * query. Typing schedules a search with the typed text 500 ms later and cancels any search already
 * waiting. The GameListView callbacks switch between shimmer, list and message label.
 * GameSelection events from the event bus update selectedGame and the apply button, and the apply
 * click returns selectedGame.
 */
package id.co.obrolia.page.filter_v3.game

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import com.facebook.shimmer.ShimmerFrameLayout
import game.GameFilterAdapter
import game.GameListPresenter
import game.GameListView
import game.GameSelection
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.GameType
import id.co.obrolia.helper.custom_view.TranslationEditText
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.game.GameData
import org.greenrobot.eventbus.Subscribe

class FilterGameActivity : BaseActivity(), GameListView {

  companion object

  private lateinit var presenter: GameListPresenter

  private var adapter: GameFilterAdapter? = null
  // game passed as initial filter value from calling activity
  private var initialGame: GameData? = null
  // game selected by the user while on this activity
  private var selectedGame: GameData? = null

  /**
   * Holds the search that is waiting to run, so the next edit or onDestroy can cancel it. It is
   * set back to null when the field is emptied.
   */
  private var pendingSearch: Runnable? = null
  private val handler: Handler = Handler(Looper.getMainLooper())

  /**
   * Defaults to GAME, is replaced from the intent in initArgs, and is passed to every search.
   */
  private var gameType: GameType = GameType.GAME

  override fun getContentViewResource() = R.layout.activity_filter_v3

  /**
   * presenter is lateinit, so initPresenter must run before initView's search watcher or loadGames
   * can reach it.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setEventBusEnabled(true)
    initArgs()
    initPresenter()
    initView()
    loadGames()
  }

  override fun onDestroy() {
    setEventBusEnabled(false)
    // Removes any waiting search from the search field's queue before the presenter is detached,
    // so loadGames cannot run on this finishing activity.
    pendingSearch?.let(findViewById<TranslationEditText>(ViewIds.edtSearch)::removeCallbacks)
    presenter.doDetachView()
    super.onDestroy()
  }

  override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
    menu?.clear()
    menuInflater.inflate(R.menu.menu_filter_v3, menu)
    return super.onPrepareOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // handle reset button. just undo our chanages if necessary
      R.id.navigation_reset -> {
        // Works the same way as reset on the category screen. Apply stays on only if the caller
        // passed a game, so applying then returns null.
        if (initialGame != null || selectedGame != null) {
          selectedGame = null
          adapter?.selectExclusive()
          setApplyEnabled(initialGame != null)
        }
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun showGames(games: List<GameData>) {
    findViewById<TranslationTextView>(ViewIds.textFilterEmpty).fadeOut()
    findViewById<RecyclerView>(ViewIds.listFilter).fadeIn()

    adapter?.addAll(games)
    // Runs after every load, including search results, so the pick is re-marked among the new
    // items.
    restoreSelection()
  }

  override fun showLoading(isLoading: Boolean) {
    if (isLoading) {
      findViewById<RecyclerView>(ViewIds.listFilter).fadeOut()
      findViewById<TranslationTextView>(ViewIds.textFilterEmpty).fadeOut()
      findViewById<ShimmerFrameLayout>(ViewIds.shimmerFilter).fadeIn()
      // Apply is off while loading; restoreSelection in showGames may turn it back on.
      setApplyEnabled(false)
    } else {
      findViewById<ShimmerFrameLayout>(ViewIds.shimmerFilter).fadeOut()
    }
  }

  override fun showError(message: String?) {
    findViewById<RecyclerView>(ViewIds.listFilter).fadeOut()
    setApplyEnabled(false)

    val errorLabel = findViewById<TextView>(ViewIds.textFilterEmpty)
    // Made clickable for retry; showEmpty sets this back to false.
    errorLabel.isClickable = true
    errorLabel.fadeIn()
    errorLabel.text = ContentHelper.getTranslation("error_something_tap_to_retry")
    errorLabel.setOnClickListener(this::onRetryClicked)
  }

  override fun showEmpty() {
    val emptyLabel = findViewById<TextView>(ViewIds.textFilterEmpty)
    // Turning clickable off stops taps from reaching a retry listener that an earlier showError
    // set.
    emptyLabel.isClickable = false
    emptyLabel.fadeIn()
    emptyLabel.text = ContentHelper.getTranslation("filter_message_games_empty")
  }

  @Subscribe
  fun onSelectGame(event: GameSelection) {
    // With initial A: deselecting A or selecting B enables apply, while reselecting A or
    // deselecting B disables it. With no initial game, any selection enables it and any
    // deselection disables it.
    if (!event.game.isSelected && initialGame?.gameId == event.game.gameId) {
      // user deselecting the initial game for some reason. ensure apply button should be enabled
      setApplyEnabled(true)
    } else if (event.game.isSelected && initialGame?.gameId != event.game.gameId) {
      // a new game is selected. so apply button should be enabled 'cos user may filter on the new game
      setApplyEnabled(true)
    } else {
      // otherwise there is nothing new to apply
      setApplyEnabled(false)
    }
    // A deselection clears the pick, so applying afterwards returns null.
    selectedGame = if (event.game.isSelected) event.game else null
  }

  private fun initList() {
    // The RecyclerView's own adapter property is set inside apply, so this field is assigned
    // separately.
    val gameAdapter = GameFilterAdapter()
    findViewById<RecyclerView>(ViewIds.listFilter).apply {
      layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(context, false)
      adapter = gameAdapter
    }
    adapter = gameAdapter
  }

  private fun initPresenter() {
    presenter = GameListPresenter().apply { doAttachView(this@FilterGameActivity) }
  }

  private fun bindSearchField() {
    val searchInput = findViewById<TranslationEditText>(ViewIds.edtSearch)
    searchInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
      }

      // debounces the search by 500 ms after the last change
      override fun afterTextChanged(editable: Editable?) {
        // Any earlier waiting search is cancelled first, so only the last edit within 500 ms runs.
        // Typing "fi" and then "fif" quickly searches only "fif".
        pendingSearch?.let(searchInput.handler::removeCallbacks)
        if (editable?.isNotEmpty()!!) {
          pendingSearch = Runnable {
            // The list is cleared when the delayed search actually runs, not when the key is
            // typed.
            adapter?.clear()
            loadGames(editable.toString())
          }
          pendingSearch?.let {
            searchInput.handler.postDelayed(it, 500L)
          }
        } else {
          // An emptied field reloads the full list right away, with no delay.
          loadGames()
          pendingSearch = null
          pendingSearch?.let {
            searchInput.handler.postDelayed(it, 500L)
          }
        }
      }
    })
    // This second watcher clears the list before every edit, so old results disappear while the
    // delayed search is still waiting.
    searchInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        adapter?.clear()
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

      }

      override fun afterTextChanged(s: Editable?) {

      }
    })
  }

  private fun restoreSelection() {
    // selectedGame is re-marked, not initialGame, so a pick survives reloads caused by searching.
    // With initial A and selected B, B is re-marked and apply is on. If A was deselected, null is
    // passed and apply is on because A's id differs from null. With neither game set, nothing
    // changes.
    if (initialGame != null) {
      adapter?.toggleGame(selectedGame)
      setApplyEnabled(initialGame?.gameId != selectedGame?.gameId)
    } else if (selectedGame != null) {
      adapter?.toggleGame(selectedGame)
      setApplyEnabled(true)
    }
  }

  private fun setApplyEnabled(isEnabled: Boolean) {
    findViewById<TranslationMaterialButton>(ViewIds.buttonFilterApply).apply {
      this.isEnabled = isEnabled
      alpha = if (isEnabled) 1f else 0.3f
    }
  }

  private fun initArgs() {
    intent?.apply {
      initialGame = getParcelableExtra("id.co.obrolia.extra_game_data")
      // Both fields read the same extra key, so selection starts out equal to the caller's game.
      selectedGame = getParcelableExtra("id.co.obrolia.extra_game_data")
      // The game type comes from a serializable extra cast to GameType.
      gameType = getSerializableExtra("id.co.obrolia.extra_game_type") as GameType
    }
  }

  private fun initToolbar() {
    showNavigationBackButton()
    changeTitleAppBarText(ContentHelper.getTranslation("filter_label_game"))
  }

  private fun initView() {
    initToolbar()
    initList()
    bindApplyButton()
    bindSearchField()
  }

  private fun bindApplyButton() {
    findViewById<TranslationMaterialButton>(ViewIds.buttonFilterApply).setOnClickListener(this::onApplyClicked)
  }

  private fun loadGames(query: String = "") {
    // Every search, including retry and the empty-field reload, uses gameType from the intent.
    presenter.searchGames(query, gameType)
  }

  private fun onApplyClicked(ignored: View) {
    val result = Intent().apply {
      // The same key as the incoming extra is used, so the caller reads the result the way it sent
      // it.
      putExtra("id.co.obrolia.extra_game_data", selectedGame)
    }
    setResult(Activity.RESULT_OK, result)
    finish()
  }

  private fun onRetryClicked(ignored: View) {
    // Retry reloads with an empty query, whatever text is in the search field.
    loadGames()
  }
}
