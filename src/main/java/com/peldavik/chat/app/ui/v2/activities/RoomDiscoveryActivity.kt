/*
 * Shows a list of chat rooms that can be narrowed by game, platform, region, sort order and a
 * search box, and sends room taps to a gate dialog. The query lives in the shared params map.
 * Filter results, the debounced search box and the game lookup all edit that map before calling
 * loadRooms, which passes it to the presenter. Filter buttons open FilterActivity through the
 * result launcher; each result is handled by filter type, then the button backgrounds are
 * refreshed and a full reload runs. Presenter callbacks stop the shimmer and switch the
 * ViewFlipper between its loading (0), list (1) and empty (2) pages.
 */
package com.peldavik.chat.app.ui.v2.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.ViewFlipper

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.ParcelableGame
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.toDomain
import com.peldavik.chat.app.misc.toParcelable
import com.peldavik.chat.app.ui.activities.BaseActivity
import com.peldavik.chat.app.ui.activities.ChatRoomActivity
import com.peldavik.chat.app.ui.activities.FilterActivity
import com.peldavik.chat.app.ui.fragments.StatusJoinedSheetFragment
import com.peldavik.chat.app.ui.v2.adapters.RoomsV2Adapter
import com.peldavik.chat.app.ui.v2.fragments.gate_room.GateEnterRoomDialogFragment
import com.peldavik.chat.app.ui.v2.presenters.RoomDiscoveryPresenter
import com.peldavik.chat.app.ui.v2.views.RoomDiscoveryView
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.GamePlatform
import com.peldavik.chat.domain.StatusRoomJoined
import com.peldavik.chat.domain.StatusRoomJoinedItem
import com.peldavik.sdk.chat.core.util.PeldavikAndroidUtil

import app.ui.dismissDialogSafely
import app.ui.showDialogSafely
import app.error.AppError
import app.format.StringUtils2
import app.ui2.textChanges

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest

class RoomDiscoveryActivity: BaseActivity(R.layout.activity_room_discovery), RoomDiscoveryView.View {

    /**
     * Built lazily on first use, with this activity as its view, so the presenter can call back
     * into the View methods below.
     */
    private val presenter : RoomDiscoveryView.Presenter by lazy { RoomDiscoveryPresenter(this) }
    private val gson by lazy { Gson() }
    private val roomsAdapter: RoomsV2Adapter by lazy { RoomsV2Adapter(::onItemClick) }
    /**
     * Filled from FilterActivity results and sent back on every filter launch; each result appends
     * entries and never replaces the list.
     */
    private val cachePlatforms = mutableListOf<GamePlatform>()
    private val cacheGames = mutableListOf<Game>()
    /**
     * The four selected labels drive the button backgrounds in stateFilterSelected; null or empty
     * means that filter is shown as unselected.
     */
    private var selectedFilterPlatform: String? = null
    private var selectedFilterGame: String? = null
    private var selectedFilterRegion: String? = null
    private var selectedFilterSorting: String? = null
    /**
     * Holds the game from the launch intent or the last game picked in the game filter; the
     * platform filter checks it to decide whether the chosen game still fits.
     */
    private var game: Game?= null
    private var gameName: String? = null
    /**
     * The query for every getRooms call, with the keys name, sort, game, platform and region; a
     * reset writes "" to a key rather than removing it.
     */
    private val params: MutableMap<String, String> = mutableMapOf()
    private val statusJoinedSheetFragment by lazy { StatusJoinedSheetFragment.newInstance() }

    companion object{
        const val EXTRA_GAME: String = "com.peldavik.chat.extra_game_data"
        const val EXTRA_GAME_NAME: String = "com.peldavik.chat.extra_game_name"
        private const val PLATFORM: String = "platform_data"

        /**
         * Each extra is put only when its argument is non-null, and the given flags are added
         * unchanged.
         */
        fun launch(
            context: Context,
            game: ParcelableGame? = null,
            list: ArrayList<String>? = null,
            flags: Int
        ){
            val intent = Intent(context, RoomDiscoveryActivity::class.java).apply {
                game?.let { putExtra(EXTRA_GAME, it) }
                list?.let { putStringArrayListExtra(PLATFORM, it) }
                addFlags(flags)
            }
            context.startActivity(intent)
        }
    }

