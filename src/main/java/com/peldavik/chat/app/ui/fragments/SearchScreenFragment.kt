/*
 * A bottom sheet for searching and picking one kind of item: friends, games, platforms, regions or
 * chat rooms, with the kind fixed by the "type" argument. onViewCreated creates a SearchPresenter,
 * then onPrepare builds the matching adapter, wires a debounced search field and bottom-of-scroll
 * paging, and runs a first search. onSearch sends the query to the presenter by type, and the
 * presenter's onSuccess callbacks refill the shared lists the adapters hold before displayItems
 * picks the list or empty view. Choices go back through the listener given to newInstance; chat
 * room filters collect in filterRoom and go with every chat room query.
 */
package com.peldavik.chat.app.ui.fragments

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.peldavik.chat.R
import com.peldavik.chat.app.infrastructures.events.CustomGameCreated
import com.peldavik.chat.app.misc.addOrUpdate
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.registerGracefully
import com.peldavik.chat.app.misc.subscribeOnlinePresence
import com.peldavik.chat.app.misc.toParcelable
import com.peldavik.chat.app.misc.unregisterGracefully
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.app.ui.activities.ChatRoomActivity
import com.peldavik.chat.app.ui.activities.CreateCustomGameActivity
import com.peldavik.chat.app.ui.adapters.FriendListAdapter
import com.peldavik.chat.app.ui.adapters.GameListAdapter
import com.peldavik.chat.app.ui.adapters.GamePlatformListAdapter
import com.peldavik.chat.app.ui.adapters.RegionListAdapter
import com.peldavik.chat.app.ui.adapters.SearchChatRoomListAdapter
import com.peldavik.chat.app.ui.presenters.SearchPresenter
import com.peldavik.chat.app.ui.views.SearchScreenView
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Friend
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.GamePlatform
import com.peldavik.chat.domain.Region
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil
import java.util.Timer
import java.util.TimerTask
import app.ui2.textChanges
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements the view contract and all five adapter listener interfaces, so whichever adapter
 * setupAdapter creates calls back into this same instance.
 */
