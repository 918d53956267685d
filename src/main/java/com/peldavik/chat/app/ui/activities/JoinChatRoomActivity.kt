/*
 * Runs a screen for joining a chat room from four entry points: a pasted invite link, an app-link
 * intent, a "joinDiscovery" launch extra, or the top-game and recommended-room lists. A link
 * request goes to presenter.onCheckAuth, which answers in onSuccessCheckAuth or onErrorCheckAuth.
 * A successful check leads to a joined-status lookup, and onSuccessCheckStatusJoinedRoom then
 * shows the status sheet or dispatches on TypeJoined to join by id, join by link or fetch room
 * details. The loading overlay is shown before each join-related request and hidden in the
 * callbacks. The four search dialogs share the selected*Name fields and platformList:
 * setSearchSelection writes them and onSelectFilter reads them.
 */
package com.peldavik.chat.app.ui.activities

import com.peldavik.chat.app.misc.Utils.Companion.setLocalCountryCode
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.peldavik.call.dg.DgCall
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.ChatRoomParcel
import com.peldavik.chat.app.misc.TypeJoined
import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.fromHtml
import com.peldavik.chat.app.misc.getColorByCompat
import com.peldavik.chat.app.misc.toDomain
import com.peldavik.chat.app.misc.toParcelable
import com.peldavik.chat.app.ui.adapters.SearchChatRoomListAdapter
import com.peldavik.chat.app.ui.adapters.TopGameListAdapter
import com.peldavik.chat.app.ui.components.SimpleTextWatcher
import com.peldavik.chat.app.ui.fragments.SearchScreenFragment
import com.peldavik.chat.app.ui.fragments.SearchScreenFragment.OnSearchScreenFragmentInteractionListener
import com.peldavik.chat.app.ui.fragments.SearchScreenFragment.TypeName
import com.peldavik.chat.app.ui.fragments.StatusJoinedSheetFragment
import com.peldavik.chat.app.ui.presenters.JoinChatRoomPresenter
import com.peldavik.chat.app.ui.views.JoinChatRoomView
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.GamePlatform
import com.peldavik.chat.domain.Region
import com.peldavik.chat.domain.StatusRoomJoined
import kotlinx.android.synthetic.main.activity_join_chat_room.*
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import timber.log.Timber

/**
 * The activity is its presenter's view and the listener for the search dialogs and both adapters,
 * so every callback from them arrives on this instance.
 */