   /**
    * A result with data is handled by extra_filter_type_data: 0 game, 1 platform, 2 region, 3
    * sort. The default 100 matches no branch, so nothing in params changes. The backgrounds are
    * refreshed and a full reload runs even when there is no data. For example, type 2 with a
    * selected name of "EU" sets params["region"] to "EU" before the reload.
    */
   private val loginLauncher : ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){
        result ->
        if (result.data != null){
            val intent = result.data
            val filterValue = intent?.getIntExtra("extra_filter_type_data", 100)
            when(filterValue){
                0 -> {
                    onHandleGameFilter(intent)
                }
                1 -> {
                    onHandlePlatformFilter(intent)
                }
                2 -> {
                    onHandleRegionFilter(intent)
                }
                3 -> {
                    onHandleSortByFilter(intent)
                }
            }
        }
        stateFilterSelected()
        loadRooms(true)
    }

    /**
     * filter_value uses the same codes the result callback dispatches on. The current platform and
     * both caches go with the intent so FilterActivity can show the current choices.
     */
    private fun launchFilterActivity(
        filter_value: Int,
        selectedValue: String,
        cacheJson: String?,
    ) {
        val intent = FilterActivity.launch(this, filter_value, selectedValue).apply {
            putExtra("extra_selected_patform", selectedFilterPlatform)
            putExtra("extra_is_filtered_data", true)
            putParcelableArrayListExtra("extra_cache_platforms", cachePlatforms as ArrayList<GamePlatform>)
            putParcelableArrayListExtra("extra_cache_games", cacheGames as ArrayList<Game>)
        }
        loginLauncher.launch(intent)
    }

    /**
     * A refresh shows the shimmer page first; a paging call (false) leaves the current list on
     * screen. The presenter gets the live params map.
     */
    private fun loadRooms(isRefresh: Boolean) {
        if (isRefresh) {
            findViewById<ViewFlipper>(R.id.vf_room_discovery).setDisplayedChild(0)
            findViewById<ShimmerFrameLayout>(R.id.shimmer_rooms).startShimmer()
        }
        presenter.getRooms(params, isRefresh)
    }

    /**
     * A new gate dialog is made for each tap. Its listener closes the dialog on dismiss. On a
     * suspended or banned status it closes the dialog first and then has it show the status.
     * Errors and item changes are ignored here.
     */
    private fun onItemClick(room: ChatRoom){
        val gateEnterRoomDialogFragment = GateEnterRoomDialogFragment()
        val listenerGateRoom = object: GateEnterRoomDialogFragment.OnGateEnterRoomListener{
            override fun onDismiss() {
                gateEnterRoomDialogFragment.dismissDialogSafely()
            }

            override fun onError(error: AppError) {

            }

            override fun showSuspendedOrBanned(
                status: StatusRoomJoinedItem,
                room: ChatRoom?
            ) {
                onDismiss()
                gateEnterRoomDialogFragment.showSuspendedOrBanned(supportFragmentManager, status, room)
            }

            override fun onItemChange(
                item: ChatRoom,
                index: Int,
            ) {

            }

        }
        gateEnterRoomDialogFragment.apply {
            setData(room, true, listener = listenerGateRoom)
            showDialogSafely(supportFragmentManager, StringUtils2.orDefault(tag, "RoomDiscovery"))
        }
    }

    /**
     * Wrapped in runOnUIThread so the presenter can call it from any thread.
     */
    override fun showLoadingDialog(show: Boolean) {
        PeldavikAndroidUtil.runOnUIThread {
            if (show) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    private fun setToolbar(){
        setSupportActionBar(findViewById<Toolbar>(R.id.chat_action_bar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * Paging: when the last item is fully in view and the adapter holds at least 10 rooms, the
     * current search text goes into "name" and the next page is requested. For example, with 10
     * items and a last visible position of 9, totalItemCount - 1 is also 9, so loadRooms(false)
     * runs.
     */
    private fun setupRecyclerView(){
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_rooms).apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            adapter = roomsAdapter
            isNestedScrollingEnabled = false
            addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val totalItemCount = layoutManager.itemCount

                    val lastItemPos = layoutManager.findLastVisibleItemPosition()
                    val itemCount = roomsAdapter.itemCount >= 10
                    // Load more rooms once the last item has scrolled into view
                    if (lastItemPos == (totalItemCount - 1) && itemCount){
                        params.apply {
                            put("name", this@RoomDiscoveryActivity.findViewById<TextInputEditText>(R.id.et_search).text.toString())
                        }.let { loadRooms(false) }
                    }
                }
            })
        }
    }

    /**
     * onNewIntent runs before onPrepare so that game and gameName are read from the launch extras
     * before onPrepare decides how to start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar()
        onNewIntent(intent)
        onPrepare()
    }

    @FlowPreview
    override fun onPrepare() {
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener { onBackPressed() }
        selectedFilterSorting = "A to Z"
        params["sort"] = "asc"
        setupRecyclerView()
        findViewById<LinearLayoutCompat>(R.id.ll_filter_platform).setOnClickListener {
            launchFilterActivity(1, selectedFilterPlatform.orEmpty(), gson.toJson(cachePlatforms, object : TypeToken<List<GamePlatform>>(){}.type))
        }
        findViewById<LinearLayoutCompat>(R.id.ll_filter_game).setOnClickListener {
            launchFilterActivity(0, selectedFilterGame.orEmpty(), gson.toJson(cacheGames))
        }
        findViewById<LinearLayoutCompat>(R.id.ll_filter_location).setOnClickListener {
            launchFilterActivity(2, selectedFilterRegion.orEmpty(), null)
        }
        findViewById<LinearLayoutCompat>(R.id.ll_filter_sorting).setOnClickListener {
            launchFilterActivity(3, selectedFilterSorting.orEmpty(), null)
        }

        // Search waits 1500 ms after typing stops. Non-blank text reloads with that name. Empty
        // text also passes, so clearing the box reloads with name set to "". Text that is only
        // spaces, or null, is skipped.
        findViewById<TextInputEditText>(R.id.et_search).textChanges()
            .debounce(1500)
            .mapLatest { text: CharSequence? ->
                if (text.isNullOrBlank().not() || text?.isEmpty() == true){
                    this@RoomDiscoveryActivity.runOnUiThread {
                        params.apply {
                            put("name", text.toString())
                        }
                        loadRooms(true)
                    }
                }
            }.launchIn(lifecycleScope)
        // A game name from the intent takes priority and is resolved through the presenter.
        // Otherwise a game from the intent is applied as a filter. With neither, an unfiltered
        // reload runs.
        if (gameName.isNullOrEmpty()){
            game?.let {
                onSuccessGetGame(it)
            } ?: run {
                loadRooms(true)
                stateFilterSelected()
            }
        }else{
            presenter.getGames(gameName.orEmpty())
        }
    }

    /**
     * Fields are only overwritten when the extra is present. No reload happens here, so later
     * intents only take effect on the next load.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.getParcelableExtra<ParcelableGame>(EXTRA_GAME)?.let { game = it.toDomain() }
        intent?.getStringExtra(EXTRA_GAME_NAME)?.let { gameName = it }
    }

    /**
     * True only when both the game and platform labels are non-empty.
     */
    private fun hasSelectedPlatformAndGame(): Boolean = selectedFilterGame.isNullOrEmpty().not() && selectedFilterPlatform.isNullOrEmpty().not()

    /**
     * The flipper changes only if the loading page is showing: it then goes to the empty page when
     * the adapter has no rooms, or to the list otherwise. An error while paging leaves the page
     * unchanged.
     */
    override fun onError(error: Error) {
        hideLoading()
        val flipper = findViewById<ViewFlipper>(R.id.vf_room_discovery)
        if (flipper.displayedChild == 0) {
            findViewById<ShimmerFrameLayout>(R.id.shimmer_rooms).stopShimmer()
            flipper.setDisplayedChild(if (roomsAdapter.itemCount == 0) 2 else 1)
        }
        appToast(Utils.stringifyErrorMessage(error).toString())
    }

    override fun onLaunchRoom(room: ChatRoom) {
        // The new-task and clear-task flags make the chat room the root of a fresh task.
        ChatRoomActivity.launch(this, room.toParcelable(), Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, onClearTop = true, userId = userChatProfile.getUserId())
    }
    override fun onLaunchTeaserJoinRoom(room: ChatRoom) {
        TeaserJoinActivity.launch(this, room.toParcelable(), room.participantHighlights)
    }

    override fun onSuccessCheckStatusJoinedRoom(
        statusRoomJoined: StatusRoomJoined,
        chatRoom: ChatRoom
    ) {
        hideLoading()
        // Suspension is checked before ban, and only the suspended case passes true to
        // setStatusRoom. The isAdded guard stops the single lazily created sheet from being shown
        // twice. Any other status opens the room.
        when{
            statusRoomJoined.isSuspend() -> {
                if (!statusJoinedSheetFragment.isAdded){
                    statusJoinedSheetFragment.setStatusRoom(statusRoomJoined, chatRoom, true)
                    statusJoinedSheetFragment.show(supportFragmentManager, statusJoinedSheetFragment.tag)
                }
            }
            statusRoomJoined.isBanned() -> {
                if (!statusJoinedSheetFragment.isAdded){
                    statusJoinedSheetFragment.setStatusRoom(statusRoomJoined, chatRoom)
                    statusJoinedSheetFragment.show(supportFragmentManager, statusJoinedSheetFragment.tag)
                }
            }
            else -> {
                onLaunchRoom(chatRoom)
            }
        }
    }

    /**
     * Selects the game as a filter. The platform is selected too only when the game has exactly
     * one platform; otherwise the platform filter stays as it was.
     */
    override fun onSuccessGetGame(game: Game) {
        selectedFilterGame = game.title
        params.apply {
            put("game", game.title ?: game.title)
            if (game.platforms.size == 1){
                selectedFilterPlatform = game.platforms[0].title
                put("platform", selectedFilterPlatform.orEmpty())
            }
        }
        stateFilterSelected()
        loadRooms(true)
    }

    /**
     * The list is replaced with the given rooms and the flipper goes to the empty page (2) or the
     * list (1). The count label shows the server count, but the plural wording follows rooms.size:
     * count 25 with one room in the list gives the singular label.
     */
    override fun onSuccessGetRooms(count: Long, rooms: List<ChatRoom>) {
        roomsAdapter.submitList(rooms as ArrayList<ChatRoom>)
        findViewById<ShimmerFrameLayout>(R.id.shimmer_rooms).stopShimmer()
        findViewById<ViewFlipper>(R.id.vf_room_discovery).setDisplayedChild(if (rooms.isEmpty()) 2 else 1)
        val stringResult = if (rooms.size > 1) R.string.label_results_search_room_discovery else R.string.label_result_search_room_discovery
        findViewById<AppCompatTextView>(R.id.tv_count_result).text = count.toString()
        findViewById<AppCompatTextView>(R.id.tv_count_result_message).text = resources.getString(stringResult)
    }

    /**
     * Merges the returned games into the cache, then looks up the last cached game whose title
     * matches the choice, ignoring case. If that game has a single platform, the platform filter
     * is set as well. The reset check runs last, so a reset wins over a selection in the same
     * result.
     */
    private fun onHandleGameFilter(intent: Intent?){
        intent?.getParcelableArrayListExtra<Game>("extra_cache_games")?.let {
            cacheGames.addAll(it)
        }
        getSelectedFilterData(intent)?.let {
            val game = cacheGames.findLast { game -> game.title.equals(it, ignoreCase = true) }
            game?.let { gameTemp ->
                this.game = gameTemp
                if (gameTemp.platforms.size == 1){
                    params["platform"] = gameTemp.platforms[0].title
                    selectedFilterPlatform = params["platform"]
                }
            }
            params["game"] = it
            selectedFilterGame = params["game"]
        }
        if (hasResetFilterData(intent)){
            params["game"] = ""
            selectedFilterGame = null
        }
    }

    /**
     * Picking a platform that the current game does not offer clears the game filter. For example,
     * if the game lists only PC and PS5 and the user picks Switch, gamePlatform stays empty and
     * game, its label and params["game"] are cleared.
     */
    private fun onHandlePlatformFilter(intent: Intent?){
        intent?.getParcelableArrayListExtra<GamePlatform>("extra_cache_platforms")?.let {
            cachePlatforms.addAll(it)
        }
        getSelectedFilterData(intent)?.let {
            params["platform"] = it
            selectedFilterPlatform = params["platform"]
            val gamePlatform = mutableListOf<GamePlatform>().apply {
                this@RoomDiscoveryActivity.game?.let { game ->
                    addAll(game.platforms.filter { platform -> platform.title.equals(it, ignoreCase = true) })
                }
            }
            if (game != null && gamePlatform.isEmpty()){
                params["game"] = ""
                selectedFilterGame = null
                game = null
            }
        }
        if (hasResetFilterData(intent)){
            params["platform"] = ""
            selectedFilterPlatform = null
        }
    }

    /**
     * Sets the region from the choice, or clears it when the result asks for a reset.
     */
    private fun onHandleRegionFilter(intent: Intent?){
        getSelectedFilterData(intent)?.let {
            params["region"] = it
            selectedFilterRegion = params["region"]
        }
        if (hasResetFilterData(intent)){
            params["region"] = ""
            selectedFilterRegion = null
        }
    }

    /**
     * Only the exact labels "A to Z" and "Z to A" map to asc and desc; any other label becomes
     * popularity. There is no reset branch, so a sort value always stays set.
     */
    private fun onHandleSortByFilter(intent: Intent?){
        getSelectedFilterData(intent)?.let { it ->
            val sortingBy = when {
                it == "A to Z" -> {
                    selectedFilterSorting = "A to Z"
                    "asc"
                }
                it == "Z to A" -> {
                    selectedFilterSorting = "Z to A"
                    "desc"
                }
                else -> {
                    selectedFilterSorting = "Popularity"
                    "popularity"
                }
            }
            params["sort"] = sortingBy
        }
    }

    /**
     * FilterActivity returns the chosen label under extra_selected_name_data; this is null when
     * there is no intent or no choice.
     */
    private fun getSelectedFilterData(intent: Intent?): String?{
        return intent?.getStringExtra("extra_selected_name_data")
    }

    /**
     * A missing intent or a missing "reset" extra both count as no reset.
     */
    private fun hasResetFilterData(intent: Intent?): Boolean{
        return intent?.getBooleanExtra("reset", false) ?: false
    }

    /**
     * Called after every filter result and game lookup so each button shows whether its filter is
     * active.
     */
    private fun stateFilterSelected(){
        findViewById<LinearLayoutCompat>(R.id.ll_filter_platform)
            .setBackgroundResource(setResourceBackground(selectedFilterPlatform))
        findViewById<LinearLayoutCompat>(R.id.ll_filter_game)
            .setBackgroundResource(setResourceBackground(selectedFilterGame))
        findViewById<LinearLayoutCompat>(R.id.ll_filter_location)
            .setBackgroundResource(setResourceBackground(selectedFilterRegion))
        findViewById<LinearLayoutCompat>(R.id.ll_filter_sorting)
            .setBackgroundResource(setResourceBackground(selectedFilterSorting))
    }

    /**
     * Null or empty gives the unselected drawable; any other text gives the selected one.
     */
    private fun setResourceBackground(resource: String? = null,): Int =
        if (resource.isNullOrEmpty()) R.drawable.background_filter_unselected else R.drawable.background_filter_selected

    /**
     * Finishes directly instead of using the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

}
