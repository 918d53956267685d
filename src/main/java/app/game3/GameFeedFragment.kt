package app.game3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.peldavik.chat.R
import events.ViewMoreEvent
import id.co.obrolia.R as AppR
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.constants.PlatformType
import id.co.obrolia.constants.SortType
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.helper.view.setFaded
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.platform_v3.PlatformData
import id.co.obrolia.page.filter_v3.platform.FilterPlatformActivity
import id.co.obrolia.page.filter_v3.sort_by.FilterSortByActivity
import java.util.Timer
import java.util.TimerTask
import kotlinx.android.synthetic.main.fragment_v3_navigation_game_feed.*
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.Subscribe

/**
 * Lists games in pages of 8. A non-empty search query overrides the sort and platform filters,
 * which apply only while the query is empty.
 */
class GameFeedFragment : BaseFragment(), GameListView {

    private lateinit var listAdapter: GameAdapter
    private lateinit var presenter: GamePresenter

    private var scrollListener: EndlessScrollListener? = null
    /**
     * Set after each page is shown and cleared by onLoadMore, so one scroll gesture requests at
     * most one page until showGames runs again.
     */
    private var dataLoaded: Boolean = false
    /**
     * Remembers that the list left popular mode, so clearing the search returns to all-games mode
     * instead of popular mode.
     */
    private var viewMoreClicked: Boolean = false
    private var platformData: PlatformData? = null
    private var sortType: SortType = SortType.POPULARITY
    private var searchQuery: String = ""

    private var searchTimer: Timer = Timer()
    private val pagingHandler = Handler()
    /**
     * Debounce in milliseconds. clearSearch sets it to 0 so clearing reloads at once, and each
     * fired task sets it back to 750.
     */
    private var searchDelay: Long = 750

