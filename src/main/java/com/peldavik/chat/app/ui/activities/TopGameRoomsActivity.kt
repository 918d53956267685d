/*
 * Lists the chat rooms of one game passed in by intent, lets the user narrow them by platform and
 * region, and lets the user join a room. onCreate reads the game parcel, seeds the query map with
 * its title and calls onPrepare. onPrepare wires the list, filter fields and scroll paging, then
 * requests the first page and the game's platforms. The presenter answers through the
 * TopGameRoomsView callbacks, which fill a list shared with the adapter and switch a ViewFlipper
 * between its three children. Picks from the search dialogs come back through setSearchSelection,
 * which routes each pick by which dialogs are currently added.
 */
package com.peldavik.chat.app.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.ParcelableGame
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.fromHtml
import com.peldavik.chat.app.misc.getColorByCompat
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.app.misc.toParcelable
import com.peldavik.chat.app.ui.adapters.SearchChatRoomListAdapter
import com.peldavik.chat.app.ui.fragments.SearchScreenFragment
import com.peldavik.chat.app.ui.fragments.SearchScreenFragment.TypeName
import com.peldavik.chat.app.ui.presenters.TopGameRoomsPresenter
import com.peldavik.chat.app.ui.views.TopGameRoomsView
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.GamePlatform
import com.peldavik.chat.domain.Region

