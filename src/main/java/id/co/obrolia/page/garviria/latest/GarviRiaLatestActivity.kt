/*
 * Lists games in a paged two-column grid, filtered by genre, player number and sort order. Each
 * filter card opens a picker through an activity-result launcher, and each RESULT_OK replaces that
 * filter, updates the card outline and restarts from page 1 via resetAndReload. loadGames sends
 * the page and all filters to the presenter, whose callbacks replace the list on page 1 and append
 * to it on later pages. A loading footer item marks that another page exists. The fields page,
 * isLastPage and canLoadMore are shared with the scroll listener and gate when the next page is
 * requested. A tapped game arrives as a GameItem event and opens the detail screen.
 */
package id.co.obrolia.page.garviria.latest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView

import app.zaldarex.CloudGamingLatestPresenter
import app.zaldarex.CloudGamingLatestView

import app.lorveto.GameItem

import garviria.adapter.CloudGamingGameAdapter

import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.PlayerNumberType
import id.co.obrolia.constants.SortType
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.garviria.CloudGamingGameData
import id.co.obrolia.model.garviria.CloudGamingGenreData
import id.co.obrolia.page.garviria.detail.GarviRiaDetailActivity
import id.co.obrolia.page.garviria.filter.genre.GarviRiaFilterGenreActivity
import id.co.obrolia.page.garviria.filter.player_number.GarviRiaFilterPlayerNumberActivity
import id.co.obrolia.page.garviria.filter.sort.GarviRiaFilterSortByActivity

import org.greenrobot.eventbus.Subscribe

class GarviRiaLatestActivity : BaseActivity(), CloudGamingLatestView {

    private var adapter: CloudGamingGameAdapter? = null

    private lateinit var presenter: CloudGamingLatestPresenter

    private var page: Int = 1
    /**
     * Compared with the item count of each response: a page with fewer items than this is treated
     * as the last one.
     */
    private var pageSize: Int = 10
    private var isLastPage = false
    private var canLoadMore = false

    private var title: String? = null
    private var selectedGenres: MutableList<CloudGamingGenreData> = mutableListOf()
    private var selectedPlayerNumbers: MutableList<PlayerNumberType> = mutableListOf()
    private var sortType: SortType? = null

    override fun getContentViewResource(): Int = R.layout.activity_cloud_gaming_latest

