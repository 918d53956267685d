/*
 * Shows paged article search results for a keyword, narrowed by category, game, genre and sort
 * order. Each query goes to NewsUpdatePresenter, which answers through the ArticleSearchView
 * callbacks. On page 1 those callbacks switch between the shimmer, the list and the not-found
 * layout. On later pages they trim or append the loading row at the end of the list. Each filter
 * screen returns through an activity result launcher, and every return, even a cancelled one,
 * resets to page 1 and reloads. Reaching the bottom of the scroll view loads the next page only
 * once the previous page has arrived and the end has not been reached.
 */
package app.search.articles

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.peldavik.chat.R
import id.co.obrolia.R as AppR
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.constants.GameType
import id.co.obrolia.constants.SortType
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.ScrollBottomListener
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.genre_v3.GenreData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.model.topic_v3.NewsUpdateTopicData
import id.co.obrolia.page.discover.detail.activity.DiscoverArticleActivity
import id.co.obrolia.page.filter_v3.category.FilterCategoryActivity
import id.co.obrolia.page.filter_v3.game.FilterGameActivity
import id.co.obrolia.page.filter_v3.genre.FilterGenreActivity
import id.co.obrolia.page.filter_v3.sort_by.FilterSortByActivity
import id.co.obrolia.R.id as ViewIds
import org.greenrobot.eventbus.Subscribe
import app.search2.ArticleItem

class ArticleSearchFragment : BaseFragment(), ArticleSearchView {

    /**
     * Created in initPresenter before the first load and detached in onDestroyView, so calls
     * outside that window would hit an uninitialized or detached presenter.
     */
    private lateinit var presenter: NewsUpdatePresenter

    private var adapter: NewsUpdateAdapter? = null

    private var category: NewsUpdateTopicData? = null
    private var genre: GenreData? = null
    private var game: GameData? = null
    /**
     * initArgs replaces this with the argument value whenever arguments are set, and that value
     * may be null.
     */
    private var keyword: String? = ""

    private var sortType: SortType? = null

    /**
     * One-based page counter; page 1 means full-screen states in the view callbacks, while higher
     * pages only touch the end of the list.
     */
    private var page: Int = 1

    /**
     * Also the threshold for the last page: a page returning fewer than 5 items ends pagination
     * even if the server reports more pages.
     */
    private var pageSize: Int = 5

    /**
     * Set when a page arrives and cleared as soon as the next page is scheduled, so repeated
     * bottom scrolls queue at most one load.
     */
    private var dataLoaded: Boolean = false

    /**
     * Once true, scrolling loads nothing more until resetAndReload clears it.
     */
    private var endReached: Boolean = false

    private var scrollListener: ScrollEndListener? = null

    /**
     * Holds the delayed next-page load so that resetAndReload can cancel it before it bumps the
     * page counter.
     */
    private val loadHandler = Handler(Looper.getMainLooper())

    override fun getContentViewResource(): Int {
        return AppR.layout.fragment_search_articles_v3
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for onClickArticle to receive ArticleItem events posted from the list.
        setEventBusEnabled(true)
        initArgs()
        initPresenter()
        initView()
        loadArticles(keyword)
    }

    override fun onDestroyView() {
        // The view may already be off the window here, so the listener is removed from the
        // window's observer, into which the view's observer was merged.
        scrollListener?.let {
            activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(it)
        }
        scrollListener = null
        setEventBusEnabled(false)
        // Detached here because the callbacks call requireView(), which would throw once the view
        // is gone.
        presenter.doDetachView()
        super.onDestroyView()
    }

    override fun onRefresh() {
        super.onRefresh()
        // resetAndReload clears the disposables again, so this call only repeats the same
        // cancellation.
        presenter.clearDisposables()
        resetAndReload()
    }

    override fun showLoading(isLoading: Boolean) {
        // Later pages show progress through the loading row instead, so only page 1 swaps to the
        // shimmer.
        if (isLoading) {
            if (page == 1) {
                requireView().findViewById<View>(ViewIds.layoutSearchArticleNotFound).fadeOut()
                requireView().findViewById<RecyclerView>(ViewIds.listSearchArticle).fadeOut()
                requireView().findViewById<ShimmerFrameLayout>(ViewIds.shimmerSearchArticle).fadeIn()
            }
        } else {
            if (page == 1) {
                requireView().findViewById<ShimmerFrameLayout>(ViewIds.shimmerSearchArticle).fadeOut()
            }
        }
    }

    override fun showError(message: String?) {
        if (page == 1) {
            requireView().findViewById<RecyclerView>(ViewIds.listSearchArticle).fadeOut()
            requireView().findViewById<View>(ViewIds.layoutSearchArticleNotFound).fadeIn()
        } else {
            // Removes the loading row that updatePagination appended for this page.
            adapter?.removeLastIndex()
        }

        // Stops further pages after a failure, until a filter change or refresh resets it.
        endReached = true
    }