class SearchScreenFragment : BottomSheetDialogFragment(),
    SearchScreenView.View,
    FriendListAdapter.OnFriendListAdapterInteractionListener,
    GameListAdapter.OnGameListAdapterInteractionListener,
    GamePlatformListAdapter.OnGamePlatformListAdapterInteractionListener,
    RegionListAdapter.OnRegionListAdapterInteractionListener,
    SearchChatRoomListAdapter.OnSearchChatRoomListAdapterInteractionListener {

    companion object {
        val TAG: String = SearchScreenFragment::class.java.simpleName

        /**
         * The type and flag go into the arguments bundle, while the listener is assigned straight
         * onto the new instance. showAddCustomGame defaults to false, and setupAdapter needs it
         * non-null for Game sheets.
         */
        fun newInstance(type: TypeName, listener: OnSearchScreenFragmentInteractionListener, showAddCustomGame: Boolean? = false) =
            SearchScreenFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("type", type)
                    putSerializable("show_add_custom_game", showAddCustomGame)
                }
                this.listener = listener
            }
    }

    // newInstance keeps these in the arguments, so a sheet that the system recreates has them again.
    private val type: TypeName get() = requireArguments().getSerializable("type") as TypeName
    private val showAddCustomGame: Boolean? get() = requireArguments().getSerializable("show_add_custom_game") as Boolean?

    // Set by newInstance; a recreated sheet takes it from its host, or closes when its host is not it.
    private lateinit var listener: OnSearchScreenFragmentInteractionListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs only when newInstance did not set the listener. It tries the parent fragment first,
        // then the activity, and keeps whichever implements the interface; if neither does,
        // listener stays unset.
        if (!::listener.isInitialized) ((parentFragment ?: activity) as? OnSearchScreenFragmentInteractionListener)?.let { listener = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the state-loss variant because this runs while the fragment is being restored.
        if (savedInstanceState != null && !::listener.isInitialized) dismissAllowingStateLoss()
    }

    /**
     * setSearchSelection is called with the keys "friend", "game", "platform", "region" and "all".
     * onSelectFilter comes from the chat room filter fields, and isJoinHandler decides whether the
     * host or the presenter joins a room.
     */
    interface OnSearchScreenFragmentInteractionListener {
        fun onSelectFilter(type: TypeName)
        fun setSearchSelection(key: String, value: Any)
        fun onSearchScreenDismissed()
        fun onClickJoinRoom(chatRoom: ChatRoom)
        fun isJoinHandler(): Boolean
    }

    enum class TypeName {
        Friend,
        Game,
        Platform,
        Region,
        ChatRoom
    }

    /**
     * Created in onViewCreated, so onSearch and the chat room adapter, which reads
     * presenter.userData, may only run after that.
     */
    lateinit var presenter: SearchPresenter
    /**
     * When true, Platform searches show platformList as given by setPreselectedPlatforms and never
     * ask the presenter.
     */
    private var isPlatformFiltered = false
    /**
     * These lists are handed to the adapters by reference, so every callback changes them in place
     * and then calls notifyDataSetChanged rather than swapping in new lists.
     */
    private var friendList = mutableListOf<Friend>()
    private var gameList = mutableListOf<Game>()
    private val platformList = mutableListOf<GamePlatform>()
    private val regionList = mutableListOf<Region>()
    private val chatRoomList = mutableListOf<ChatRoom>()
    /**
     * Replaced on each runRefresh call, because a java.util.Timer cannot schedule again once
     * cancelled.
     */
    private var refreshDelayer = Timer()
    /**
     * Passed to the adapter constructors in setupAdapter, so it only has an effect when set before
     * the view is created.
     */
    private var preselectedName: String? = null
    private var searchQuery = ""
    /**
     * Holds the chat room query keys "game", "platform", "region" and "name"; onSearch merges into
     * it and onDismiss clears it.
     */
    private var filterRoom = mutableMapOf<String, String>()
    private var isFilter = false
    /**
     * Set to false for 1000 ms after a chat room sheet prepares, so a second onPrepare in that
     * window returns early.
     */
    private var canOpenSearch = true

    private val rootView: View
        get() = view!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().registerGracefully(this)
        // The presenter must exist before onPrepare, because setupAdapter and the first onSearch
        // use it.
        presenter = SearchPresenter(this)
        onPrepare()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Child 0 is the one set whenever a new query is sent, while displayItems sets 1 and
        // onError sets 2; this runs after onViewCreated and resets the flipper to 0.
        rootView.findViewById<ViewFlipper>(R.id.vf_search).displayedChild = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Stops any pending friend re-sort tick so the loop in runRefresh does not fire again.
        refreshDelayer.cancel()
        // A recreated sheet that closed in onCreate never made its view, nor this presenter.
        if (::presenter.isInitialized) presenter.onDestroy()
        EventBus.getDefault().unregisterGracefully(this)
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        EventBus.getDefault().unregisterGracefully(this)
        // Tells the host first, then clears friend presence, the query and the room filters, and
        // resets the filter field labels so nothing carries over to the next showing.
        listener.onSearchScreenDismissed()
        if (type == TypeName.Friend) {
            friendList.map { it.email }.subscribeOnlinePresence(false)
            // Undoes the adapter registration made in onPrepare for friend sheets.
            EventBus.getDefault().unregisterGracefully( this.rootView.findViewById<RecyclerView>(R.id.rv_search_list).adapter)
            refreshDelayer.cancel()
        }
        searchQuery = ""
        filterRoom.clear()
        rootView.findViewById<EditText>(R.id.et_filter_game_room).setText(getString(R.string.label_game))
        rootView.findViewById<EditText>(R.id.et_filter_platform_room).setText(getString(R.string.label_platform))
        rootView.findViewById<EditText>(R.id.et_filter_region_room).setText(getString(R.string.label_region))

        super.onDismiss(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_screen, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The field is emptied on every resume, so text typed before the sheet was paused is
        // dropped.
        rootView.findViewById<TextInputEditText>(R.id.et_search_input).setText("")
    }

    override fun onSuccessGetFriends(friends: List<Friend>, isNextPage: Boolean, isSearching: Boolean) {
        // On a first page the old emails are passed to subscribeOnlinePresence with false before
        // the list is cleared. Pages then append, and the whole list is passed again; e.g. 20
        // friends then a page of 10 passes all 30 emails.
        if (!isNextPage) {
            friendList.map { it.email }.subscribeOnlinePresence(false)
            friendList.clear()
        }
        friendList.addAll(friends)
        friendList.map { it.email }.subscribeOnlinePresence()
        this.rootView.findViewById<RecyclerView?>(R.id.rv_search_list)?.adapter?.notifyDataSetChanged()
        // isSearching lets displayItems tell "no friends at all" apart from "no match for this
        // query".
        displayItems(friendList.isEmpty(), isSearching)
    }

    override fun onSuccessGetGames(games: List<Game>, isNextPage: Boolean) {
        if (!isNextPage) {
            gameList.clear()
        }
        // Sorting covers only this page, which is appended after earlier pages.
        gameList.addAll(games.sortedBy { it.title })
        // A game titled "Others" from this page is moved to the end; e.g. a page [Zelda, Others,
        // Apex] sorts to [Apex, Others, Zelda] and ends as [Apex, Zelda, Others].
        val foundObject = games.find { it.title == "Others" }

        if (foundObject != null) {
            gameList.remove(foundObject)
            gameList.add(foundObject)
        }
        this.rootView.findViewById<RecyclerView?>(R.id.rv_search_list)?.adapter?.notifyDataSetChanged()
        displayItems(gameList.isEmpty())
    }

    override fun onSuccessGetPlatforms(platforms: List<GamePlatform>, isNextPage: Boolean) {
        // Same first-page-clears, later-pages-append pattern as the games callback, without
        // sorting.
        if (!isNextPage) {

            platformList.clear()
        }
        platformList.addAll(platforms)
        this.rootView.findViewById<RecyclerView?>(R.id.rv_search_list)?.adapter?.notifyDataSetChanged()
        displayItems(platformList.isEmpty())
    }

    override fun onSuccessGetRegions(regions: List<Region>, isNextPage: Boolean) {
        if (!isNextPage) {
            regionList.clear()
        }
        regionList.addAll(regions)
        this.rootView.findViewById<RecyclerView?>(R.id.rv_search_list)?.adapter?.notifyDataSetChanged()
        displayItems(regionList.isEmpty())
    }

    override fun onSuccessJoinRoom(chatRoom: ChatRoom) {
        // The two flags start the chat room in a new task and finish the activities of the
        // existing one, after which the sheet closes.
        ChatRoomActivity.launch(requireContext(), chatRoom.toParcelable(), flag = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        dismiss()
    }

    override fun onSelectedFriend(friend: Friend) {
        // Friends are passed on at once, unlike games, platforms and regions, which wait 150 ms.
        listener.setSearchSelection("friend", friend)
    }

    override fun onSelectedGame(game: Game) {
        // Waits 150 ms in a coroutine off the main thread, then hands the choice to the listener
        // on the UI thread.
        GlobalScope.launch {
            delay(150)
            PeldavikAndroidUtil.runOnUIThread {
                listener.setSearchSelection("game", game)
            }
        }
    }

    override fun onSelectedPlatform(platform: GamePlatform) {
        GlobalScope.launch {
            delay(150)
            PeldavikAndroidUtil.runOnUIThread {
                listener.setSearchSelection("platform", platform)
            }
        }
    }

    override fun onSelectedRegion(region: Region) {
        GlobalScope.launch {
            delay(150)
            PeldavikAndroidUtil.runOnUIThread {
                listener.setSearchSelection("region", region)
            }
        }
    }

    override fun onClickJoinRoom(chatRoom: ChatRoom) {
        // When the host reports it handles joins, it gets the room; otherwise the presenter joins
        // and onSuccessJoinRoom opens the chat.
        if (listener.isJoinHandler()) {
            listener.onClickJoinRoom(chatRoom)
         } else {
            presenter.onJoinRoom(chatRoom)
        }
    }

    override fun onError(error: com.peldavik.chat.domain.Error) {
        // Code 0 with type "status" is shown as the no-network message; every other error is
        // turned into text by Utils.stringifyErrorMessage.
        val message = if (error.code == 0 && error.type == "status"){
            getString(R.string.message_no_network_connection)
        }else {
            Utils.stringifyErrorMessage(error).toString()
        }
        // Shows error child 2. A tap on the error area searches again with an empty query, not the
        // current text, and goes back to child 0.
        rootView.findViewById<ViewFlipper?>(R.id.vf_search)?.displayedChild = 2
        rootView.findViewById<LinearLayout>(R.id.ll_error_search).setOnClickListener{
            onSearch("", false)
            rootView.findViewById<ViewFlipper?>(R.id.vf_search)?.displayedChild = 0
        }
        appToast(message)
    }

    @Subscribe
    fun onCustomGameCreated(event: CustomGameCreated) {
        // Only a Game sheet that is still added reacts. The new game is put at the top and then
        // selected as if tapped, so the listener receives it 150 ms later.
        if (type == TypeName.Game && isAdded) {
            gameList.add(0, event.game)
            setPreselectedName(event.game.title)
            rootView.findViewById<RecyclerView?>(R.id.rv_search_list)?.adapter?.notifyDataSetChanged()
            onSelectedGame(event.game)
        }
    }

    fun setPreselectedName(preselectedName: String?) {
        // Only stored here; adapters already built keep the value they were given.
        this.preselectedName = preselectedName
    }

    fun isUseFilter(isFilter: Boolean) {
        // Read by onShowAllOption, so it decides whether the "all" rows appear the next time a
        // non-empty list is shown.
        this.isFilter = isFilter
    }

    /**
     * Replaces platformList in place. With the flag left true, Platform sheets show exactly these
     * items.
     */
    fun setPreselectedPlatforms(platforms: List<GamePlatform>, isPlatformFiltered: Boolean = true) {
        platformList.clear()
        platformList.addAll(platforms)
        this.isPlatformFiltered = isPlatformFiltered
    }

    fun setRoomFilter(key: String, value: String) {
        // Needs the view. The keys "region", "game" and "platform" update their field; any other
        // key is only stored. The full map is then sent as a fresh query.
        rootView.findViewById<ViewFlipper>(R.id.vf_search).displayedChild = 0
        when (key) {
            "region" -> {
                rootView.findViewById<EditText>(R.id.et_filter_region_room).setText(value)
            }
            "game" -> {
                rootView.findViewById<EditText>(R.id.et_filter_game_room).setText(value)
            }
            "platform" -> {
                rootView.findViewById<EditText>(R.id.et_filter_platform_room).setText(value)
            }
        }
        filterRoom[key] = value
        presenter.onGetChatRooms(filterRoom, true)
    }

    fun setRoomFilterAll(key: String) {
        rootView.findViewById<ViewFlipper>(R.id.vf_search).displayedChild = 0
        filterRoom.remove(key)
        // Besides removing the filter, this refreshes "name" from the current search text so the
        // query keeps it.
        filterRoom["name"] = rootView.findViewById<TextInputEditText>(R.id.et_search_input).text.toString()

        when (key) {
            "region" -> {
                rootView.findViewById<EditText>(R.id.et_filter_region_room).setText(getString(R.string.label_region))
            }
            "game" -> {
                rootView.findViewById<EditText>(R.id.et_filter_game_room).setText(getString(R.string.label_game))
            }
            "platform" -> {
                rootView.findViewById<EditText>(R.id.et_filter_platform_room).setText(getString(R.string.label_platform))
            }
        }
        presenter.onGetChatRooms(filterRoom, true)
    }

    private fun onCancelPressed() {
        dismiss()
    }

    private fun onShowAllOption(option: String) {
        // Nothing appears unless isUseFilter(true) was called. "game" shows the games row; any
        // other option, "region" included, shows the platform row.
        if (isFilter) {
            if (option == "game") {
                rootView.findViewById<LinearLayout>(R.id.cv_item_filter_all).visible()
                rootView.findViewById<LinearLayout>(R.id.cv_item_filter_all).setOnClickListener {
                    onSelectedAll()
                }
            } else {
                rootView.findViewById<LinearLayout>(R.id.rl_item_all_platform).visible()
                rootView.findViewById<LinearLayout>(R.id.rl_item_all_platform).setOnClickListener {
                    onSelectedAll()
                }
            }
        }
    }

    private fun onSelectedAll() {
        // Sends the pair ("all", "all") to the listener after the same 150 ms wait used for single
        // choices.
        GlobalScope.launch {
            delay(150)
            PeldavikAndroidUtil.runOnUIThread {
                listener.setSearchSelection("all", "all")
            }
        }
    }

    private fun onSearch(searchQuery: String, isPaging: Boolean, filterRoom: MutableMap<String, String> = mutableMapOf()) {
        // The given filters are merged into filterRoom, not swapped in, so keys set earlier stay
        // until removed.
        this.searchQuery = searchQuery
        this.filterRoom.putAll(filterRoom)
        when (type) {
            TypeName.Region -> {
                if(!isPaging) {
                    // Regions are asked for only on a first page and only for an empty query or
                    // one of at least 3 characters; e.g. "ab" sends nothing, while "" or "abc"
                    // sends a request.
                    if (searchQuery.length > 2 || searchQuery.length < 1){
                        presenter.onGetRegions(this.searchQuery)
                    }
                }
            }
            TypeName.Platform -> {
                // A filtered platform list is redrawn locally, and the adapter's currentPlatform
                // is reset to an empty string.
                if (isPlatformFiltered) {
                    this.rootView.findViewById<RecyclerView?>(R.id.rv_search_list)?.adapter?.notifyDataSetChanged()
                    if (this.rootView.findViewById<RecyclerView?>(R.id.rv_search_list)?.adapter != null) {
                        (this.rootView.findViewById<RecyclerView>(R.id.rv_search_list)?.adapter as GamePlatformListAdapter?)?.currentPlatform = ""
                    }
                    displayItems(platformList.isEmpty())
                }
                else {
                    presenter.onGetPlatforms(this.searchQuery)
                }
            }
            TypeName.Friend -> {
                // Friends are requested on every call, whether it is a first page or paging.
                presenter.onGetFriends(this.searchQuery)
            }
            TypeName.Game -> {
                // Games ignore paging calls, so only the first page is ever requested from here.
                if(!isPaging) {
                    presenter.onGetGames(this.searchQuery)
                }
            }
            TypeName.ChatRoom -> {
                // The query text becomes the "name" filter, and !isPaging tells the presenter
                // whether this is a fresh search.
                this.filterRoom["name"] = this.searchQuery
                presenter.onGetChatRooms(this.filterRoom, !isPaging)
            }
        }
    }

    private fun displayItems(isEmpty: Boolean, isSearching: Boolean? = false) {
        // Any result, empty or not, switches the flipper to the list child 1.
        rootView.findViewById<ViewFlipper?>(R.id.vf_search)?.displayedChild = 1
        if (isEmpty) {
            rootView.findViewById<RecyclerView>(R.id.rv_search_list).gone()
            // isSearching defaults to false and only the friends callback passes a real value, so
            // an empty Friend list outside a search shows the no-friends view; every other empty
            // case shows not-found.
            if (type == TypeName.Friend && isSearching == false){
                rootView.findViewById<LinearLayout>(R.id.rl_not_found).gone()
                rootView.findViewById<LinearLayout>(R.id.rl_not_have_friend).visible()
            }else{
                rootView.findViewById<LinearLayout>(R.id.rl_not_found).visible()
                rootView.findViewById<LinearLayout>(R.id.rl_not_have_friend).gone()
            }
            rootView.findViewById<LinearLayout>(R.id.cv_item_filter_all).gone()
            rootView.findViewById<LinearLayout>(R.id.rl_item_all_platform).gone()
        } else {
            rootView.findViewById<LinearLayout>(R.id.rl_not_found).gone()
            rootView.findViewById<RecyclerView>(R.id.rv_search_list).visible()
            rootView.findViewById<LinearLayout>(R.id.rl_not_have_friend).gone()
            // The "all" row is offered only for Game, Platform and Region, and still only when
            // isFilter is set.
            when (type) {
                TypeName.Game -> onShowAllOption("game")
                TypeName.Platform -> onShowAllOption("platform")
                TypeName.Region -> onShowAllOption("region")
                else -> Unit
            }
        }
    }

    override fun onPrepare() {
        // platformList is not cleared, so platforms given through setPreselectedPlatforms survive.
        friendList.clear()
        gameList.clear()
        regionList.clear()
        chatRoomList.clear()
        // Once the dialog shows, the bottom sheet gets a fixed peek height and is put in the
        // expanded state.
        dialog?.setOnShowListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
            bottomSheetBehavior.peekHeight = 3840
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        setupAdapter(type)

        // The debounce handles only text that stays unchanged for 1500 ms, and
        // launchIn(lifecycleScope) ties the collection to this fragment's lifecycle.
        rootView.findViewById<TextInputEditText>(R.id.et_search_input)
            .textChanges()
            .debounce(1500)
            .onEach {
                // Passes non-blank text and empty or null text, but drops whitespace only; e.g. "
                // " fails both checks and sends nothing. Matching text resets the presenter's page
                // before a first-page search.
                if(it?.isNotBlank() == true || it.isNullOrEmpty())
                {
                    presenter.resetPage()
                    PeldavikAndroidUtil.runOnUIThread {
                        onSearch(it.toString(), false)
                    }
                }
            }
            .launchIn(lifecycleScope)

        // Load the next page once the list is scrolled to the bottom
        rootView.findViewById<NestedScrollView>(R.id.nv_search_list)
            .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener {
                    // Fires only when scrollY equals content height minus viewport height; e.g.
                    // content 2000 and viewport 800 fire at exactly 1200. Region sheets search
                    // again as a first page, all others as paging.
                    v, _, scrollY, _, _ -> if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight){
                        when(type)
                        {
                            TypeName.Region -> {
                                onSearch(rootView.findViewById<TextInputEditText>(R.id.et_search_input).text.toString(), false)
                            }
                            else -> {
                                onSearch(rootView.findViewById<TextInputEditText>(R.id.et_search_input).text.toString(), true)
                            }
                        }
                    }
            })

        rootView.findViewById<TextView>(R.id.tv_cancel_search).setOnClickListener {
            onCancelPressed()
        }

        // Friend sheets register their adapter with EventBus, undone in onDismiss, and start the 5
        // s re-sort loop.
        if (type == TypeName.Friend) {
            val friendAdapter = rootView.findViewById<RecyclerView>(R.id.rv_search_list).adapter
            EventBus.getDefault().registerGracefully(friendAdapter)
            runRefresh()
        }

        if (type == TypeName.ChatRoom) {

            // A repeat within 1000 ms returns here and skips both the field setup and the first
            // search below.
            if (!canOpenSearch) {
                return
            }
            canOpenSearch = false
            GlobalScope.launch { delay(1000L); canOpenSearch = true }

            // These three filter fields are disabled; onSuccessGetChatRooms shows the separate
            // room filter fields instead.
            rootView.findViewById<EditText>(R.id.et_filter_game).isEnabled = false
            rootView.findViewById<EditText>(R.id.et_filter_platform).isEnabled = false
            rootView.findViewById<EditText>(R.id.et_filter_region).isEnabled = false
        }

        // The first search uses whatever text the field holds, which onResume empties later on.
        onSearch(rootView.findViewById<TextInputEditText>(R.id.et_search_input).text.toString(), false)

        // If any of these three Utils checks holds, the add-custom-game row is hidden even when
        // setupAdapter showed it.
        if(Utils.isDrop2() || Utils.isDrop1() || Utils.isDrop3())
            rootView.findViewById<LinearLayout>(R.id.ll_game_not_found).gone()
    }

    private fun setupAdapter(type: TypeName) {
        // Each branch builds the adapter over its matching list and sets which header, search box
        // and filter bar show. Casting context to Context requires the fragment to be attached.
        when (type) {
            TypeName.Region -> {
                rootView.findViewById<RecyclerView>(R.id.rv_search_list).adapter =
                    RegionListAdapter(
                        context as Context,
                        this,
                        regionList,
                        preselectedName
                    )
                rootView.findViewById<ConstraintLayout>(R.id.rl_search_layout).visible()
                rootView.findViewById<TextInputEditText>(R.id.et_search_input).hint = getString(R.string.search_region)

                rootView.findViewById<RelativeLayout>(R.id.rl_header_choose_platform).gone()
                rootView.findViewById<TextView>(R.id.tv_search_title).text = resources.getString(R.string.region_title)
                rootView.findViewById<ImageView>(R.id.iv_platform_back).setOnClickListener {
                    dismiss()
                }
                rootView.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_filter).gone()

                onShowAllOption("region")
            }
            TypeName.Platform -> {
                rootView.findViewById<RecyclerView>(R.id.rv_search_list).adapter =
                    GamePlatformListAdapter(
                        context as Context,
                        this,
                        platformList,
                        preselectedName
                    )
                rootView.findViewById<ConstraintLayout>(R.id.rl_search_layout).gone()

                rootView.findViewById<RelativeLayout>(R.id.rl_header_choose_platform).visible()
                rootView.findViewById<TextView>(R.id.tv_search_title).text = resources.getString(R.string.game_platform_title)
                rootView.findViewById<ImageView>(R.id.iv_platform_back).setOnClickListener {
                    dismiss()
                }
                rootView.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_filter).gone()

                onShowAllOption("platform")
            }
            TypeName.Friend -> {
                rootView.findViewById<RecyclerView>(R.id.rv_search_list).adapter =
                    FriendListAdapter(context as Context, this, friendList)
                rootView.findViewById<TextInputEditText>(R.id.et_search_input).hint = getString(R.string.search_friend)
            }
            TypeName.Game -> {
                rootView.findViewById<RecyclerView>(R.id.rv_search_list).adapter = GameListAdapter(
                    context as Context,
                    this,
                    gameList,
                    preselectedName
                )
                rootView.findViewById<TextInputEditText>(R.id.et_search_input).hint = getString(R.string.search_game)

                // Without braces the isDrop1 check guards only the visible() call; the click
                // listener that opens CreateCustomGameActivity is set either way.
                if (showAddCustomGame!!)
                {
                    if (!Utils.isDrop1())
                    rootView.findViewById<LinearLayout>(R.id.ll_game_not_found).visible()
                    rootView.findViewById<LinearLayout>(R.id.ll_game_not_found).setOnClickListener{ startActivity(Intent(context,
                        CreateCustomGameActivity::class.java)) }
                }
                rootView.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_filter).gone()

                onShowAllOption("game")
            }
            TypeName.ChatRoom -> {
                // Needs presenter.userData, which is why the presenter is built before onPrepare.
                rootView.findViewById<RecyclerView>(R.id.rv_search_list).adapter = SearchChatRoomListAdapter(context as Context, this, chatRoomList,
                    presenter.userData)
                rootView.findViewById<TextInputEditText>(R.id.et_search_input).hint = getString(R.string.search_rooms)
                rootView.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_filter).visible()
            }
        }
    }

    private fun runRefresh() {

        // Each call drops the previous Timer and its thread and schedules a single task on a new
        // one.
        refreshDelayer.cancel()
        refreshDelayer = Timer()

        refreshDelayer.schedule(object : TimerTask() {
            override fun run() {
                // Every 5000 ms this moves online friends ahead of offline ones, keeping the
                // relative order within each group. It then schedules the next tick from the UI
                // thread while the sheet is added, so the loop stops once refreshDelayer is
                // cancelled or the sheet is gone.
                PeldavikAndroidUtil.runOnUIThread {
                    if(friendList.size > 1) {
                        friendList.sortByDescending { it.isOnline }
                    }
                    rootView.findViewById<RecyclerView?>(R.id.rv_search_list)?.adapter?.notifyDataSetChanged()
                    if (isAdded) runRefresh()
                }
            }

        }, 5000)
    }

    fun refreshList() {
        // Public hook that redraws the current adapter; it needs the view to exist.
        this.rootView.findViewById<RecyclerView>(R.id.rv_search_list).adapter?.notifyDataSetChanged()
    }

    override fun onSuccessGetChatRooms(chatRooms: List<ChatRoom>, isNextPage: Boolean) {
        // First pages clear the list; later pages are merged through addOrUpdate instead of a
        // plain append.
        if (!isNextPage) {
            chatRoomList.clear()
        }
        chatRoomList.addOrUpdate(chatRooms)
        // After the first result the original filter bar gives way to the room filter bar. Its
        // three fields ask the host to choose a game, platform or region, and each page sets these
        // listeners again, replacing the old ones.
        this.rootView.findViewById<ConstraintLayout>(R.id.cl_filter).gone()
        this.rootView.findViewById<ConstraintLayout>(R.id.cl_filter_room).visible()

        this.rootView.findViewById<EditText>(R.id.et_filter_game_room).setOnClickListener {
            listener.onSelectFilter(TypeName.Game)
        }

        this.rootView.findViewById<EditText>(R.id.et_filter_platform_room).setOnClickListener {
            listener.onSelectFilter(TypeName.Platform)
        }

        this.rootView.findViewById<EditText>(R.id.et_filter_region_room).setOnClickListener {
            listener.onSelectFilter(TypeName.Region)
        }

        this.rootView.findViewById<RecyclerView?>(R.id.rv_search_list)?.adapter?.notifyDataSetChanged()
        displayItems(chatRoomList.isEmpty())
    }
}