class JoinChatRoomActivity : BaseActivity(R.layout.activity_join_chat_room), JoinChatRoomView.View,
    OnSearchScreenFragmentInteractionListener,
    TopGameListAdapter.OnRoomsByTopGameListAdapterInteractionListener,
    SearchChatRoomListAdapter.OnSearchChatRoomListAdapterInteractionListener {

    /**
     * Built at field initialisation with this activity as its view, before onCreate has run; it is
     * released in onDestroy.
     */
    private val presenter = JoinChatRoomPresenter(this)
    private var topGamesAdapter: TopGameListAdapter? = null
    private var recommendedRoomsAdapter: SearchChatRoomListAdapter? = null


    /**
     * Assigned in onCreate before anything can reach onSuccessCheckStatusJoinedRoom, which is the
     * only place that reads it.
     */
    private lateinit var statusJoinedSheetFragment: StatusJoinedSheetFragment

    /**
     * The four dialogs are created once and reused for the activity's lifetime, so each show call
     * is guarded with isAdded to keep a dialog from being added twice.
     */
    private val searchRoom = SearchScreenFragment.newInstance(TypeName.ChatRoom, this)
    private val searchGame = SearchScreenFragment.newInstance(TypeName.Game, this)
    private val searchPlatform = SearchScreenFragment.newInstance(TypeName.Platform, this)
    private val searchRegion = SearchScreenFragment.newInstance(TypeName.Region, this)
    /**
     * Selections persist between dialog openings and are passed back as the preselected name; null
     * means no filter for that type.
     */
    private var selectedGameName: String? = null
    private var selectedPlatformName: String? = null
    private var selectedRegionName: String? = null

    /**
     * The adapters hold these lists by reference, so they are changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private val topGameList = mutableListOf<Game>()
    private val recommendedRoomList = mutableListOf<ChatRoom>()
    private val platformList = mutableListOf<GamePlatform>()

    /**
     * onPrepare needs the content view that BaseActivity inflates from the layout id, so it runs
     * after super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.join_room_title)
        statusJoinedSheetFragment = StatusJoinedSheetFragment.newInstance()
        onPrepare()
        val chatRoomData = intent.getParcelableExtra<ChatRoomParcel>("chatRoomData")
        val isJoinDiscovery = intent.getBooleanExtra("joinDiscovery", false)
        if (isJoinDiscovery) handleJoinDiscovery(chatRoomData)
        // Runs on every creation, even after a discovery join; without intent data the check-auth
        // callback gets a null uri and only hides the overlay.
        intent?.let {
            handleAppLinkIntent(it)
        }
    }

    /**
     * Rebuilds a join link from the unique id found in the intent URI, then asks the presenter to
     * check auth; action and the raw URI are echoed back to the auth callbacks, which use them to
     * choose the next step.
     */
    private fun handleAppLinkIntent(intent: Intent) {
        val action: String? = intent.action
        val data: Uri? = intent.data
        val uniqueId = Utils.getUniqueIdFromJoinLink(data?.toString() ?: "")
        val joinLink = Utils.generateJoinLinkFromUniqueId(this, uniqueId)
        showLoadingOverlay()
        presenter.onCheckAuth(joinLink, action, data?.toString())
    }

    /**
     * The locale is applied here because resources resolve through the context wrapped at attach
     * time. A missing preference or a null context falls back to "en". The current user is also
     * registered with DgCall each time the activity attaches, unless the avatar is not a valid URL.
     */
    override fun attachBaseContext(newBase: Context?) {
        val sharedPreferences = newBase?.getSharedPreferences("Peldavik-UserPrefs", Context.MODE_PRIVATE)
        val localeStatus= sharedPreferences?.getString("locale", "en")
        val userData = UserData.getInstance()

        /*Initialize language Status with shared pref value */
        val localeCode = (localeStatus?:"en").setLocalCountryCode()
        val newLocale = Locale(localeStatus?:"en", localeCode)
        val res = newBase?.resources
        val config = Configuration(res?.configuration)
        // Locale.setDefault changes the process-wide default, so formatting elsewhere in the app
        // follows the saved preference as well.
        Locale.setDefault(newLocale)
        config.setLocale(newLocale)
        super.attachBaseContext(newBase?.createConfigurationContext(config))
        val userId = userData.userId.toString()
        val email =  userData.email?:""
        val name =  userData.userName?:""
        // The URL constructor throws MalformedURLException when the extracted string is not a
        // valid URL (an empty avatar too); it is only logged, so the activity still starts.
        try {
            val avatar = URL(extractUrlAvatar(userData.avatar))
            DgCall.setUserInfo(userId,email,name,avatar)
        } catch (e: MalformedURLException) {
            Timber.e(e)
        }
    }

    /**
     * A null or empty uniqueId selects the lookup by room id (TypeJoined.ROOM_ID); otherwise the
     * lookup uses the unique id (TypeJoined.UNIQUE_ID). Both pass the domain room for later use.
     */
    private fun handleJoinDiscovery(chatRoom: ChatRoomParcel?) {
        chatRoom?.let {
            if (chatRoom.uniqueId.isNullOrEmpty()) presenter.onCheckStatusJoinedRoomById(it.id, it.toDomain(), true, TypeJoined.ROOM_ID, null)
            else presenter.onCheckStatusJoinedRoomByUniqueId(chatRoom.uniqueId.toString(), chatRoom.toDomain(), true, TypeJoined.UNIQUE_ID, null)
        }
        showLoadingOverlay()
    }

    /**
     * Ignored while the progress overlay is visible, i.e. while a request is running. All three
     * filter selections are reset so the filter dialogs opened from the room search start with no
     * preselection.
     */
    override fun onSearchMenuPressed() {
        if (fl_progress_overlay.visibility == View.GONE) {
            selectedPlatformName = null
            selectedGameName = null
            selectedRegionName = null
            if (!searchRoom.isAdded) {
                searchRoom.show(supportFragmentManager, SearchScreenFragment.TAG)
            }
        }
    }

    /**
     * Wires both lists and the link input, then starts both list loads. Each ViewFlipper shows
     * child 0 while loading, child 1 once data arrives and child 2 when offline.
     */
    override fun onPrepare() {
        rv_rooms_top_game.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv_rooms_top_game.setHasFixedSize(true)
        rv_recommended_rooms.layoutManager = LinearLayoutManager(this)
        rv_rooms_top_game.setHasFixedSize(true)

        topGamesAdapter = TopGameListAdapter(this, this, topGameList)
        rv_rooms_top_game.adapter = topGamesAdapter
        recommendedRoomsAdapter = SearchChatRoomListAdapter(this, this, recommendedRoomList, presenter.userData)
        rv_recommended_rooms.adapter = recommendedRoomsAdapter

        // Submit stays disabled while the link field is empty.
        et_input_room_link.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                tv_submit.isEnabled = s.isNotEmpty()
            }
        })
        tv_submit.setOnClickListener {
            val link = et_input_room_link.text.toString()
            val uniqueId = Utils.getUniqueIdFromJoinLink(link)
            Uri.parse(link)
            // A link with no extractable unique id shows a centred toast and sends no request.
            if (uniqueId.isBlank()) {
                appToast(getString(R.string.label_error_invite_link_invalid))?.setGravity(Gravity.CENTER, 0, 0)
            } else {
                et_input_room_link.isEnabled = true
                presenter.onCheckAuth(link, null, link)
                showLoadingOverlay()
            }
        }
        presenter.onLoadTopGames()
        presenter.onLoadRecommendedRooms()

        // The loads were still started above; offline, both flippers jump straight to their error
        // child.
        if (!presenter.isConnected(this)) {
            vf_top_games.displayedChild = 2
            vf_recommended_rooms.displayedChild = 2
        }
        // Either error view retries both lists.
        ll_recommended_game_error.setOnClickListener {
            loadRooms()
        }

        ll_top_game_error.setOnClickListener {
            loadRooms()
        }
    }

    override fun onSearchScreenDismissed() {}

    /**
     * Does nothing while offline, so the error children stay visible until a tap made when
     * connected.
     */
    private fun loadRooms() {
        if (presenter.isConnected(this)) {
            vf_top_games.displayedChild = 0
            vf_recommended_rooms.displayedChild = 0
            presenter.onLoadTopGames()
            presenter.onLoadRecommendedRooms()
        }
    }

    /**
     * Opens the rooms for that game, passing it as a parcel under "gameData".
     */
    override fun onSelectTopGame(game: Game) {
        startActivity(Intent(this, TopGameRoomsActivity::class.java).putExtra("gameData", game.toParcelable()))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.action_bar_search_menu, menu)
        return true
    }

    override fun isJoinHandler(): Boolean {
        return true
    }

    /**
     * Restores the input and overlay after any presenter failure and refreshes the room search
     * list if that dialog is open, so it does not keep stale state.
     */
    override fun onError(error: com.peldavik.chat.domain.Error) {
        appToast(Utils.stringifyErrorMessage(error).toString())
        et_input_room_link.isEnabled = true
        showLoadingOverlay(false)

        if (searchRoom.isAdded) searchRoom.refreshList()
    }

    /**
     * Finishes first, then hands control to the application's authorized listener with
     * "error_not_found"; with no config or listener only finish happens.
     */
    override fun onErrorNotFound() {
        finish()
        val authorizedListener = PeldavikApplication.peldavikConfig?.getAuthorizedListener()
        authorizedListener?.authorized(this, "error_not_found")
    }

    /**
     * The "all" checks come first because selected is a String there; casting it to Game,
     * GamePlatform or Region would throw. Whichever dialog is open decides the filter type.
     * Choosing "all" games also empties platformList, so the platform picker is no longer
     * restricted.
     */
    override fun setSearchSelection(type: String, selected: Any) {
        if (searchGame.isAdded && selected == "all") {
            searchRoom.setRoomFilterAll("game")
            selectedGameName = null
            platformList.clear()
            searchGame.dismiss()
            return
        }

        if (searchPlatform.isAdded && selected == "all") {
            searchRoom.setRoomFilterAll("platform")
            selectedPlatformName = null
            searchPlatform.dismiss()
            return
        }

        if (searchRegion.isAdded && selected == "all") {
            searchRoom.setRoomFilterAll("region")
            selectedRegionName = null
            searchRegion.dismiss()
            return
        }

        // A game with platforms [PC, PS5] leaves platformList holding those two, and the next
        // platform picker is limited to them.
        if (searchGame.isAdded) {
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
     * Each case returns early if its dialog is already showing. The preselected name is set before
     * show, and isUseFilter is called after it.
     */
    override fun onSelectFilter(type: TypeName) {
        when (type) {
            TypeName.Game -> {
                if (searchGame.isAdded) return
                searchGame.setPreselectedName(selectedGameName)
                searchGame.show(supportFragmentManager, SearchScreenFragment.TAG)
                searchGame.isUseFilter(true)
            }
            TypeName.Platform -> {
                if (searchPlatform.isAdded) return
                searchPlatform.setPreselectedName(selectedPlatformName)
                // The second argument is true only after a game has narrowed the platforms;
                // otherwise the picker receives an empty list and false.
                searchPlatform.setPreselectedPlatforms(platformList, platformList.isNotEmpty())
                searchPlatform.show(supportFragmentManager, SearchScreenFragment.TAG)
                searchPlatform.isUseFilter(true)
            }
            TypeName.Region -> {
                if (searchRegion.isAdded) return
                searchRegion.setPreselectedName(selectedRegionName)
                searchRegion.show(supportFragmentManager, SearchScreenFragment.TAG)
                searchRegion.isUseFilter(true)
            }
            else -> {
            }
        }
    }

    /**
     * A first page (isLoadMore false) replaces the list and a later page appends to it; either way
     * the flipper moves to the list child.
     */
    override fun onSuccessLoadTopGames(games: List<Game>, isLoadMore: Boolean) {
        if (!isLoadMore) topGameList.clear()
        topGameList.addAll(games)
        topGamesAdapter?.notifyDataSetChanged()
        vf_top_games.displayedChild = 1
    }

    /**
     * Same replace-or-append rule as the top games, applied to the recommended rooms.
     */
    override fun onSuccessLoadRecommendedRooms(rooms: List<ChatRoom>, isLoadMore: Boolean) {
        if (!isLoadMore) recommendedRoomList.clear()
        recommendedRoomList.addAll(rooms)
        recommendedRoomsAdapter?.notifyDataSetChanged()
        vf_recommended_rooms.displayedChild = 1
    }

    /**
     * A blank DG access token means no logged-in session. The join link is then passed to
     * onSetDeepLink, and an app-link view asks for login, with both dialog callbacks finishing.
     * With a token, an ACTION_VIEW link goes through a DEEP_LINK status check. A typed link
     * arrives with action null and uri equal to the link, so it takes the UNIQUE_ID branch. When
     * neither action nor uri applies, only the overlay is hidden.
     */
    override fun onSuccessCheckAuth(joinLink: String, action: String?, uri: String?) {
        showLoadingOverlay(false)
        if (presenter.userData.getDGAccessToken().isBlank()) {
            presenter.onSetDeepLink(joinLink)
        }
        if (Utils.getUniqueIdFromJoinLink(joinLink).isNotBlank()) et_input_room_link.setText(joinLink)
        if (Intent.ACTION_VIEW == action) {
            if (presenter.userData.getDGAccessToken().isBlank()) {
                val title = getString(R.string.label_need_join_first)
                val loginLabel = getString(R.string.label_login).uppercase()
                val yes = "<b>$loginLabel</b>".fromHtml()
                Utils.showAlertPrompt(this, title, yes, getColorByCompat(android.R.color.holo_blue_dark), false, arrayOf<String>(), false, false, { dialog: DialogInterface -> finish() }) { dialog, _ ->
                    dialog.cancel()
                    finish()
                    finish()
                }
            } else {
                val uniqueId = processAppLinkData(uri?.let { Uri.parse(it) })
                uniqueId?.let {
                    presenter.onCheckStatusJoinedRoomByUniqueId(it, null, false, TypeJoined.DEEP_LINK, action)
                }
                showLoadingOverlay()
            }
        } else if (uri != null) {
            val uniqueId = processAppLinkData(Uri.parse(uri))
            uniqueId?.let {
                presenter.onCheckStatusJoinedRoomByUniqueId(it, null, false, TypeJoined.UNIQUE_ID, null)
            }
            showLoadingOverlay()
        }
    }

    /**
     * Returns null and shows a toast for a null or empty URI. Otherwise it writes the canonical
     * join link rebuilt from the extracted id into the input field and returns that id.
     */
    private fun processAppLinkData(uri: Uri?): String? {
        val rawLink = uri?.toString()
        if (TextUtils.isEmpty(rawLink)) {
            appToast(getString(R.string.label_error_invite_link_invalid))
            return null
        } else {
            val uniqueId = Utils.getUniqueIdFromJoinLink(rawLink ?: "")
            val joinLink = Utils.generateJoinLinkFromUniqueId(this, uniqueId)
            et_input_room_link.setText(joinLink)
            return uniqueId
        }
    }

    /**
     * Sends the user to onboarding, carrying the unique id from the link, or null when no URI came
     * with the request.
     */
    override fun onErrorCheckAuth(joinLink: String, action: String?, uri: String?) {
        et_input_room_link.setText(joinLink)
        showLoadingOverlay(false)
        val uniqueId = uri?.let { processAppLinkData(Uri.parse(it)) }
        ChatOnBoardingActivity.launch(this, ChatRoomParcel(uniqueId = uniqueId))
    }

    /**
     * A 403 suspension code is checked before a 403 ban; both open the same sheet, once, and hide
     * the overlay. Otherwise the overlay stays up while TypeJoined picks the follow-up: ROOM_ID
     * joins with the room, UNIQUE_ID joins by link and DEEP_LINK fetches room details.
     */
    override fun onSuccessCheckStatusJoinedRoom(type: TypeJoined, status: StatusRoomJoined, room: ChatRoom?, uniqueId: String, roomId: String) {
        if (status.statusSuspend.code == 403) {
            if (!statusJoinedSheetFragment.isAdded) {
                statusJoinedSheetFragment.setStatusRoom(status, room)
                statusJoinedSheetFragment.show(supportFragmentManager, statusJoinedSheetFragment.tag)
            }
            showLoadingOverlay(false)
        } else if (status.statusBanned.code == 403) {
            if (!statusJoinedSheetFragment.isAdded) {
                statusJoinedSheetFragment.setStatusRoom(status, room)
                statusJoinedSheetFragment.show(supportFragmentManager, statusJoinedSheetFragment.tag)
            }
            showLoadingOverlay(false)
        } else {
            when(type) {
                TypeJoined.ROOM_ID -> presenter.onJoinViaRoomId(room)
                TypeJoined.UNIQUE_ID ->  presenter.onJoinViaLink(uniqueId)
                TypeJoined.DEEP_LINK -> presenter.onGetRoomDetail(uniqueId)
                else -> {}
            }
        }
    }

    /**
     * Replacing the stored intent makes later reads of intent see the new link. Only app-link
     * handling reruns here; the discovery extra is not checked again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        this.intent = intent
        intent?.let {
            handleAppLinkIntent(it)
        }
    }

    /**
     * The new task flags clear the existing task, so the chat room becomes its root and back does
     * not return here.
     */
    private fun launchChatRoom(chatRoom: ChatRoom) {
        finish()
        ChatRoomActivity.launch(this, chatRoom.toParcelable(), Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    /**
     * The room search dialog is dismissed before the activity finishes.
     */
    override fun onSuccessJoinViaLink(chatRoom: ChatRoom) {
        appToast(getString(R.string.label_join_room_success))
        if (searchRoom.isAdded) {
            searchRoom.dismiss()
        }
        launchChatRoom(chatRoom)
    }

    /**
     * Stays on this screen and only reports that the user is already a member.
     */
    override fun onAlreadyJoinRoom(chatRoom: ChatRoom) {
        appToast(getString(R.string.toast_already_in_room))
        showLoadingOverlay(false)
    }

    override fun onSuccessGetRoomDetail(chatRoom: ChatRoom) {
        showLoadingOverlay(false)
    }

    /**
     * Shows the room's detail screen in place of this one.
     */
    fun onRoomIsPrivate(chatRoom: ChatRoom) {
        showLoadingOverlay(false)
        RoomDetailActivity.launch(this, chatRoom.toParcelable())
        finish()
    }

    /**
     * Joins directly by room id from the list's button, without the joined-status check used for
     * links.
     */
    override fun onClickJoinRoom(chatRoom: ChatRoom) {
        presenter.onJoinViaRoomId(chatRoom)
        showLoadingOverlay()
    }

    /**
     * The presenter is released after the superclass teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }
}
