/*
 * Searches the user's bookmarks by keyword for the article type given in the launching intent. For
 * POST, the typed text goes to an embedded bookmark post feed fragment. For other types, the
 * keyword and page go to BookmarkPresenter, whose BookmarkView callbacks fill a paged
 * RecyclerView. The page, isLoading and isLastPage fields are shared by the search field, the
 * scroll listener and those callbacks. Taps on results and bookmark icons arrive as EventBus
 * events, and removed slugs are returned as the activity result on back press.
 */
package id.co.obrolia.page.discover.bookmark.search

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.bookmark.BookmarkPresenter
import app.bookmark.BookmarkToggleEvent
import app.bookmark.BookmarkView
import app.bookmark.NewsOpenEvent
import app.bookmark.NewsUpdateAdapter
import app.common.toast.ToastHelper
import id.co.obrolia.R.id as ViewIds
import com.facebook.shimmer.ShimmerFrameLayout
import com.peldavik.forum.app.ui.fragments.post.feed.my.BookmarkPostFeedFragment
import app.ui2.textChanges
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.ArticleType
import id.co.obrolia.constants.ToastType
import id.co.obrolia.helper.custom_view.TranslationButton
import id.co.obrolia.helper.custom_view.TranslationEditText
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.bookmark.BookmarkData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.page.discover.bookmark.model.BookmarkSetModel
import id.co.obrolia.page.discover.detail.activity.DiscoverArticleActivity
import id.co.obrolia.page.video_v3.detail.VideoDetailActivity
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.Subscribe

class BookmarkSearchActivity : BaseActivity(), BookmarkView {

    companion object;

    override fun getContentViewResource(): Int = R.layout.activity_bookmark_search

    /**
     * Created lazily and reached only through getBookmarkFragment, so the fragment that
     * setupFragment attaches is the same instance that later receives search keywords.
     */
    private val bookmarkFragment: BookmarkPostFeedFragment by lazy {
        BookmarkPostFeedFragment.newInstance(true)
    }

    private val bookmarkSets = ArrayList<BookmarkSetModel>()

    /**
     * Slugs confirmed as un-bookmarked in showBookmarkStatus; if non-empty on back press, it is
     * sent to the caller.
     */
    private val slugList = ArrayList<String?>()

    private lateinit var presenter: BookmarkPresenter

    private var adapter: NewsUpdateAdapter? = null

    private var articleType: ArticleType? = null

    private var searchKeyword: String? = null

    /**
     * Acts as a one-shot permit for the next page: showNews sets it true, and handleScroll
     * consumes it. showEmpty, showListError, resetPagination and the last-page branch of
     * handlePagination clear it, so scrolling cannot fetch again.
     */
    private var isLoading: Boolean = false

    private var isLastPage: Boolean = false