    override fun showArticles(articles: List<NewsUpdateData>?, pagination: PaginationData?) {
        if (page == 1) {
            requireView().findViewById<RecyclerView>(ViewIds.listSearchArticle).fadeIn()
            // The list was cleared by resetAndReload, so page 1 fills it from scratch.
            adapter?.addAll(articles)
        } else {
            // The last item is the loading placeholder, and it must go before the new items are
            // appended after it.
            adapter?.removeLastIndex()
            adapter?.addMoreData(articles)
        }

        // A null list counts as 0 items, which ends pagination.
        updatePagination(pagination, articles?.size ?: 0)

        dataLoaded = true
    }

    override fun showEmpty() {
        if (page == 1) {
            requireView().findViewById<RecyclerView>(ViewIds.listSearchArticle).fadeOut()
            requireView().findViewById<View>(ViewIds.layoutSearchArticleNotFound).fadeIn()
        } else {
            adapter?.removeLastIndex()
        }

        endReached = true
    }

    private val genreLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            genre = it.data?.getParcelableExtra("id.co.obrolia.extra_genre_data")
            updateGenreLabel(genre)
        }
        // Reloads even when the filter screen was cancelled, discarding the current pages and
        // scroll position.
        resetAndReload()
    }

    private val gameLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            game = it.data?.getParcelableExtra("id.co.obrolia.extra_game_data")
            updateGameLabel(game)
        }
        resetAndReload()
    }

    private val categoryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            category = it.data?.getParcelableExtra("id.co.obrolia.extra_category_data")
            updateCategoryLabel(category)
        }
        resetAndReload()
    }

    private val sortLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data
            // The cast is made only after RESULT_OK.
            sortType = data?.getSerializableExtra("id.co.obrolia.extra_sort_data") as SortType
            highlightSortFilter(sortType)
        }
        resetAndReload()
    }

    // The article page may return result code 301 with another slug to open
    private val articleLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == 301) {
            val slug = it.data?.getStringExtra("slug")
            if (slug != null) {
                // Launches again through this same launcher, so a chain of 301 redirects keeps
                // being followed.
                openArticle(slug)
            }
        }
    }

    private fun initArgs() {
        arguments?.let {
            keyword = it.getString("id.co.obrolia.extra_search_keyword")
            // A game passed in arguments pre-selects the game filter; setupFilters then shows it
            // on its chip.
            game = it.getParcelable("id.co.obrolia.extra_game_feed")
        }
    }

    private fun initPresenter() {
        presenter = NewsUpdatePresenter()
        presenter.doAttachView(this)
    }

    private fun initView() {
        // Runs after onViewCreated has a view, since every step looks views up through
        // requireView().
        initSwipeRefreshLayout()
        setupFilters()
        setupTitle()
        setupResultsList()
        setupScrollListener()
    }

    private fun setupFilters() {
        requireView().findViewById<TextView>(ViewIds.tvFilter1).text =
            ContentHelper.getTranslation("filter_label_category")
        requireView().findViewById<MaterialCardView>(ViewIds.btnFilter1).setOnClickListener {
            val intent = Intent(requireContext(), FilterCategoryActivity::class.java)
            intent.putExtra("id.co.obrolia.extra_category_data", category)
            categoryLauncher.launch(intent)
        }

        requireView().findViewById<TextView>(ViewIds.tvFilter2).text =
            ContentHelper.getTranslation("filter_label_game")
        requireView().findViewById<MaterialCardView>(ViewIds.btnFilter2).setOnClickListener {
            val intent = Intent(requireContext(), FilterGameActivity::class.java)
            intent.putExtra("id.co.obrolia.extra_game_type", GameType.GAME)
            intent.putExtra("id.co.obrolia.extra_game_data", game)
            gameLauncher.launch(intent)
        }

        requireView().findViewById<TextView>(ViewIds.tvFilter3).text =
            ContentHelper.getTranslation("filter_label_genre")
        requireView().findViewById<MaterialCardView>(ViewIds.btnFilter3).setOnClickListener {
            val intent = Intent(requireContext(), FilterGenreActivity::class.java)
            intent.putExtra("id.co.obrolia.extra_genre_data", genre)
            genreLauncher.launch(intent)
        }

        requireView().findViewById<MaterialCardView>(ViewIds.btnFilterSort).setOnClickListener {
            val intent = Intent(requireContext(), FilterSortByActivity::class.java)
            intent.putExtra("id.co.obrolia.extra_sort_data", sortType)
            sortLauncher.launch(intent)
        }

        // Only the game chip gets an initial label, because only game can be preset from
        // arguments.
        updateGameLabel(game)
    }

    private fun setupTitle() {
        requireView().findViewById<TextView>(ViewIds.textSearchArticleTitle).text = String.format(
            ContentHelper.getTranslation("search_global_label_article_latest_result"),
            "\"$keyword\""
        )
    }

    private fun setupResultsList() {
        adapter = NewsUpdateAdapter()
        requireView().findViewById<RecyclerView>(ViewIds.listSearchArticle).apply {
            layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(
                context = requireContext(), reverseLayout = false
            )
            // Qualified because inside apply a bare adapter would refer to the RecyclerView's own
            // property.
            adapter = this@ArticleSearchFragment.adapter
        }
    }

    private fun setupScrollListener() {
        // ScrollBottomListener adds itself to the scroll view's tree observer.
        scrollListener = ScrollEndListener(requireView().findViewById(ViewIds.scrollSearchArticle))
    }

    private fun updatePagination(pagination: PaginationData?, itemCount: Int) {
        pagination?.let {
            // For example, currentPage 2 of totalPages 4 with 5 items adds a loading row; the same
            // page with 3 items, or page 4 of 4, sets endReached instead.
            if (it.currentPage < it.totalPages && itemCount >= pageSize) {
                // Placeholder item shown as the loading row at the end of the list
                adapter?.addLoading(
                    NewsUpdateData().apply {
                        this.viewType = 404
                    }
                )
            } else {
                endReached = true
            }
        } ?: run {
            // Missing pagination data is treated as the last page.
            endReached = true
        }
    }

    private fun loadArticles(keyword: String?) {
        presenter.searchArticles(keyword, category, game, genre, sortType, page, pageSize)
    }

    private fun resetAndReload() {
        // Drops a pending next-page load so it cannot raise page after it has been reset to 1.
        loadHandler.removeCallbacksAndMessages(null)
        // Cancels in-flight requests so a late response for an old page or filter is not added to
        // the cleared list.
        presenter.clearDisposables()
        page = 1
        endReached = false
        dataLoaded = false
        adapter?.clear()
        loadArticles(keyword)
    }

    /**
     * Goes through articleLauncher so a 301 result from the article page can open the next slug.
     */
    private fun openArticle(slug: String?) {
        val intent = Intent(requireContext(), DiscoverArticleActivity::class.java)
        intent.putExtra("id.co.obrolia.extra_slug", slug)
        articleLauncher.launch(intent)
    }

    private fun updateCategoryLabel(data: NewsUpdateTopicData?) {
        requireView().findViewById<TextView>(ViewIds.tvFilter1).text =
            data?.name ?: ContentHelper.getTranslation("filter_label_category")
        highlightFilter(data != null, requireView().findViewById<MaterialCardView>(ViewIds.btnFilter1))
    }

    private fun updateGameLabel(data: GameData?) {
        requireView().findViewById<TextView>(ViewIds.tvFilter2).text =
            data?.name ?: ContentHelper.getTranslation("filter_label_game")
        highlightFilter(data != null, requireView().findViewById<MaterialCardView>(ViewIds.btnFilter2))
    }

    private fun updateGenreLabel(data: GenreData?) {
        requireView().findViewById<TextView>(ViewIds.tvFilter3).text =
            data?.name ?: ContentHelper.getTranslation("filter_label_genre")
        highlightFilter(data != null, requireView().findViewById<MaterialCardView>(ViewIds.btnFilter3))
    }

    /**
     * Shows an active filter as a white border, and an inactive one with no border.
     */
    private fun highlightFilter(highlighted: Boolean, view: MaterialCardView?) {
        if (highlighted) {
            view?.strokeWidth = resources.getDimensionPixelOffset(R.dimen._1sdp)
            view?.strokeColor = ContextCompat.getColor(requireContext(), AppR.color.white)
        } else {
            view?.strokeWidth = 0
        }
    }

    private fun highlightSortFilter(type: SortType?) {
        // Sort is shown as active for any choice other than popularity.
        highlightFilter(
            type != SortType.POPULARITY,
            requireView().findViewById<MaterialCardView>(ViewIds.btnFilterSort)
        )
    }

    @Subscribe
    fun onClickArticle(event: ArticleItem) {
        openArticle(event.article.slug)
    }

    /**
     * Inner so it can read and change the fragment's paging state; the view must be a
     * NestedScrollView or the cast throws.
     */
    inner class ScrollEndListener(view: View) :
        ScrollBottomListener(view as NestedScrollView) {
        override fun onScrolledToBottom() {
            // For example, after page 1 arrives with dataLoaded true, the first bottom scroll
            // clears the flag and schedules page 2 after 500 ms, and later scrolls do nothing
            // until showArticles sets it again.
            if (dataLoaded && !endReached) {
                dataLoaded = false
                loadHandler.postDelayed({
                    page += 1
                    loadArticles(keyword)
                }, 500)
            }
        }
    }

    companion object {
        /**
         * Puts keyword and game in the arguments, where initArgs reads them back when the view is
         * created.
         */
        fun newInstance(keyword: String?, game: GameData?): ArticleSearchFragment {
            return ArticleSearchFragment().apply {
                arguments = bundleOf(
                    "id.co.obrolia.extra_search_keyword" to keyword,
                    "id.co.obrolia.extra_game_feed" to game
                )
            }
        }
    }

}
