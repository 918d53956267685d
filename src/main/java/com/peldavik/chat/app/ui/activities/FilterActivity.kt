/*
 * Lets the user pick one game, platform, region or sort order from a searchable list and returns
 * the choice to the caller as an activity result. onPrepare wires everything in a fixed order: the
 * presenter is built first, the intent extras are read, the views and adapters are set up, and an
 * initial search runs. The presenter reports back through the SearchScreenView callbacks, which
 * refill the matching list and refresh the adapter. preselectedName holds the current choice and
 * is shared by every adapter, the reset control and finish.
 */
package com.peldavik.chat.app.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.Utils
import com.peldavik.chat.app.misc.addOrUpdateGame
import com.peldavik.chat.app.misc.addOrUpdateGamePlatform
import com.peldavik.chat.app.misc.appToast
import com.peldavik.chat.app.misc.gone
import com.peldavik.chat.app.misc.invisible
import com.peldavik.chat.app.misc.visible
import com.peldavik.chat.app.ui.adapters.FilterAdapter
import com.peldavik.chat.app.ui.presenters.SearchPresenter
import com.peldavik.chat.app.ui.views.SearchScreenView
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.Friend
import com.peldavik.chat.domain.Game
import com.peldavik.chat.domain.GamePlatform
import com.peldavik.chat.domain.Region
import com.peldavik.chat.domain.Sorting
import com.peldavik.chat.domain.entity.FilterInterface
import app.ui2.textChanges
import kotlinx.android.synthetic.main.activity_filter_data.*
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@FlowPreview
@ExperimentalCoroutinesApi
class FilterActivity : BaseActivity(R.layout.activity_filter_data), SearchScreenView.View {

    companion object {
        const val EXTRA_FILTER_TYPE = "extra_filter_type_data"
        const val EXTRA_SELECTED_NAME = "extra_selected_name_data"
        const val EXTRA_IS_FILTERED = "extra_is_filtered_data"
        const val EXTRA_CACHE_GAMES = "extra_cache_games"
        const val EXTRA_CACHE_REGIONS = "extra_cache_regions"
        const val EXTRA_CACHE_PLATFORMS = "extra_cache_platforms"
        const val EXTRA_CACHE_SORTS = "extra_cache_sorts"
        const val EXTRA_SELECTED_PLATFORM = "extra_selected_patform"

        const val GAME = 0
        const val PLATFORM = 1
        const val REGION = 2
        const val SORTING = 3
        /**
         * Builds an intent with only the type and current name; callers wanting the filtered-page
         * mode, a platform restriction or cached lists must add those extras themselves.
         */
        fun launch(context: Context, filterType: Int, selectedName: String) : Intent {
            val intent = Intent(context, FilterActivity::class.java)
            intent.putExtra(EXTRA_FILTER_TYPE, filterType)
            intent.putExtra(EXTRA_SELECTED_NAME, selectedName)
            return intent
        }
    }

    /**
     * True when opened from a results page rather than a creation flow; it switches titles, button
     * text, reset visibility and the game layout.
     */
    private var isFiltered: Boolean = false

    /**
     * Each adapter is lazy, so it captures its list and the value of preselectedName at first
     * access. toggleResetFilter touches all four, so every adapter exists after onPrepare even
     * though only one is shown.
     */
    private val gameAdapter: FilterAdapter<Game> by lazy {
        FilterAdapter(::onItemClick, gameList, preselectedName)
    }
    private val platformAdapter: FilterAdapter<GamePlatform> by lazy {
        FilterAdapter(::onItemClick, platformList, preselectedName)
    }
    private val regionAdapter: FilterAdapter<Region> by lazy {
        FilterAdapter(::onItemClick, regionList, preselectedName)
    }
    private val sortingAdapter: FilterAdapter<Sorting> by lazy {
        FilterAdapter(::onItemClick, sortingList, preselectedName)
    }
    private val gson: Gson by lazy {
        Gson()
    }