    private val resultSortGames = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        this::onSortActivityResult
    )

    private val resultPlatformGames = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        this::onPlatformActivityResult
    )

    override fun getContentViewResource(): Int = AppR.layout.fragment_v3_navigation_game_feed

    override fun showLoading(isLoading: Boolean) {
        if (isLoading) layoutEmptyState.fadeOut()
        // The shimmer covers only the first page. Later pages show a footer item in the list
        // instead.
        if (presenter.isFirstPage()) shimmerNavigationMiviVel.setFaded(isLoading)
    }

    override fun showEmpty() {
        rvGameList.fadeOut()
        layoutEmptyState.fadeIn()
    }

    override fun showGames(games: List<GameData>?, pagination: PaginationData?) {
        layoutEmptyState.fadeOut()
        rvGameList.fadeIn()

        listAdapter.keyword = platformData?.name

        // The first page replaces the list. Any other page, or a null list on the first page,
        // removes the last item (the loading footer) before appending.
        if (presenter.isFirstPage() && games != null) {
            listAdapter.addAll(games)
        } else {
            listAdapter.removeLastIndex()
            listAdapter.addMoreData(games)
        }

        handlePagination(pagination)

        // Re-enables onLoadMore for the next page.
        dataLoaded = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        searchTimer.cancel()
        pagingHandler.removeCallbacksAndMessages(null)
        presenter.doDetachView()
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // This screen searches through edtSearch, so the host menu's search item is hidden.
        menu.findItem(AppR.id.navigation_search)?.isVisible = false
    }

    override fun onRefresh() {
        super.onRefresh()
        resetAndReload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEventBusEnabled(true)

        initSwipeRefreshLayout()
        initPresenter()
        initAdapter()
        setupSearch()
        initComponentClick()

        loadGames()
    }

    @Subscribe
    fun onViewMoreProductClicked(event: ViewMoreEvent) {
        // Only the first click attaches the scroll listener and switches to all-games mode. Later
        // events only advance the page.
        if (presenter.isFirstPage()) {
            setupScrollListener()
            setAllGamesMode()
            viewMoreClicked = true
        }

        presenter.nextPage()
        // The footer is added before the request. showGames removes it again through
        // removeLastIndex.
        showLoadingFooter()
        loadGames()
    }

    private fun resetAndReload() {
        // The page is reset before loading so isFirstPage holds and the cleared list is filled
        // from the start. scrollListener is dropped so handlePagination decides afresh.
        presenter.resetPage()
        dataLoaded = false

        listAdapter.clear()
        scrollListener?.let { rvGameList.removeOnScrollListener(it) }
        scrollListener = null
        initAdapter()

        loadGames()
    }

    private fun loadGames() {
        if (presenter.isFirstPage()) listAdapter.clear()

        var sortBy = "desc"
        var sortField = "followers"
        var platform: String? = null

        // Sorting and platform filter only apply when no search query is set
        if (StringUtils.isEmpty(searchQuery)) {
            // POPULARITY sorts by followers desc, A_Z by name asc, and any other type by name
            // desc. With a query set, followers desc is sent with no platform.
            sortField = when (sortType) {
                SortType.POPULARITY -> "followers"
                else -> "name"
            }
            sortBy = when (sortType) {
                SortType.A_Z -> "asc"
                else -> "desc"
            }
            platform = platformData?.platformId
        }

        // Page size is 8, matched by the pagination the presenter tracks.
        presenter.searchGames(searchQuery, sortField, sortBy, platform, presenter.getPage(), 8)
    }

    private fun onPlatformActivityResult(result: ActivityResult) = handlePlatformResult(result)

    private fun handlePlatformResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Same extra key that openPlatformFilter sends. A missing extra yields null, which
            // clears the platform filter.
            platformData = result.data?.getParcelableExtra("id.co.obrolia.extra_platform_data")
            updatePlatformFilter(platformData)
            resetAndReload()
        }
    }

    private fun onSortActivityResult(result: ActivityResult) = handleSortResult(result)

    private fun handleSortResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            sortType = result.data?.getSerializableExtra("id.co.obrolia.extra_sort_data") as SortType
            updateSortFilter(sortType)
            resetAndReload()
        }
    }

    private fun updatePlatformFilter(platform: PlatformData?) {
        tvPlatform.text = platform?.name ?: ContentHelper.getTranslation("filter_label_platform")
        setFilterHighlight(platform != null, btnFilterPlatform)
    }

    private fun updateSortFilter(sortType: SortType) {
        // Highlighted only when the sort differs from the default POPULARITY.
        setFilterHighlight(sortType != SortType.POPULARITY, btnFilterSort)
    }

    private fun setAllGamesMode() {
        tvTitle?.text = ContentHelper.getTranslation("navigation_game_feed_title_all_games")
        filterPlatform.fadeIn()
        filterSort.fadeIn()
    }

    private fun setPopularMode() {
        tvTitle?.text = ContentHelper.getTranslation("navigation_game_feed_title_popular_games")
        filterPlatform.fadeOut()
        filterSort.fadeOut()
    }

    private fun setResultMode() {
        tvTitle?.text = ContentHelper.getTranslation("navigation_game_feed_title_result_games")
        filterPlatform.fadeOut()
        filterSort.fadeOut()
    }

    private fun setFilterHighlight(hasFilter: Boolean, view: MaterialCardView) {
        if (hasFilter) {
            view.strokeWidth = resources.getDimensionPixelOffset(R.dimen._1sdp)
            view.strokeColor = ContextCompat.getColor(requireContext(), AppR.color.white)
        } else {
            view.strokeWidth = 0
        }
    }

    /**
     * Each call builds a fresh adapter, discarding all items and any footer.
     */
    private fun initAdapter() {
        listAdapter = GameAdapter()

        rvGameList.adapter = listAdapter
        rvGameList.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(
            requireContext(), false)
    }

    private fun initPresenter() {
        presenter = GamePresenter()
        presenter.doAttachView(this)
    }

    private fun handlePagination(data: PaginationData?) {
        // A listener is attached on the first non-first page when none exists, or whenever a
        // search, platform or non-default sort is active.
        if (scrollListener == null && !presenter.isFirstPage()) {
            setupScrollListener()
        } else if (searchQuery.isNotEmpty() || platformData != null || sortType != SortType.POPULARITY) {
            setupScrollListener()
        }

        // Add loading footer
        if (data != null) {
            // A footer is added while pages remain. Otherwise the presenter is marked at its last
            // page, so isLastPage2 stops further loads.
            if (data.currentPage < data.totalPages) {
                val loadingItem = GameData()
                // 500 is used only for the unfiltered first page. Every other footer uses 404, as
                // showLoadingFooter does.
                loadingItem.itemViewType = if (presenter.isFirstPage() && searchQuery.isEmpty()
                    && platformData == null && sortType == SortType.POPULARITY) 500
                    else 404
                listAdapter.addLoading(loadingItem)
            } else {
                presenter.submitLastPage()
            }
        }
    }

    private fun setupScrollListener() {
        scrollListener?.let { rvGameList.removeOnScrollListener(it) }
        scrollListener = object : EndlessScrollListener(rvGameList) {
            override fun onLoadMore(currentPage1: Long?, totalItemsCount: Long?) {
                if (dataLoaded) {
                    dataLoaded = false
                    val handler = pagingHandler
                    // Waits 500 ms before requesting the next page.
                    handler.postDelayed({
                        presenter.nextPage()
                        loadGames()
                    }, 500)
                }
            }

            override fun isLastPage2(): Boolean = presenter.isLastPage()
        }

        rvGameList.addOnScrollListener(scrollListener!!)
    }

    private fun showLoadingFooter() {
        // Removes the previous footer so at most one footer sits at the end.
        listAdapter.removeLastIndex()
        val loadingItem = GameData()
        loadingItem.itemViewType = 404
        listAdapter.addLoading(loadingItem)
    }

    private fun setupSearch() {
        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable?.isNotEmpty()!!) {
                    btnClose.visibility = View.VISIBLE
                } else {
                    btnClose.visibility = View.GONE
                }

                // Debounce: restart the timer on every change
                searchTimer.cancel()
                searchTimer = Timer()

                searchTimer.schedule(object : TimerTask() {
                    override fun run() {
                        // Runs on the Timer thread. State and view work are posted to the UI
                        // thread, where the page is reset before the query changes.
                        activity?.runOnUiThread {
                            presenter.resetPage()
                            searchQuery = editable.toString()

                            if (searchQuery.isNotEmpty()) setResultMode()
                            else if (viewMoreClicked) setAllGamesMode()
                            else setPopularMode()

                            loadGames()
                        }

                        // Restores the normal delay after a zero-delay clear.
                        searchDelay = 750
                    }
                }, searchDelay)
            }
        })
    }

    private fun initComponentClick() {
        btnClose.setOnClickListener(this::clearSearch)
        btnFilterPlatform.setOnClickListener(this::openPlatformFilter)
        btnFilterSort.setOnClickListener(this::openSortFilter)
    }

    private fun clearSearch(view: View) {
        // The list is emptied before the text is cleared, and the cleared text then triggers an
        // immediate reload.
        initAdapter()
        searchDelay = 0
        edtSearch.text?.clear()
        btnClose.visibility = View.GONE
    }

    private fun openSortFilter(view: View) {
        resultSortGames.launch(Intent(requireContext(), FilterSortByActivity::class.java).apply {
            putExtra("id.co.obrolia.extra_sort_data", sortType)
            putExtra("id.co.obrolia.extra_is_popularity", true)
        })
    }

    private fun openPlatformFilter(view: View) {
        resultPlatformGames.launch(Intent(requireContext(), FilterPlatformActivity::class.java).apply {
            putExtra("id.co.obrolia.extra_platform_type", PlatformType.GAME)
            putExtra("id.co.obrolia.extra_platform_data", platformData)
        })
    }

    companion object
}