class TopGameRoomsActivity: BaseActivity(R.layout.activity_top_game_rooms), TopGameRoomsView.View,
        SearchScreenFragment.OnSearchScreenFragmentInteractionListener,
        SearchChatRoomListAdapter.OnSearchChatRoomListAdapterInteractionListener {

    /**
     * Built with this activity as its view during construction; onDestroy forwards to it so it can
     * release its work.
     */
    private val presenter = TopGameRoomsPresenter(this)

    /**
     * Each picker is created once and reused, so isAdded on these instances tells which dialogs
     * are open at any moment.
     */
    private val searchRoom = SearchScreenFragment.newInstance(TypeName.ChatRoom, this)
    private val searchPlatform = SearchScreenFragment.newInstance(TypeName.Platform, this)
    private val searchRegion = SearchScreenFragment.newInstance(TypeName.Region, this)
    private val searchGame = SearchScreenFragment.newInstance(TypeName.Game, this)

    /**
     * Last chosen title or name, passed back as the preselection when a picker reopens; null after
     * "all" is chosen.
     */
    private var selectedFilterPlatform: String? = null
    private var selectedFilterRegion: String? = null
    private var selectedFilterGame: String? = null

    private var gameRoomsAdapter: SearchChatRoomListAdapter? = null

    /**
     * Query map sent with every load, using the keys "game", "platform" and "region"; choosing
     * "all" stores an empty string rather than removing the key.
     */
    private var filterRoom: MutableMap<String, String> = mutableMapOf()

    /**
     * The adapter holds this same list instance, so it is only changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    private var gameRoomList: MutableList<ChatRoom> = mutableListOf()
    private var platformList: MutableList<GamePlatform> = mutableListOf()
    private lateinit var gameParcel: ParcelableGame

    /**
     * A fresh load flips back to child 0 until results arrive, while a load-more leaves the
     * current list on screen.
     */
    private fun loadRooms(isLoadMore: Boolean) {
        if (!isLoadMore) {
            findViewById<ViewFlipper>(R.id.vf_game_room_list)?.displayedChild = 0
        }
        presenter.onLoadGameRooms(filterRoom, isLoadMore)
    }

    private fun openSelectPlatform() {
        searchPlatform.setPreselectedName(selectedFilterPlatform)
        // The flag is true only once the platforms of a game are known.
        searchPlatform.setPreselectedPlatforms(platformList, !platformList.isEmpty())
        searchPlatform.show(supportFragmentManager, SearchScreenFragment.TAG)
        searchPlatform.isUseFilter(true)
    }

    private fun openSelectRegion() {
        searchRegion.setPreselectedName(selectedFilterRegion)
        searchRegion.show(supportFragmentManager, SearchScreenFragment.TAG)
        searchRegion.isUseFilter(true)
    }

    private fun showLoginAlert(room: ChatRoom) {
        Utils.showAlertPrompt(
                context = this,
                title = getString(R.string.label_need_join_first),
                buttonText = "<b>${getString(R.string.label_login).uppercase()}</b>".fromHtml(),
                buttonColor = this.getColorByCompat(android.R.color.holo_blue_dark),
                isList = false,
                cancelable = false,
                onClickDialog = { dialog, _ ->
                    dialog.cancel()
                    handleRequestLogin("join_room", room)
                }
        )
    }

    /**
     * A null or blank access token shows the login prompt instead of joining.
     */
    override fun onClickJoinRoom(chatRoom: ChatRoom) {
        if (presenter.userData.getDGAccessToken().isNullOrBlank()) {
            showLoginAlert(chatRoom)
        } else {
            presenter.onJoinRoom(chatRoom)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launcher must put a ParcelableGame under "gameData"; without it the !! throws and
        // the screen fails to open.
        gameParcel = intent?.getParcelableExtra<ParcelableGame>("gameData")!!

        findViewById<RecyclerView>(R.id.rv_game_room_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_game_room_list).setHasFixedSize(true)

        // A missing room total is shown as 0.
        findViewById<TextView>(R.id.tv_game_rooms_count).text = (gameParcel.totalRooms ?: 0).toString()
        findViewById<TextView>(R.id.tv_title_game).text = gameParcel.title

        findViewById<ImageView>(R.id.iv_game_image).loadImage(gameParcel.imageDefault)
        title = gameParcel.title

        // Seeded before onPrepare so that the first load is already scoped to this game.
        filterRoom["game"] = gameParcel.title

        onPrepare()
    }



    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    // Implement TopGameRoomsView
    override fun onPrepare() {
        gameRoomsAdapter = SearchChatRoomListAdapter(this, this, gameRoomList, presenter.userData)
        findViewById<RecyclerView>(R.id.rv_game_room_list).adapter = gameRoomsAdapter

        findViewById<EditText>(R.id.et_filter_platform).setOnClickListener { openSelectPlatform() }
        findViewById<EditText>(R.id.et_filter_region).setOnClickListener { openSelectRegion() }

        findViewById<RecyclerView>(R.id.rv_game_room_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Loads more once the last visible row is within two of the end, for example 20
                // items with row 18 visible gives 20 <= 20. It fires on every scroll event inside
                // that range.
                if ((layoutManager.itemCount <= layoutManager.findLastVisibleItemPosition() + 2)) {
                    loadRooms(true)
                }
            }
        })

        loadRooms(false)
        // The answer fills platformList, which the platform picker is offered.
        presenter.onGetGame(gameParcel.title)
    }

    override fun onError(error: Error) {
        appToast(Utils.stringifyErrorMessage(error).toString())
    }

    /*
                R E S U L T
     */

    override fun onSuccessJoin(chatRoom: ChatRoom) {
        appToast(getString(R.string.label_join_room_success))
        // Opens the room in a fresh task, then closes any open instance of this screen through the
        // activity handler.
        ChatRoomActivity.launch(this, chatRoom.toParcelable(), Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        activityHandler.destroyActivitiesByName(TopGameRoomsActivity::class.java)
    }

    override fun onSuccessGetGame(game: Game) {
        // Replaces the list object, so later clear and addAll calls act on the game's own
        // platforms list.
        platformList = game.platforms
    }

    override fun onSuccessLoadGameRooms(rooms: List<ChatRoom>, isLoadMore: Boolean) {
        // A fresh load replaces the rows; a load-more appends to them.
        if (!isLoadMore) gameRoomList.clear()
        gameRoomList.addAll(rooms)
        gameRoomsAdapter?.notifyDataSetChanged()
        // Emptiness is judged from the whole list, so a load-more that returns no rooms keeps
        // the loaded rooms on screen.
        displayItems(gameRoomList.isEmpty())
    }

    // Filter
    override fun onSearchMenuPressed() {
        // Guards against showing the same dialog instance twice.
        if (searchRoom.isAdded) return
        searchRoom.show(supportFragmentManager, SearchScreenFragment.TAG)
    }

    override fun onSearchScreenDismissed() {
    }

    /**
     * When a picker opens while the room search dialog is still added, both are added together;
     * setSearchSelection relies on this to send the pick back to that dialog.
     */
    override fun onSelectFilter(type: TypeName) {
        when (type) {
            TypeName.Platform -> {
                if (searchPlatform.isAdded) return
                searchPlatform.setPreselectedName(selectedFilterPlatform)
                searchPlatform.setPreselectedPlatforms(platformList, !platformList.isEmpty())
                searchPlatform.show(supportFragmentManager, SearchScreenFragment.TAG)
                searchPlatform.isUseFilter(true)
            }
            TypeName.Region -> {
                if (searchRegion.isAdded) return
                searchRegion.setPreselectedName(selectedFilterRegion)
                searchRegion.show(supportFragmentManager, SearchScreenFragment.TAG)
                searchRegion.isUseFilter(true)
            }
            TypeName.Game -> {
                if (searchGame.isAdded) return
                searchGame.setPreselectedName(selectedFilterGame)
                searchGame.show(supportFragmentManager, SearchScreenFragment.TAG)
                searchGame.isUseFilter(true)
            }
            else -> { }
        }
    }

    /**
     * Order of the checks matters. Picks made while the room search dialog is open go to that
     * dialog first, and only then to this screen's own filters. selected must be the string "all"
     * or the type that matches the open picker, otherwise the cast throws.
     */
    override fun setSearchSelection(type: String, selected: Any) {
        if (searchRoom.isAdded && searchPlatform.isAdded && selected == "all") {
            searchRoom.setRoomFilterAll("platform")
            searchPlatform.dismiss()
            return
        }

        if (searchRoom.isAdded && searchGame.isAdded && selected == "all") {
            searchRoom.setRoomFilterAll("game")
            searchGame.dismiss()
            // With no game chosen in the room search, the platforms of the earlier game no longer
            // apply.
            platformList.clear()
            return
        }

        if (searchRoom.isAdded && searchRegion.isAdded && selected == "all") {
            searchRoom.setRoomFilterAll("region")
            searchRegion.dismiss()
            return
        }

        if (searchRoom.isAdded && searchPlatform.isAdded) {
            selected as GamePlatform
            searchRoom.setRoomFilter(type, selected.title)
            searchPlatform.dismiss()
            return
        }

        if (searchRoom.isAdded && searchGame.isAdded) {
            selected as Game
            searchRoom.setRoomFilter(type, selected.title)
            platformList.clear()
            // Picking a game in the room search swaps in that game's platforms for the next
            // platform pick.
            platformList.addAll(selected.platforms)
            searchGame.dismiss()
            return
        }

        if (searchRoom.isAdded && searchRegion.isAdded) {
            selected as Region
            searchRoom.setRoomFilter(type, selected.name)
            searchRegion.dismiss()
            return
        }

        if (searchPlatform.isAdded && selected == "all") {
            // Resets the field to its label text and reloads from the first page without a
            // platform.
            filterRoom["platform"] = ""
            findViewById<EditText>(R.id.et_filter_platform).setText(R.string.label_platform)
            loadRooms(false)
            selectedFilterPlatform = null
            searchPlatform.dismiss()
            return
        }

        if (searchRegion.isAdded && selected == "all") {
            filterRoom["region"] = ""
            findViewById<EditText>(R.id.et_filter_region).setText(R.string.label_region)
            loadRooms(false)
            selectedFilterRegion = null
            searchRegion.dismiss()
            return
        }

        if (searchGame.isAdded && selected == "all") {
            filterRoom["game"] = ""
            loadRooms(false)
            selectedFilterGame = null
            searchGame.dismiss()
            return
        }

        // Writes the title to both the query map and the preselection, shows it in the field, and
        // then reloads from the first page.
        if (searchPlatform.isAdded) {
            selected as GamePlatform
            filterRoom["platform"] = selected.title
            selectedFilterPlatform = selected.title
            findViewById<EditText>(R.id.et_filter_platform).setText(selected.title)
            findViewById<EditText>(R.id.et_filter_platform).clearFocus()
            searchPlatform.dismiss()
            loadRooms(false)
        }

        // Regions are matched by name rather than by title.
        if (searchRegion.isAdded) {
            selected as Region
            filterRoom["region"] = selected.name
            selectedFilterRegion = selected.name
            findViewById<EditText>(R.id.et_filter_region).setText(selected.name)
            findViewById<EditText>(R.id.et_filter_region).clearFocus()
            searchRegion.dismiss()
            loadRooms(false)
        }

        if (searchGame.isAdded) {
            selected as Game
            filterRoom["game"] = selected.title
            selectedFilterGame = selected.title
            searchGame.dismiss()
            loadRooms(false)
        }
    }

    private fun displayItems(isEmpty: Boolean) {
        // Child 2 is shown for an empty result and child 1 for the list.
        findViewById<ViewFlipper>(R.id.vf_game_room_list)?.displayedChild = if (isEmpty) 2 else 1
    }

    private fun handleRequestLogin(action: String, room: ChatRoom) {
        // Hands the login to the application's configured listener with the action and the room.
        // If the config or the listener is null, the safe calls mean nothing happens.
        PeldavikApplication.peldavikConfig?.getAuthorizedListener()?.unAuthorized(this, action, room)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true makes the search menu show in the action bar.
        menuInflater.inflate(R.menu.action_bar_search_menu, menu)
        return true
    }


    override fun isJoinHandler(): Boolean {
        return true
    }

}
