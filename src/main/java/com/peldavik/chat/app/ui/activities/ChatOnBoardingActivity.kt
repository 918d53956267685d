/*
 * Runs the chat onboarding screen, which shows a horizontal list of top games and a vertical list
 * of recommended rooms loaded by a presenter that reports back through onSuccessLoadTopGames,
 * onSuccessLoadRecommendedRooms or onError. Every onResume calls onPrepare, which builds new
 * adapters over the same mutable lists and then either starts loading or shows a no-network state
 * whose tap retries. A room search dialog and three filter dialogs (game, platform, region) return
 * picks through setSearchSelection, which stores the chosen names so a reopened filter preselects
 * them. Creating or joining a room always goes through a login prompt that hands off to the
 * application's authorized listener.
 */
package com.peldavik.chat.app.ui.activities

import com.peldavik.chat.app.misc.Utils.Companion.setLocalCountryCode
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.call.dg.DgCall
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.ChatRoomParcel
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.fromHtml
import com.peldavik.chat.app.misc.getColorByCompat
import com.peldavik.chat.app.misc.toParcelable
import com.peldavik.chat.app.ui.adapters.SearchChatRoomListAdapter
import com.peldavik.chat.app.ui.adapters.TopGameListAdapter
import com.peldavik.chat.app.ui.fragments.SearchScreenFragment
import com.peldavik.chat.app.ui.presenters.ChatOnBoardingPresenter
import com.peldavik.chat.app.ui.views.ChatOnBoardingView
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.GamePlatform
import com.peldavik.chat.domain.Region
import timber.log.Timber
import java.net.URL
import java.util.Locale

