/*
 * Shows a paged list of tournament search results that can be narrowed by status, platform, game,
 * location and sort order. onViewCreated reads the arguments, attaches the presenter, builds the
 * views and asks for page 1. Each filter button opens a picker activity. Its result stores the
 * choice, updates that button's label and outline, then calls reload(), which starts over at page
 * 1 with an empty adapter. The presenter answers through showLoading, showTournaments, showEmpty
 * and showError. Those callbacks share page, isLoaded and isLastPage with the scroll listener,
 * which asks for the next page after a delay once the list reaches the bottom.
 */
package app.tournament

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.peldavik.chat.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.constants.GameType
import id.co.obrolia.constants.PlatformType
import id.co.obrolia.constants.SortType
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.ScrollBottomListener
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.platform_v3.PlatformData
import id.co.obrolia.model.tournament_v3.TournamentData
import id.co.obrolia.model.tournament_v3.region_v3.RegionData
import id.co.obrolia.model.tournament_v3.status_filter.StatusTournamentData
import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity
import id.co.obrolia.page.filter_v3.game.FilterGameActivity
import id.co.obrolia.page.filter_v3.platform.FilterPlatformActivity
import id.co.obrolia.page.filter_v3.region.FilterRegionActivity
import id.co.obrolia.page.filter_v3.sort_by.FilterSortByActivity
import id.co.obrolia.page.filter_v3.status.FilterStatusActivity
import app.search2.TournamentItem
import org.greenrobot.eventbus.Subscribe

/**
 * Shows tournament search results with status, platform, game, location and sort filters.
 */
class SearchTournamentsFragment : BaseFragment(), TournamentListView {

    companion object {
        /**
         * The bundle keys must match the ones initArgs reads. A non-null game starts the screen
         * with the game filter already chosen, and query may be null.
         */
        fun newInstance(query: String?, game: GameData?): SearchTournamentsFragment {
            val args = Bundle()
            args.putString("id.co.obrolia.extra_search_keyword", query)
            args.putParcelable("id.co.obrolia.extra_game_data", game)

            val fragment = SearchTournamentsFragment()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Replaced by initArgs with whatever the arguments hold, including null, and passed to the
     * presenter as it stands on every load.
     */
    private var searchKeyword: String? = ""

    /**
     * Created in initPresenter before anything loads; onDestroyView detaches it, so it must be set
     * by then.
     */
    private lateinit var presenter: SearchTournamentPresenter

    private var adapter: TournamentAdapter? = null

    /**
     * Current filter choices, where null means no choice. Each load sends them all, and each
     * picker gets the current value back as its starting selection.
     */
    private var platform: PlatformData? = null
    private var statusFilter: StatusTournamentData? = null
    private var region: RegionData? = null
    private var game: GameData? = null
    private var sortType: SortType? = null

    /**
     * One-based. The view callbacks compare it with 1 to decide between replacing the list and
     * appending to it.
     */
    private var page: Int = 1
    /**
     * A page that returns fewer items than this is treated as the last one by updatePagination.
     */
    private var pageSize: Int = 5

    /**
     * Set by showEmpty, showError or updatePagination, and cleared only by reload(), so paging
     * stops until the filters change or the user refreshes.
     */
    private var isLastPage: Boolean = false
    /**
     * True only after a page has arrived. The scroll listener clears it before asking for more, so
     * repeated bottom events cannot queue a second request while one is pending.
     */
    private var isLoaded = false

    /**
     * Runs the delayed next-page loads on the main thread. Its pending callbacks are dropped by
     * reload() and onDestroyView.
     */
    private val pageHandler = Handler(Looper.getMainLooper())

    /**
     * The launchers are property initializers, so they are registered while the fragment is
     * constructed. The activity result API needs this to happen before the fragment is created.
     */
    private val regionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing extra yields null, which clears the location filter. A cancelled picker
            // leaves the current choice untouched.
            val data = result.data?.getParcelableExtra<RegionData?>("id.co.obrolia.extra_region_data")

            region = data

            updateRegionFilter(region)

            reload()
        }
    }

    private val gameLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data?.getParcelableExtra<GameData?>("id.co.obrolia.extra_game_data")

            game = data

            updateGameFilter(game)