    /**
     * The launchers are created as property initializers, which registers them before the activity
     * starts, as registerForActivityResult requires.
     */
    private val genreLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handleGenreResult(it)
    }

    private val playerNumberLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handlePlayerNumberResult(it)
    }

    private val sortLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handleSortResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setEventBusEnabled(true)
        initArgs()
        setupPresenter()
        initView()
        loadGames()
    }

    override fun onDestroy() {
        setEventBusEnabled(false)
        presenter.doDetachView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        logScreenView()
    }

    private fun initArgs() {
        intent?.let {
            // A genre passed in by the caller becomes the one preselected filter, and initView
            // highlights it at once.
            val genre = it.getParcelableExtra(EXTRA_GENRE_DATA) as CloudGamingGenreData?
            if (genre != null) {
                selectedGenres.add(genre)
            }
            title = it.getStringExtra(EXTRA_TITLE)
        }
    }

    private fun initView() {
        setupToolbar()
        setupFilterButtons()
        setupList()
        setupScrollListener()
        updateGenreFilterState(selectedGenres)
    }

    private fun setupPresenter() {
        presenter = CloudGamingLatestPresenter().apply {
            doAttachView(this@GarviRiaLatestActivity)
        }
    }

    private fun setupToolbar() {
        showNavigationBackButton()
        changeTitleAppBarText(title ?: ContentHelper.getTranslation("game_qoo_latest_games_title"))
    }

    private fun setupFilterButtons() {
        findViewById<TextView>(R.id.tvFilter0).text = ContentHelper.getTranslation("filter_label_genre")
        findViewById<MaterialCardView>(R.id.btnFilter0).setOnClickListener(::openGenreFilter)

        findViewById<TextView>(R.id.tvFilter1).text = ContentHelper.getTranslation("filter_label_player_number")
        findViewById<MaterialCardView>(R.id.btnFilter1).setOnClickListener(::openPlayerNumberFilter)

        findViewById<TextView>(R.id.tvFilter2).text = ContentHelper.getTranslation("filter_label_provider")
        findViewById<MaterialCardView>(R.id.btnFilter2).setOnClickListener(::onProviderFilterClick)

        findViewById<MaterialCardView>(R.id.btnFilterSort).setOnClickListener(::openSortFilter)
    }

    private fun openGenreFilter(view: View) {
        val intent = Intent(this, GarviRiaFilterGenreActivity::class.java)
        // This key must match the one read in handleGenreResult. The list is copied into an
        // ArrayList so it can be put as an extra.
        intent.putExtra(
            "id.co.obrolia.extra_genres_data",
            ArrayList(selectedGenres)
        )
        genreLauncher.launch(intent)
    }

    private fun openPlayerNumberFilter(view: View) {
        val intent = Intent(this, GarviRiaFilterPlayerNumberActivity::class.java)
        intent.putExtra(
            "id.co.obrolia.extra_player_numbers",
            ArrayList(selectedPlayerNumbers)
        )
        playerNumberLauncher.launch(intent)
    }

    private fun onProviderFilterClick(view: View) {
        // The provider filter has no action
    }

    private fun openSortFilter(view: View) {
        val intent = Intent(this, GarviRiaFilterSortByActivity::class.java)
        // A null sort is sent when none was chosen yet; the picker then treats NEWEST as the
        // current one.
        intent.putExtra(GarviRiaFilterSortByActivity.EXTRA_SORT_DATA, sortType)
        sortLauncher.launch(intent)
    }

    private fun setupList() {
        val gameAdapter = CloudGamingGameAdapter()
        val layoutManager = RecyclerViewHelper.createVerticalGridLayoutManager(this, 2, false).apply {
            // Lets the loading footer take a whole row, as shown in GameSpanSizeLookup.
            this.spanSizeLookup = GameSpanSizeLookup(gameAdapter)
        }
        findViewById<RecyclerView>(R.id.listGarviRiaLatest).apply {
            this.layoutManager = layoutManager
            this.adapter = gameAdapter
        }
        adapter = gameAdapter
    }

    private fun setupScrollListener() {
        val scrollListener = LoadMoreScrollListener(findViewById(R.id.listGarviRiaLatest))
        findViewById<RecyclerView>(R.id.listGarviRiaLatest).addOnScrollListener(scrollListener)
    }

    private fun handleGenreResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }

        val data = result.data
        val genres =
            data?.getParcelableArrayListExtra<CloudGamingGenreData>("id.co.obrolia.extra_genres_data")
                ?: arrayListOf()
        // A result without the extra yields an empty list, which clears both the genre filter and
        // its highlight.
        selectedGenres = genres
        updateGenreFilterState(selectedGenres)
        resetAndReload()
    }

    private fun handlePlayerNumberResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }

        val data = result.data
        val playerNumbers =
            data?.getParcelableArrayListExtra<PlayerNumberType>("id.co.obrolia.extra_player_numbers")
                ?: arrayListOf()
        selectedPlayerNumbers = playerNumbers
        updatePlayerNumberFilterState(selectedPlayerNumbers)
        resetAndReload()
    }

    private fun handleSortResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }

        val data = result.data
        // This can be null when the picker deselected its initial sort, and null is passed to the
        // presenter as the sort.
        sortType = data?.getSerializableExtra(GarviRiaFilterSortByActivity.EXTRA_SORT_DATA) as SortType?
        updateSortFilterState(sortType)
        resetAndReload()
    }

    private fun resetAndReload() {
        // Paging state is reset before clearing and loading. With canLoadMore false, scrolling
        // during the reload cannot ask for page 2.
        page = 1
        isLastPage = false
        canLoadMore = false
        adapter?.clear()
        loadGames()
    }

    private fun loadGames() {
        presenter.loadGames(page, selectedGenres, selectedPlayerNumbers, sortType)
    }

    private fun updateGenreFilterState(genres: List<CloudGamingGenreData>?) {
        setFilterHighlight(genres?.isNotEmpty() == true, findViewById(R.id.btnFilter0))
    }

    private fun updatePlayerNumberFilterState(players: List<PlayerNumberType>?) {
        setFilterHighlight(players?.isNotEmpty() == true, findViewById(R.id.btnFilter1))
    }

    private fun updateSortFilterState(sort: SortType?) {
        // NEWEST counts as the default order, so only other sorts outline the card.
        val shouldHighlight = sort != null && sort != SortType.NEWEST
        setFilterHighlight(shouldHighlight, findViewById(R.id.btnFilterSort))
    }

    private fun setFilterHighlight(isActive: Boolean, card: MaterialCardView) {
        if (isActive) {
            card.strokeWidth = resources.getDimensionPixelOffset(R.dimen._1sdp)
            card.setStrokeColor(ContextCompat.getColor(applicationContext, R.color.white))
        } else {
            // A zero stroke hides the outline; the stroke colour set earlier is left as is.
            card.strokeWidth = 0
        }
    }

    private fun logScreenView() {
        val bundle = Bundle().apply {
            // Runs on each onResume, so returning from a picker or the detail screen logs the view
            // again.
            putString("screen_name", "Gameqoo Latest Game")
        }
        addLogEvent("Gameqoo Latest Game", "screen_view", bundle)
    }

    override fun setLoading(isLoading: Boolean) {
        // Only the first page uses the shimmer placeholder. Later pages show progress through the
        // footer item instead.
        if (page == 1) {
            if (isLoading) {
                findViewById<RecyclerView>(R.id.listGarviRiaLatest).fadeOut()
                findViewById<View>(R.id.layoutGarviRiaLatestEmpty).fadeOut()
                findViewById<ShimmerFrameLayout>(R.id.shimmerGarviRiaLatest).fadeIn()
            } else {
                findViewById<ShimmerFrameLayout>(R.id.shimmerGarviRiaLatest).fadeOut()
            }
        }
    }

    override fun showGames(games: List<CloudGamingGameData?>?, pagination: PaginationData?) {
        if (page == 1) {
            findViewById<RecyclerView>(R.id.listGarviRiaLatest).fadeIn()
            adapter?.addAll(games)
        } else {
            adapter?.apply {
                // Drops the trailing footer item that updatePagination added for this page before
                // the new games are appended.
                removeLastIndex()
                addMoreData(games)
            }
        }
        // Example with pageSize 10: currentPage 2 of 5 with 10 items adds a footer; 7 items, or
        // currentPage 5 of 5, marks the last page.
        updatePagination(pagination, games?.size ?: 0)
        // Set only after a page is shown, so the scroll listener asks for one page at a time.
        canLoadMore = true
    }

    override fun showEmpty() {
        // Stops further paging; the empty layout is shown only when nothing has been loaded yet.
        isLastPage = true
        if (page == 1) {
            findViewById<View>(R.id.layoutGarviRiaLatestEmpty).fadeIn()
        }
    }

    override fun showError(message: String?) {
        // An error also ends paging. On later pages the footer is removed and the games already
        // loaded stay visible, while page keeps its raised value.
        isLastPage = true
        if (page == 1) {
            findViewById<View>(R.id.layoutGarviRiaLatestEmpty).fadeIn()
        } else {
            adapter?.removeLastIndex()
        }
    }

    private fun updatePagination(pagination: PaginationData?, receivedSize: Int) {
        if (pagination != null) {
            if (pagination.currentPage >= pagination.totalPages || receivedSize < pageSize) {
                isLastPage = true
            } else {
                // View type 404 marks the loading footer item
                adapter?.addLoading(CloudGamingGameData().apply { viewType = 404 })
            }
        } else {
            isLastPage = true
        }
    }

    @Subscribe
    fun onClickGameItem(event: GameItem) {
        val intent = Intent(this, GarviRiaDetailActivity::class.java).apply {
            // Passes the tapped game to the detail screen under a key written inline here.
            putExtra("id.co.obrolia.extra_game_data", event.game)
        }
        startActivity(intent)
    }

    inner class LoadMoreScrollListener(view: View) : EndlessScrollListener(view as RecyclerView) {

        override fun onLoadMore(totalItemsCount: Long?, currentPage: Long?) {
            // canLoadMore is cleared before posting, so repeated scroll callbacks within the 500
            // ms delay cannot queue a second load.
            if (canLoadMore and !isLastPage2()) {
                canLoadMore = false
                Handler().postDelayed({
                    // page is raised only when the delayed call runs, and setLoading and showGames
                    // read it to choose between first-page and append handling.
                    page += 1
                    loadGames()
                }, 500)
            }
        }

        override fun isLastPage2(): Boolean = isLastPage
    }

    class GameSpanSizeLookup(private val adapter: CloudGamingGameAdapter) : GridLayoutManager.SpanSizeLookup() {
        // The loading footer spans both columns
        override fun getSpanSize(position: Int): Int {
            // Every adapter item is cast to CloudGamingGameData, including the footer, which is
            // built as that type.
            val data = adapter.contents[position] as CloudGamingGameData
            return when (data.viewType) {
                // 2 equals the span count given to the grid in setupList, so the footer fills the
                // full row.
                404 -> 2
                else -> 1
            }
        }
    }

    companion object {

        /**
         * Read only by initArgs: a genre to preselect and a title for the toolbar.
         */
        const val EXTRA_GENRE_DATA = "id.co.obrolia.genre_data_extra"
        const val EXTRA_TITLE = "id.co.obrolia.title_extra"
    }
}