class ChatOnBoardingActivity : BaseActivity(R.layout.activity_chat_onboarding), ChatOnBoardingView.View,
    SearchScreenFragment.OnSearchScreenFragmentInteractionListener,
    TopGameListAdapter.OnRoomsByTopGameListAdapterInteractionListener,
    SearchChatRoomListAdapter.OnSearchChatRoomListAdapterInteractionListener {

    /**
     * The last filter picks, used to preselect the matching dialog; onSearchMenuPressed and an
     * "all" pick set them back to null.
     */
    private var selectedGameName: String? = null
    private var selectedPlatformName: String? = null
    private var selectedRegionName: String? = null
    private var topGamesAdapter: TopGameListAdapter? = null
    /**
     * The top games adapter is built over this list, so it is changed in place and then
     * notifyDataSetChanged is called instead of passing in a new list.
     */
    private val topGameList = mutableListOf<Game>()
    private var recommendedRoomsAdapter: SearchChatRoomListAdapter? = null
    private val recommendedRoomList = mutableListOf<ChatRoom>()

    /**
     * Set in onResume when a JoinChatRoomActivity was closed, and read once by loadRooms, which
     * clears it after showing the login prompt.
     */
    private var redirectToLogin: Boolean = false
    private val presenter = ChatOnBoardingPresenter(this)

    // Initializing fragments for the search screen
    private val searchRoom = SearchScreenFragment.newInstance(SearchScreenFragment.TypeName.ChatRoom, this)
    /**
     * Each dialog instance is made once per activity and reused, so the isAdded checks below keep
     * one from being shown twice.
     */
    private val searchGame = SearchScreenFragment.newInstance(SearchScreenFragment.TypeName.Game, this)
    private val searchPlatform = SearchScreenFragment.newInstance(SearchScreenFragment.TypeName.Platform, this)
    private val searchRegion = SearchScreenFragment.newInstance(SearchScreenFragment.TypeName.Region, this)

    /**
     * Filled with the platforms of the chosen game, so the platform filter offers only those;
     * emptied when the game filter is set to "all".
     */
    private val platformList: MutableList<GamePlatform> = arrayListOf()

    /**
     * Reads the saved language (default "en") and wraps the base context so resources resolve in
     * that locale. Locale.setDefault also changes the default for the whole process. Any exception
     * from DgCall.setUserInfo or from building the avatar URL (URL throws on a string with no
     * known protocol) is only logged, so a bad avatar never blocks the screen.
     */
    override fun attachBaseContext(newBase: Context?) {
        val sharedPref: SharedPreferences? = newBase?.getSharedPreferences("Peldavik-UserPrefs", Context.MODE_PRIVATE)
        val locale: String = sharedPref?.getString("locale", "en") ?: "en"

        val user = UserData.getInstance()

        val country = locale.setLocalCountryCode()
        val newLocale = Locale(locale, country)
        val config = newBase?.resources?.configuration
        val configuration = Configuration(config)
        Locale.setDefault(newLocale)
        configuration.setLocale(newLocale)

        // Must get the configured context, not newBase, or the chosen locale would not apply to
        // this activity's resources.
        super.attachBaseContext(newBase?.createConfigurationContext(configuration))

        try {
            DgCall.setUserInfo(
                user.userId.toString(),
                user.email ?: "",
                user.userName ?: "",
                URL(extractUrlAvatar(user.avatar))
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Flipper child 0 is shown before loading, child 1 after a successful load and child 2 for no
     * network. The login redirect check runs even when offline, so a retry tap while still offline
     * still shows a pending prompt.
     */
    private fun loadRooms() {
        if (presenter.isConnected(this)) {
            findViewById<ViewFlipper>(R.id.vf_top_games).displayedChild = 0
            findViewById<ViewFlipper>(R.id.vf_recommended_rooms).displayedChild = 0

            presenter.onLoadTopGames()
            presenter.onLoadRecommendedRooms()
        }

        // With a room in the launch intent, the prompt gets a ChatRoom with id 0 and that room's
        // uniqueId; without one, it gets no room.
        intent?.getParcelableExtra<ChatRoomParcel?>("chatRoomData")?.let { chatRoom ->
            if (redirectToLogin) {
                showLoginAlert("1", ChatRoom(0, chatRoom.uniqueId))
                redirectToLogin = false
            }
        } ?: run {
            if (redirectToLogin) {
                showLoginAlert("1", null)
                redirectToLogin = false
            }
        }
    }

    /**
     * Only layout managers are set here; adapters are attached in onPrepare, which runs from
     * onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<RecyclerView>(R.id.rv_rooms_top_game).run {
            layoutManager = LinearLayoutManager(
                this@ChatOnBoardingActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            setHasFixedSize(true)
        }

        findViewById<RecyclerView>(R.id.rv_recommended_rooms).run {
            layoutManager = LinearLayoutManager(this@ChatOnBoardingActivity)
            setHasFixedSize(true)
        }
    }

    /**
     * Shows the error as a toast and, if the room search dialog is open, asks it to refresh its
     * list.
     */
    override fun onError(error: Error) {
        appToast(Utils.stringifyErrorMessage(error).toString())
        if (searchRoom.isAdded) searchRoom.refreshList()
    }

    /**
     * The adapters are replaced on each call, but the lists behind them are kept, so old items
     * stay until the next non-loadMore result clears them.
     */
    override fun onPrepare() {
        topGamesAdapter = TopGameListAdapter(this, this, topGameList).also {
            findViewById<RecyclerView>(R.id.rv_rooms_top_game).adapter = it
        }

        recommendedRoomsAdapter = SearchChatRoomListAdapter(
            this,
            this,
            recommendedRoomList,
            presenter.userData
        ).also {
            findViewById<RecyclerView>(R.id.rv_recommended_rooms).adapter = it
        }

        // Creating a room always needs login first, so the button only shows the prompt with type
        // "0".
        findViewById<LinearLayout>(R.id.ll_create_room_button).setOnClickListener {
            showLoginAlert("0", null)
        }

        // Offline, both sections switch to the error child, and tapping either one calls
        // loadRooms, which checks the connection again before loading.
        if (presenter.isConnected(this)) loadRooms()
        else {
            findViewById<ViewFlipper>(R.id.vf_top_games).displayedChild = 2
            findViewById<ViewFlipper>(R.id.vf_recommended_rooms).displayedChild = 2

            findViewById<TextView>(R.id.tv_top_game_error_msg).text = getString(R.string.message_no_network_connection)
            findViewById<TextView>(R.id.tv_recommended_rooms_msg).text = getString(R.string.message_no_network_connection)

            findViewById<LinearLayout>(R.id.ll_top_game_error).setOnClickListener { loadRooms() }
            findViewById<LinearLayout>(R.id.ll_recommended_rooms_error).setOnClickListener { loadRooms() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.action_bar_search_menu, menu)
        return true
    }

    override fun onResume() {
        super.onResume()

        // The flag is set before onPrepare runs below. If the device is offline, onPrepare skips
        // loadRooms and the prompt waits until a retry tap.
        if (activityHandler.findActivity(JoinChatRoomActivity::class.java) != null) {
            activityHandler.destroyActivitiesByName(JoinChatRoomActivity::class.java)
            redirectToLogin = true
        }

        // onPrepare runs on every resume, the first open included, so the adapters are rebuilt and
        // the rooms reloaded each time the screen returns.
        onPrepare()
    }

    /**
     * A new search starts with no game, platform or region preselected.
     */
    override fun onSearchMenuPressed() {
        selectedRegionName = null
        selectedPlatformName = null
        selectedGameName = null
        if (!searchRoom.isAdded) searchRoom.show(supportFragmentManager, SearchScreenFragment.TAG)
    }

    override fun onSearchScreenDismissed() {
        //Nothing yet
    }

    /**
     * With loadMore false the list is replaced; with true it is appended. For example, 10 games
     * followed by a loadMore page of 5 gives 15.
     */
    override fun onSuccessLoadTopGames(games: List<Game>, loadMore: Boolean) {
        if (!loadMore) topGameList.clear()

        topGameList.addAll(games)
        topGamesAdapter?.notifyDataSetChanged()
        findViewById<ViewFlipper>(R.id.vf_top_games).displayedChild = 1
    }

    override fun onSuccessLoadRecommendedRooms(rooms: List<ChatRoom>, loadMore: Boolean) {
        if (!loadMore) recommendedRoomList.clear()

        recommendedRoomList.addAll(rooms)
        recommendedRoomsAdapter?.notifyDataSetChanged()
        findViewById<ViewFlipper>(R.id.vf_recommended_rooms).displayedChild = 1
    }

    /**
     * Joining from a recommended room needs login, so it shows the prompt with type "1".
     */
    override fun onClickJoinRoom(chatRoom: ChatRoom) {
        showLoginAlert("1", chatRoom)
    }

    /**
     * The game goes to TopGameRoomsActivity as a parcelable under "gameData", with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    override fun onSelectTopGame(game: Game) {
        val intent = Intent(this, TopGameRoomsActivity::class.java)
        intent.putExtra("gameData", game.toParcelable())
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * The platform dialog also gets the platforms of the last chosen game; its second argument is
     * true only when that list is not empty.
     */
    override fun onSelectFilter(type: SearchScreenFragment.TypeName) {
        when (type) {
            SearchScreenFragment.TypeName.Platform -> {
                if (searchPlatform.isAdded) return
                searchPlatform.setPreselectedName(selectedPlatformName)
                searchPlatform.setPreselectedPlatforms(platformList, platformList.isNotEmpty())
                searchPlatform.show(supportFragmentManager, SearchScreenFragment.TAG)
                searchPlatform.isUseFilter(true)
            }

            SearchScreenFragment.TypeName.Game -> {
                if (searchGame.isAdded) return
                searchGame.setPreselectedName(selectedGameName)
                searchGame.show(supportFragmentManager, SearchScreenFragment.TAG)
                searchGame.isUseFilter(true)
            }

            SearchScreenFragment.TypeName.Region -> {
                if (searchRegion.isAdded) return
                searchRegion.setPreselectedName(selectedRegionName)
                searchRegion.show(supportFragmentManager, SearchScreenFragment.TAG)
                searchRegion.isUseFilter(true)
            }

            else -> {}
        }
    }

    override fun isJoinHandler(): Boolean = true

    /**
     * Which filter dialog is open decides how selected is read. The "all" checks run first and
     * return early, so the casts below never get the String. For example, picking a Game filters
     * rooms by its title and makes its platforms the only platform options.
     */
    override fun setSearchSelection(type: String, selected: Any) {
        when {
            searchGame.isAdded && selected == "all" -> {
                searchRoom.setRoomFilterAll("game")
                selectedGameName = null
                platformList.clear()
                searchGame.dismiss()
                return
            }
            searchPlatform.isAdded && selected == "all" -> {
                searchRoom.setRoomFilterAll("platform")
                selectedPlatformName = null
                searchPlatform.dismiss()
                return
            }
            searchRegion.isAdded && selected == "all" -> {
                searchRoom.setRoomFilterAll("region")
                selectedRegionName = null
                searchRegion.dismiss()
                return
            }
        }

        if (searchGame.isAdded) {
            // While the game dialog is open, selected must be a Game; the cast throws otherwise.
            val game = selected as Game
            searchRoom.setRoomFilter(type, game.title)
            selectedGameName = game.title
            platformList.clear()
            platformList.addAll(game.platforms)
            searchGame.dismiss()
        }

        if (searchPlatform.isAdded) {
            val platform = selected as GamePlatform
            searchRoom.setRoomFilter(type, platform.title)
            selectedPlatformName = platform.title
            searchPlatform.dismiss()
        }

        if (searchRegion.isAdded) {
            val region = selected as Region
            searchRoom.setRoomFilter(type, region.name)
            selectedRegionName = region.name
            searchRegion.dismiss()
        }
    }

    /**
     * Type "0" gives the create-room message and handler type; any other value, null included,
     * gives the join versions.
     */
    private fun showLoginAlert(type: String?, chatRoom: ChatRoom?) {
        val message: String
        val handlerType: String

        if (type == "0") {
            message = getString(R.string.label_need_create_first)
            handlerType = "create_room"
        } else {
            message = getString(R.string.label_need_join_first)
            handlerType = "join_room"
        }

        // The dialog is cancelled before handleRequestLogin is called, so it is closed by the time
        // the login flow starts.
        Utils.showAlertPrompt(this,
            title = message,
            buttonText = "<b>${getString(R.string.label_login).uppercase(Locale.getDefault())}</b>".fromHtml(),
            buttonColor = getColorByCompat(android.R.color.holo_blue_dark),
            false,
            onClickDialog = { dialog, _ ->
                dialog.cancel()
                this.handleRequestLogin(handlerType, chatRoom)
            }
        )
    }

    /**
     * If there is no application config or no authorized listener, the safe calls do nothing and
     * the login request is dropped quietly.
     */
    private fun handleRequestLogin(type: String, chatRoom: ChatRoom?) {
        val peldavikConfig = PeldavikApplication.peldavikConfig
        peldavikConfig?.getAuthorizedListener()?.unAuthorized(this, type, chatRoom)
    }

    companion object {
        /**
         * With no room the extra is stored as null, so getParcelableExtra returns null and
         * loadRooms uses its no-room branch.
         */
        fun launch(context: Context, chatRoom: ChatRoomParcel? = null) {
            val intent = Intent(context, ChatOnBoardingActivity::class.java)
            intent.putExtra("chatRoomData", chatRoom)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

}