            reload()
        }
    }

    private val sortLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The sort picker returns its choice as a serializable extra rather than a parcelable
            // one.
            val data = result.data?.getSerializableExtra(
                "id.co.obrolia.extra_sort_data") as SortType

            sortType = data

            // POPULARITY shows the sort button without an outline, and any other sort gets one.
            updateSortFilter(sortType!!)

            reload()
        }
    }

    private val platformLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data?.getParcelableExtra<PlatformData?>(
                "id.co.obrolia.extra_platform_data")

            platform = data

            updatePlatformFilter(platform)

            reload()
        }
    }

    private val statusLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data?.getParcelableExtra<StatusTournamentData?>(
                "id.co.obrolia.extra_status_data")

            statusFilter = data

            updateStatusFilter(statusFilter)

            reload()
        }
    }

    override fun getContentViewResource(): Int = R.layout.fragment_search_tournaments_v3

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets onClickTournament receive TournamentItem events while the view exists;
        // onDestroyView turns this off again.
        setEventBusEnabled(true)

        // initArgs must run before initView, because setupFilters shows the game taken from the
        // arguments. The presenter must exist before the first load.
        initArgs()
        initPresenter()
        initView()

        loadTournaments(searchKeyword)
    }

    override fun onRefresh() {
        super.onRefresh()

        // Pull-to-refresh discards the loaded pages and starts again at page 1 with the same
        // filters.
        reload()
    }

    override fun onDestroyView() {
        setEventBusEnabled(false)

        presenter.doDetachView()

        // Drops a pending next-page load. Otherwise it could run after the view is gone, and the
        // callbacks it triggers use requireView().
        pageHandler.removeCallbacksAndMessages(null)

        super.onDestroyView()
    }

    private fun initArgs() {
        arguments?.also { b ->
            searchKeyword = b.getString("id.co.obrolia.extra_search_keyword")
            game = b.getParcelable("id.co.obrolia.extra_game_data")
        }
    }

    private fun initPresenter() {
        presenter = SearchTournamentPresenter()
        presenter.doAttachView(this)
    }

    private fun initView() {
        initSwipeRefreshLayout()
        setupFilters()
        setupRecyclerView()
        setupScrollListener()
    }

    /**
     * Sets up the four labelled filter buttons and the sort button. Each button puts the current
     * choice into the intent so the picker can show it as selected.
     */
    private fun setupFilters() {
        val statusFilterLabel = requireView().findViewById<TextView>(
            ViewIds.tvFilter0)
        statusFilterLabel!!.text = ContentHelper.getTranslation("filter_label_status")

        val btnStatusFilter = requireView().findViewById<MaterialCardView>(
            ViewIds.btnFilter0)
        btnStatusFilter.fadeIn()
        btnStatusFilter!!.setOnClickListener {
            val intent = Intent(requireContext(), FilterStatusActivity::class.java)
            intent.apply {
                putExtra("id.co.obrolia.extra_status_data", statusFilter)
            }
            statusLauncher.launch(intent)
        }

        val platformFilterLabel = requireView().findViewById<TextView>(
            ViewIds.tvFilter1)
        platformFilterLabel!!.text = ContentHelper.getTranslation("filter_label_platform")

        val btnPlatformFilter = requireView().findViewById<MaterialCardView>(
            ViewIds.btnFilter1)
        btnPlatformFilter!!.setOnClickListener {
            val intent = Intent(requireContext(), FilterPlatformActivity::class.java)
            intent.apply {
                putExtra("id.co.obrolia.extra_platform_type", PlatformType.TOURNAMENT)
                putExtra("id.co.obrolia.extra_platform_data", platform)
            }
            platformLauncher.launch(intent)
        }

        val gameFilterLabel = requireView().findViewById<TextView>(
            ViewIds.tvFilter2)
        gameFilterLabel!!.text = ContentHelper.getTranslation("filter_label_game")

        val btnGameFilter = requireView().findViewById<MaterialCardView>(
            ViewIds.btnFilter2)
        btnGameFilter!!.setOnClickListener {
            val intent = Intent(requireContext(), FilterGameActivity::class.java)
            intent.apply {
                putExtra("id.co.obrolia.extra_game_data", game)
                putExtra("id.co.obrolia.extra_game_type", GameType.TOURNAMENT)
            }
            gameLauncher.launch(intent)
        }

        val regionFilterLabel = requireView().findViewById<TextView>(
            ViewIds.tvFilter3)
        regionFilterLabel!!.text = ContentHelper.getTranslation("filter_label_location")

        val btnRegionFilter = requireView().findViewById<MaterialCardView>(
            ViewIds.btnFilter3)
        btnRegionFilter!!.setOnClickListener {
            val intent = Intent(requireContext(), FilterRegionActivity::class.java)
            intent.apply {
                putExtra("id.co.obrolia.extra_region_data", region)
            }
            regionLauncher.launch(intent)
        }

        val btnSortFilter = requireView().findViewById<MaterialCardView>(
            ViewIds.btnFilterSort)
        btnSortFilter!!.setOnClickListener {
            val intent = Intent(requireContext(), FilterSortByActivity::class.java)
            intent.apply {
                putExtra("id.co.obrolia.extra_sort_data", sortType)
            }
            sortLauncher.launch(intent)
        }

        // Gives the game button its label and outline when a game came in through the arguments.
        updateGameFilter(game)
    }

    private fun setupScrollListener() {
        val scrollView =
            requireView().findViewById<NestedScrollView>(ViewIds.scrollSearchTournament)

        val listener = ScrollEndListener(scrollView)
        // The ScrollBottomListener constructor has registered the listener already. It is taken off
        // again, so that only the attach-state listener below adds it while the view is attached
        // and removes it when the view is detached.
        scrollView.viewTreeObserver.removeOnScrollChangedListener(listener)
        scrollView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnScrollChangedListener(listener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnScrollChangedListener(listener)
            }
        })
        // If the view is already attached, onViewAttachedToWindow will not fire for this
        // attachment, so the listener is added here directly.
        if (scrollView.isAttachedToWindow) scrollView.viewTreeObserver.addOnScrollChangedListener(listener)
    }

    /**
     * Loads the next page after a short delay once the list is scrolled to the bottom.
     */
    private inner class ScrollEndListener(scrollView: NestedScrollView?) :
        ScrollBottomListener(scrollView) {
        /**
         * Example: the user reaches the bottom after page 1 loaded and more pages remain. isLoaded
         * becomes false, page 2 is requested 500 ms later, and further bottom events are ignored
         * until showTournaments sets isLoaded again.
         */
        override fun onScrolledToBottom() {
            if (isLoaded and !isLastPage) {
                isLoaded = false

                pageHandler.postDelayed({
                    reloadNextPage()
                }, 500)
            }
        }

        private fun reloadNextPage() {
            // The page number rises before the request, so the callbacks see a page above 1 and
            // append rather than replace.
            this@SearchTournamentsFragment.page += 1

            this@SearchTournamentsFragment.loadTournaments(
                this@SearchTournamentsFragment.searchKeyword)
        }
    }

    private fun setupRecyclerView() {
        adapter = TournamentAdapter()

        val recyclerView =
            requireView().findViewById<RecyclerView>(ViewIds.listSearchTournaments)

        // A vertical list in normal top-to-bottom order.
        recyclerView.layoutManager =
                RecyclerViewHelper.createVerticalLinearLayoutManager(requireContext(),
                    reverseLayout = false)
        recyclerView.adapter = adapter
    }

    private fun loadTournaments(query: String?) {
        // Every load sends the keyword, all five filters and the paging values together. Changing
        // any filter therefore needs a reload() to restart at page 1.
        presenter.searchTournaments(query, platform, game, region, sortType, statusFilter, page,
            pageSize)
    }

    private fun reload() {
        // Resets the paging state and cancels any queued next-page load before clearing the list.
        // This stops a stale page 2 from being appended to the results of the new filters.
        page = 1
        isLastPage = false
        isLoaded = false

        pageHandler.removeCallbacksAndMessages(null)

        adapter?.clear()

        loadTournaments(searchKeyword)
    }

    /**
     * Only the first page swaps the list and the empty view for the shimmer. Later pages rely on
     * the loading row that updatePagination appended.
     */
    override fun showLoading(status: Boolean) {
        if (status) {
            if (page == 1) {
                requireView().findViewById<View>(ViewIds.layoutSearchTournamentsNotFound).fadeOut()
                requireView().findViewById<RecyclerView>(ViewIds.listSearchTournaments).fadeOut()
                requireView().findViewById<ShimmerFrameLayout>(
                        ViewIds.shimmerSearchTournaments).fadeIn()
            }
        } else {
            if (page == 1) {
                requireView().findViewById<ShimmerFrameLayout>(
                        ViewIds.shimmerSearchTournaments).fadeOut()
            }
        }
    }

    override fun showEmpty() {
        if (page == 1) {
            requireView().findViewById<RecyclerView>(ViewIds.listSearchTournaments).fadeOut()
            requireView().findViewById<View>(ViewIds.layoutSearchTournamentsNotFound).fadeIn()
        }

        // An empty answer on any page ends paging.
        isLastPage = true
    }

    override fun showError(message: String) {
        if (page == 1) {
            requireView().findViewById<RecyclerView>(ViewIds.listSearchTournaments).fadeOut()
            requireView().findViewById<View>(ViewIds.layoutSearchTournamentsNotFound).fadeIn()
        } else {
            // On later pages this removes the trailing loading row and keeps the items already
            // shown.
            adapter?.removeLastIndex()
        }

        // After an error no further pages are requested until reload().
        isLastPage = true
    }

    override fun showTournaments(tournaments: MutableList<TournamentData>?,
                                 pagination: PaginationData?) {
        if (page == 1) {
            requireView().findViewById<RecyclerView>(ViewIds.listSearchTournaments).fadeIn()
            // The adapter was cleared by reload() or is new, so page 1 fills it from empty.
            adapter?.addAll(tournaments)
        } else {
            // Removes the loading row left by the previous page before appending the new items.
            adapter?.removeLastIndex()
            adapter?.addMoreData(tournaments)
        }

        // A null list counts as zero items, which ends paging.
        updatePagination(pagination, tournaments?.size ?: 0)

        // Allows the scroll listener to request the next page.
        isLoaded = true
    }

    private fun updatePagination(pagination: PaginationData?, size: Int) {
        // More pages are expected only if the server reports a later page and this page was full.
        // For example, currentPage 2 of totalPages 3 with 5 items adds the loading row, while 3
        // items, or currentPage 3 of 3, marks the last page.
        if (pagination != null && pagination.currentPage < pagination.totalPages && size >= pageSize) {
            // The trailing row added by addLoading is what removeLastIndex takes off when the next
            // page or an error arrives.
            adapter?.addLoading(TournamentData().apply { viewType = 404 })
        } else {
            isLastPage = true
        }
    }

    private fun updateSortFilter(sortType: SortType) {
        val status = sortType != SortType.POPULARITY

        setFilterHighlight(status, requireView().findViewById<MaterialCardView>(ViewIds.btnFilterSort))
    }

    private fun updateRegionFilter(data: RegionData?) {
        val label = requireView().findViewById<TextView>(ViewIds.tvFilter3)
        // Shows the chosen location's name, or the translated default label when nothing is
        // chosen; the outline follows the same choice.
        label!!.text = data?.name ?: ContentHelper.getTranslation("filter_label_location")

        val status = data != null

        setFilterHighlight(status, requireView().findViewById<MaterialCardView>(ViewIds.btnFilter3))
    }

    private fun updateGameFilter(data: GameData?) {
        val label = requireView().findViewById<TextView>(ViewIds.tvFilter2)
        label!!.text = data?.name ?: ContentHelper.getTranslation("filter_label_game")

        val status = data != null

        setFilterHighlight(status, requireView().findViewById<MaterialCardView>(ViewIds.btnFilter2))
    }

    private fun updateStatusFilter(data: StatusTournamentData?) {
        val label = requireView().findViewById<TextView>(ViewIds.tvFilter0)
        label!!.text = data?.value ?: ContentHelper.getTranslation("filter_label_status")

        val status = data != null

        setFilterHighlight(status, requireView().findViewById<MaterialCardView>(ViewIds.btnFilter0))
    }

    private fun updatePlatformFilter(data: PlatformData?) {
        val label = requireView().findViewById<TextView>(ViewIds.tvFilter1)
        label!!.text = data?.name ?: ContentHelper.getTranslation("filter_label_platform")

        val status = data != null

        setFilterHighlight(status, requireView().findViewById<MaterialCardView>(ViewIds.btnFilter1))
    }

    /**
     * An active filter gets a white outline of _1sdp width. An inactive one gets no outline, and
     * its stroke colour is left as it was.
     */
    private fun setFilterHighlight(status: Boolean, view: MaterialCardView?) {
        if (status) {
            view!!.strokeWidth = resources.getDimensionPixelOffset(R.dimen._1sdp)
            view.strokeColor = ContextCompat.getColor(requireContext(), R.color.white)
        } else {
            view!!.strokeWidth = 0
        }
    }

    @Subscribe
    fun onClickTournament(e: TournamentItem) {
        startActivity(Intent(requireContext(), TournamentDetailActivity::class.java).apply {
            putExtra("id.co.obrolia.extra_tournament_slug", e.tournament.slug)
        })
    }
}