    /**
     * One-based page sent to the presenter; values up to 1 mean first-page handling in the view
     * callbacks.
     */
    private var page: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEventBusEnabled(true)
        // initArgs must run before initView because articleType decides the branches in
        // setupFragment and the search listener.
        initArgs()
        initPresenter()
        initView()
    }

    override fun onDestroy() {
        // Tears down in reverse of onCreate, before super, so event and presenter callbacks stop
        // first.
        setEventBusEnabled(false)
        presenter.doDetachView()
        super.onDestroy()
    }

    private fun initPresenter() {
        presenter = BookmarkPresenter()
        presenter.doAttachView(this)
    }

    private fun initView() {
        initHuaweiAnalytic()
        initAdapter()
        initScrollListener()
        initSearchFieldListener()
        initCancelButton()
        setupFragment()
    }

    private fun initScrollListener() {
        val recyclerView = findViewById<RecyclerView>(ViewIds.listSearchBookmark)
        val scrollListener = BookmarkScrollListener(recyclerView)
        recyclerView?.addOnScrollListener(scrollListener)
    }

    private inner class BookmarkScrollListener(layoutManager: RecyclerView) :
        EndlessScrollListener(layoutManager) {

        override fun onLoadMore(
            currentPage: Long,
            page: Long
        ) {
            handleScroll(currentPage, page)
        }

        /**
         * Exposes the activity's flag so the listener can tell that no pages remain.
         */
        override fun isLastPage2(): Boolean = isLastPage

        fun handleScroll(
            currentPage: Long,
            page: Long
        ) {
            // Only one delayed load is scheduled per received page, because the permit is cleared
            // before the 1000 ms post.
            if (isLoading) {
                isLoading = false
                Handler().postDelayed({
                    loadNextPage()
                }, 1000)
            }
        }

        private fun loadNextPage() {
            // Inside this inner class, page means the activity's field, so a request for page 1 is
            // followed by one for page 2.
            page++
            requestSearch()
        }
    }

    private fun initArgs() {
        // The extra must be present and hold an ArticleType; otherwise the non-null cast throws.
        articleType = intent.getSerializableExtra("id.co.obrolia.extra_article_type") as ArticleType
    }

    private fun initAdapter() {
        val newUpdateAdapter = NewsUpdateAdapter()
        val newsRecyclerView = findViewById<RecyclerView>(ViewIds.listSearchBookmark)
        newsRecyclerView.setLayoutManager(
            RecyclerViewHelper.createVerticalLinearLayoutManager(
                this,
                false
            )
        )
        newsRecyclerView.adapter = newUpdateAdapter

        adapter = newUpdateAdapter
    }

    private fun initSearchFieldListener() {
        // debounce(750) emits only after typing pauses for 750 ms. launchIn(lifecycleScope) ties
        // the collection to the activity lifecycle.
        findViewById<TranslationEditText>(ViewIds.fieldSearchBookmark)?.textChanges()
            ?.debounce(750)
            ?.onEach {
                // Cleared text shows all posts again through an empty filter; for other types the
                // list is simply emptied and no request is sent.
                if (it.isNullOrEmpty()) {
                    if (articleType == ArticleType.POST) {
                        searchKeyword = ""
                        applyPostFilter()
                    } else {
                        adapter?.clear()
                    }
                } else {
                    searchKeyword = it.toString()
                    if (articleType == ArticleType.POST) {
                        applyPostFilter()
                    } else {
                        // A new keyword restarts from page 1 with an empty list, so results of the
                        // old keyword are not appended.
                        resetPagination()
                        requestSearch()
                    }
                }
            }?.launchIn(lifecycleScope)
    }

    private fun initCancelButton() {
        findViewById<TranslationButton>(ViewIds.buttonSearchBookmarkCancel).setOnClickListener(this::onCancelClick)
    }
    
    private fun resetPagination() {
        page = 1
        isLastPage = false
        isLoading = false
        adapter?.clear()
    }

    override fun showLoading(isLoading: Boolean) {
        // For POST the fragment handles its own loading state, so the shimmer is left alone.
        if (articleType == ArticleType.POST) {
            return
        }
        // The shimmer shows only while page 1 loads; later pages use the loading row appended by
        // handlePagination.
        if (isLoading && page <= 1) {
            findViewById<TranslationTextView>(ViewIds.textSearchBookmarkFailure).fadeOut()
            findViewById<ShimmerFrameLayout>(ViewIds.shimmerSearchBookmark).fadeIn()
        } else {
            findViewById<ShimmerFrameLayout>(ViewIds.shimmerSearchBookmark).fadeOut()
        }
    }

    override fun showEmpty() {
        if (page <= 1) {
            val emptyTextView = findViewById<TranslationTextView>(ViewIds.textSearchBookmarkFailure)
            emptyTextView.fadeIn()
            emptyTextView.text = ContentHelper.getTranslation("search_not_found")
        }
        // An empty response ends paging for the current keyword on any page.
        isLastPage = true
        isLoading = false
    }

    override fun showNews(
        newsList: List<NewsUpdateData>,
        paginationData: PaginationData?
    ) {
        // Page 1 fills the list. Later pages first remove the trailing loading row that
        // handlePagination added, then append.
        if (page <= 1) {
            adapter?.addAll(newsList)
        } else {
            adapter?.removeLastIndex()
            adapter?.addMoreData(newsList)
        }
        isLoading = true
        handlePagination(paginationData)
    }

    private fun handlePagination(paginationData: PaginationData?) {
        if (paginationData != null) {
            // For example, currentPage 1 of totalPages 3 appends a loading row and keeps paging; 3
            // of 3, or missing pagination data, ends paging.
            if (paginationData.currentPage < paginationData.totalPages) {
                adapter?.addLoading(BookmarkData().apply {
                    viewType = 404
                })
            } else {
                isLastPage = true
                isLoading = false
            }
        } else {
            isLastPage = true
            isLoading = false
        }
    }

    override fun showListError(message: String?) {
        // The tap-to-retry message appears only on first-page failures. A retry tap repeats
        // requestSearch with the current keyword and page.
        if (page <= 1) {
            val errorTextView = findViewById<TranslationTextView>(ViewIds.textSearchBookmarkFailure)
            errorTextView.fadeIn()
            errorTextView.text = ContentHelper.getTranslation("error_something_tap_to_retry")
            errorTextView.setOnClickListener(this::onRetryClick)
        }

        isLastPage = true
        isLoading = false
    }

    private fun onCancelClick(view: View) = onBackPressed()

    private fun onRetryClick(view: View) = requestSearch()

    private fun requestSearch() = presenter.loadBookmarks(articleType, searchKeyword, page)

    private fun applyPostFilter() = filterPostFragment()

    private fun filterPostFragment() {
        getBookmarkFragment().onSearchBookmark(
            if (searchKeyword.isNullOrEmpty()) {
                ""
            } else {
                // The non-null assertion holds because the empty-or-null case is handled in the
                // branch above.
                searchKeyword!!
            }
        )
    }

    private fun setupFragment() {
        if (articleType == ArticleType.POST) {
            findViewById<RecyclerView>(ViewIds.listSearchBookmark).fadeOut()

            findViewById<ShimmerFrameLayout>(ViewIds.shimmerSearchBookmark).stopShimmer()

            initFragment(
                getBookmarkFragment(),
                R.id.container_bookmark
            )
        }
    }

    @JvmName("findBookmarkFragment") private fun getBookmarkFragment(): BookmarkPostFeedFragment = bookmarkFragment

    @Subscribe
    fun onClickSearchBookmarkItem(event: NewsOpenEvent) {
        if (event.newsData.type == ArticleType.VIDEO.type) {
            val intent = Intent(this, VideoDetailActivity::class.java)
            intent.putExtra("id.co.obrolia.extra_slug", event.newsData.slug)
            // Video items open the video detail screen; all other types open the article detail
            // screen, each with its own request code.
            startActivityForResult(intent, 119)
        } else {
            val intent = Intent(this, DiscoverArticleActivity::class.java)
            intent.putExtra("id.co.obrolia.extra_slug", event.newsData.slug)
            startActivityForResult(intent, 120)
        }
    }

    @Subscribe
    fun onClickSearchBookmarkIconItem(event: BookmarkToggleEvent) {
        removeBookmark(event.newsData)
    }

    private fun removeBookmark(newsData: NewsUpdateData) {
        // Sends the same bookmark call for the tapped item; the presenter's answer comes back
        // through showBookmarkStatus or showStatusError.
        presenter.addBookmark(articleType, newsData.slug)
    }

    override fun showStatusError(status: String?) {
        ToastHelper.showToast(
            this,
            ToastType.ERROR,
            String.format(ContentHelper.getTranslation("error_something_retry_sectioned"), ContentHelper.getTranslation("section_do_un_bookmarking")),
            0
        )
    }

    override fun showBookmarkStatus(slug: String?) {
        // Runs after the presenter confirms the change: the row is removed by slug and the slug is
        // recorded for the result intent.
        adapter?.removeBySlug(slug)

        slugList.add(slug)

        // When the last visible row is removed, paging restarts at page 1 and the search is re-run
        // after 500 ms, so further matches can fill the emptied list.
        if ((adapter?.itemCount ?: 0) == 0) {
            page = 1
            isLastPage = false
            Handler().postDelayed({
                onRetryDelayed()
            }, 500)
        }

        addLogEvent(
            "My Bookmark Search",
            "remove_bookmark",
            Bundle().apply {
                putString("content_title", slug)
            }
        )
    }

    private fun onRetryDelayed() {
        requestSearch()
    }

    override fun onBackPressed() {
        // The result is set only if something was un-bookmarked; ARTICLE returns 302 and other
        // types return 303, both carrying the slug list.
        if (slugList.isNotEmpty()) {
            val resultIntent = Intent()
            resultIntent.putExtra("bookmarkSet", bookmarkSets)
            resultIntent.putExtra("id.co.obrolia.extra_bookmark_slug_list", slugList)
            if (articleType == ArticleType.ARTICLE) {
                setResult(302, resultIntent)
            } else {
                setResult(303, resultIntent)
            }
        }
        super.onBackPressed()

    }
}