    /**
     * Starts at a value matching no type constant; initIntent replaces it, falling back to GAME
     * (0) when the extra is absent.
     */
    private var filterType = 100
    private var presenter: SearchPresenter? = null
    private val gameList = mutableListOf<Game>()
    private val platformList = mutableListOf<GamePlatform>()
    private val regionList = mutableListOf<Region>()
    private val sortingList = mutableListOf<Sorting>()
    private var preselectedName: String? = null
    /**
     * Platform title used to restrict the game list; empty or null means no restriction.
     */
    private var preselectedNamePlatform: String? = null
    private var filterSelected: FilterInterface? = null
    /**
     * Set only by the submit button, so finish adds the selection only on an explicit apply, not
     * on back or up.
     */
    private var isApply = false
    private fun initAdapter() {
        // Only the adapter for the current type is attached; the others stay detached.
        when(filterType) {
            GAME -> {
                if (!isFiltered) gameAdapter.isFilteredPage(false)
                rv_filter_list.adapter = gameAdapter
                gameAdapter.updateSelectFilter(preselectedName ?: "")
            }
            PLATFORM -> {
                rv_filter_list.adapter = platformAdapter
                platformAdapter.updateSelectFilter(preselectedName ?: "")
            }
            REGION -> {
                rv_filter_list.adapter = regionAdapter
                regionAdapter.updateSelectFilter(preselectedName ?: "")
            }
            SORTING -> {
                rv_filter_list.adapter = sortingAdapter
                sortingAdapter.updateSelectFilter(preselectedName ?: "")
            }
        }

        // Unfiltered games use a two-column grid; every other case, including filtered games, uses
        // a single column.
        val layoutManager = if (filterType != 0) LinearLayoutManager(this)
            else {
                if (!isFiltered) GridLayoutManager(this, 2)
                else LinearLayoutManager(this)
            }
        rv_filter_list.apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
        }
    }

    private fun initClickComponent() {
        tv_reset_filter.setOnClickListener {
            // Clearing the name makes finish report reset as true and omit the selected name.
            preselectedName = null
            toggleResetFilter()
        }

        btn_submit.setOnClickListener {
            isApply = true
            finish()
        }
    }

    private fun initIntent() {
        // The presenter already exists here because onPrepare builds it before calling this, so
        // the cache setters reach it.
        if (intent != null) filterType = intent.getIntExtra(EXTRA_FILTER_TYPE, 0)
        if (intent != null) intent.getStringExtra(EXTRA_SELECTED_PLATFORM)?.let {
            preselectedNamePlatform = it
        }
        if (intent != null) intent.getStringExtra(EXTRA_SELECTED_NAME)?.let {
            preselectedName = it
        }
        if (intent != null) isFiltered = intent.getBooleanExtra(EXTRA_IS_FILTERED, false)
        if (intent != null) {
            intent.getParcelableArrayListExtra<Game>(EXTRA_CACHE_GAMES)?.let {
                presenter?.setCacheGames(it)
            }
        }

        if (intent != null) {
            intent.getParcelableArrayListExtra<GamePlatform>(EXTRA_CACHE_PLATFORMS)?.let {
                presenter?.setCachePlatform(it)
            }
        }
    }

    private fun initToolbar() {
        setSupportActionBar(chat_action_bar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initUI() {
        btn_submit.text = if (isFiltered) resources.getString(R.string.label_apply)
            else resources.getString(R.string.label_confirm_search)
        // The button starts enabled only on a filtered page; onItemClick enables it once a choice
        // is made.
        setButtonEnabled(isFiltered)
        if (isFiltered) tv_reset_filter.visible() else tv_reset_filter.invisible()
        // Platform and sorting hide the search field, and sorting also always hides the reset
        // control, overriding the visibility set just above.
        tv_title_filter.text = when(filterType) {
            GAME -> {
                if (!isFiltered) getString(R.string.create_room_choose_game)
                else getString(R.string.label_game)
            }
            PLATFORM -> {
                hideSearchData()
                if (!isFiltered) getString(R.string.create_room_choose_platform)
                else getString(R.string.label_platform)
            }
            REGION -> {
                if (!isFiltered) getString(R.string.label_choose_location)
                else getString(R.string.label_location)
            }
            SORTING -> {
                hideSearchData()
                tv_reset_filter.invisible()
                getString(R.string.label_sort_by)
            }
            else -> ""
        }
    }

    /**
     * Stores the item's title as the new choice, then pushes that title to all adapters so the
     * highlight follows it.
     */
    private fun onItemClick(filter: FilterInterface) {
        setButtonEnabled(true)
        preselectedName = filter.getTitleFilter()
        filterSelected = filter
        toggleResetFilter()
        refreshList()
    }

    private fun onSearch(queryString: String, isLoadMore: Boolean) {
        when (filterType) {
            GAME -> {
                // Load-more calls are ignored for games; a normal call asks the presenter for page
                // data matching the query.
                if (!isLoadMore) presenter?.onGetGames(queryString)
            }
            PLATFORM -> {
                vf_filter?.displayedChild = 0
                presenter?.onGetPlatforms(queryString)
            }
            REGION -> {
                when {
                    isLoadMore -> {}
                    // Regions are fetched only for an empty query or more than two characters:
                    // "ab" is skipped, "abc" and "" both trigger a request.
                    queryString.length > 2 || queryString.isEmpty() -> {
                        vf_filter?.displayedChild = 0
                        presenter?.onGetRegions(queryString)
                    }
                }
            }
            SORTING -> {
                // Sorting options are built locally in onPrepare, so no presenter call is made.
                onSuccessGetSorting()
            }
        }
    }

    private fun onSuccessGetSorting() {
        vf_filter?.displayedChild = if (sortingList.isNotEmpty()) 1 else 0
        refreshList()
    }

    private fun toggleResetFilter() {
        // The reset label is grey when nothing is chosen and uses the primary font color
        // otherwise.
        tv_reset_filter.setTextColor(if (preselectedName.isNullOrEmpty()) ContextCompat.getColor(
            this, R.color.grey_b4b4c0)
        else  ContextCompat.getColor(this, R.color.fontPrimary))

        platformAdapter.updateSelectFilter(preselectedName ?: "")
        gameAdapter.updateSelectFilter(preselectedName ?: "")
        regionAdapter.updateSelectFilter(preselectedName ?: "")
        sortingAdapter.updateSelectFilter(preselectedName ?: "")

        refreshList()
    }

    override fun finish() {
        val intent = Intent()
        if (isApply) {
            // The reset flag is true when the choice is null or empty.
            intent.putExtra("reset", isResetData())
            // A name equal to the literal text "null" is treated like no name and is left out.
            if (preselectedName != null && preselectedName != "null") intent.putExtra(EXTRA_SELECTED_NAME, preselectedName)
        }
        intent.putExtra(EXTRA_FILTER_TYPE, filterType)
        // The presenter's current game and platform caches are always returned, so a caller can
        // pass them back through the same keys on a later launch.
        intent.putParcelableArrayListExtra(EXTRA_CACHE_GAMES, presenter?.games as ArrayList<Game>)
        intent.putExtra(EXTRA_CACHE_PLATFORMS, presenter?.platforms as ArrayList<GamePlatform>)
        setResult(RESULT_OK, intent)
        // Cleared before super.finish so a repeated finish call does not reuse the apply state.
        isApply = false
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPrepare()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
    }

    override fun onPrepare() {
        // Cleared first so a repeated onPrepare does not duplicate the three sort entries, whose
        // ids are 0, 1 and 2.
        sortingList.clear()
        sortingList.add(Sorting(0, resources.getString(R.string.label_popularity)))
        sortingList.add(Sorting(1, resources.getString(R.string.label_a_to_z)))
        sortingList.add(Sorting(2, resources.getString(R.string.label_z_to_a)))

        presenter = SearchPresenter(this)

        initIntent()
        initToolbar()
        initAdapter()
        initUI()
        initOnScrolling()
        initClickComponent()

        // Runs one search with an empty query to fill the list, then applies the preselected
        // highlight.
        onSearch("", false)
        toggleResetFilter()

        // Typing is debounced by 1500 ms; only the last value after a pause is searched.
        et_search.textChanges()
            .debounce(1500)
            .onEach { query ->
                if (!query.isNullOrBlank() || query?.isEmpty() == true) {
                    // The page counter is reset before each new query so results start from the
                    // first page.
                    presenter?.resetPage()
                    onSearch(query.toString().trim(), false)
                }
            }
            .launchIn(lifecycleScope)
    }

    override fun onSuccessGetGames(games: List<Game>, isLoadMore: Boolean) {
        gameList.clear()
        val filterGames = mutableListOf<Game>()
        // Games are sorted by title, then checked platform by platform. Without a platform
        // restriction a game is added once for each platform it lists; with one, once for each
        // platform whose title matches. A game listing no platforms is never added.
        games.sortedBy { it.title } .forEach {
            it.platforms.forEach { platform ->
                if (preselectedNamePlatform.isNullOrEmpty()) {
                    filterGames.add(it)
                } else {
                    if (platform.title == preselectedNamePlatform) {
                        filterGames.add(it)
                    }
                }
            }
        }
        gameList.addOrUpdateGame(filterGames, true)
        // Child 1 is shown when there is data and child 3 when the list is empty; onSearch sets
        // child 0 before platform and region requests.
        vf_filter?.displayedChild = if (gameList.isNotEmpty()) 1 else 3
        refreshList()
    }

    override fun onSuccessGetPlatforms(platforms: List<GamePlatform>, isLoadMore: Boolean) {
        platformList.clear()
        platformList.addOrUpdateGamePlatform(platforms, true)
        vf_filter?.displayedChild = if (platformList.isNotEmpty()) 1 else 3
        refreshList()
    }

    override fun onSuccessGetRegions(regions: List<Region>, isLoadMore: Boolean) {
        // Region results are appended on load-more and replace the list otherwise; games and
        // platforms always replace.
        if (!isLoadMore) regionList.clear()
        regionList.addAll(regions)
        vf_filter?.displayedChild = if (regionList.isNotEmpty()) 1 else 3
        refreshList()
    }

    override fun onError(error: com.peldavik.chat.domain.Error) {
        // Errors only show a toast; the list and displayed child are left as they were.
        appToast(Utils.stringifyErrorMessage(error))
    }

    /**
     * These callbacks belong to the shared view interface and are not used on this screen.
     */
    override fun onSuccessGetChatRooms(chatRooms: List<ChatRoom>, isLoadMore: Boolean) {}

    override fun onSuccessJoinRoom(chatRoom: ChatRoom) {}

    override fun onSuccessGetFriends(friends: List<Friend>, isLoadMore: Boolean, isCached: Boolean) {}

    private fun hideSearchData() {
        tl_search.gone()
    }

    private fun initOnScrolling() {
        nv_filter_list.setOnScrollChangeListener { scrollView: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            val view = scrollView.getChildAt(0)
            // Reached the bottom of the list: load the next page of regions
            if (scrollY == view.measuredHeight - scrollView.measuredHeight && filterType == REGION) {
                onSearch(et_search.text.toString(), false)
            }
        }
    }

    private fun isResetData() = preselectedName.isNullOrEmpty()

    /**
     * Refreshes whichever adapter is attached, so callers need not know the current type.
     */
    private fun refreshList() { rv_filter_list.adapter?.notifyDataSetChanged() }

    private fun setButtonEnabled(isEnabled: Boolean) {
        btn_submit.isEnabled = isEnabled
    }

    /**
     * Back goes through finish, returning OK with the type and caches but without a selection,
     * since isApply is false.
     */
    override fun onBackPressed() {
        finish()
    }

}
