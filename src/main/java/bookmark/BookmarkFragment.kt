/*
 * Shows the user's bookmarked articles as a paged list and handles removing them. The fragment
 * creates a BookmarkAdapter, a LoadMoreScrollListener and a BookmarkPresenter, then asks the
 * presenter for page 1. The presenter answers through the BookmarkView methods, which fill the
 * adapter and toggle the shimmer, empty and failure views. Paging state lives in page, isLoading
 * and isFinished, which the scroll listener reads and writes directly. Taps arrive as EventBus
 * events: a row tap opens the article screen, an icon tap asks the presenter to unbookmark, and
 * slugs reported back from the article screen are removed from the list.
 */
package bookmark

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.toast.ToastHelper
import com.facebook.shimmer.ShimmerFrameLayout
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.constants.ToastType
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.ArticleResultHandler
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.bookmark.BookmarkData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.page.discover.bookmark.model.BookmarkSetModel
import id.co.obrolia.page.discover.detail.activity.DiscoverArticleActivity
import org.greenrobot.eventbus.Subscribe

class BookmarkFragment : BaseFragment(), BookmarkView {

    private lateinit var presenter: BookmarkPresenter

    private var adapter: BookmarkAdapter? = null

    /**
     * Page to request next; it starts at 1 and is set back to 1 whenever the list is cleared.
     */
    internal var page = 1

    /**
     * Acts as a gate for scrolling: showArticles sets it true, and LoadMoreScrollListener only
     * fetches another page while it is true, clearing it first.
     */
    internal var isLoading = false

    /**
     * Set once the last page, an empty result or a list error is reached; the scroll listener
     * reports it as the last page.
     */
    internal var isFinished = false

    val bookmarks : ArrayList<BookmarkSetModel> = ArrayList()

    override fun getContentViewResource(): Int {
        return R.layout.fragment_article_bookmark
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEventBusEnabled(true)
        initView()
    }

    override fun onDestroyView() {
        setEventBusEnabled(false)
        presenter.doDetachView()
        super.onDestroyView()
    }

    /**
     * Order matters: the presenter is lateinit and must be created before loadPage uses it, and
     * the adapter must exist before results arrive.
     */
    private fun initView() {
        initHuaweiAnalytic()
        initSwipeRefreshLayout()
        initAdapter()
        initScrollListener()
        initPresenter()
        loadPage()
    }

    /**
     * With currentPage 2 of totalPages 3, a placeholder row with viewType 404 is appended and
     * paging stays open; at 3 of 3, or with no pagination, paging is marked finished.
     */
    private fun addLoadingIfMore(pagination: PaginationData?) {
        if (pagination != null) {
            if (pagination.currentPage < pagination.totalPages) {
                adapter?.addLoading(BookmarkData().apply {
                    this.viewType = 404
                })
            } else {
                isFinished = true
                isLoading = false
            }
        } else {
            isFinished = true
            isLoading = false
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        reset()
    }

    /**
     * The failure text only appears for the first page; on later pages the error just stops
     * further paging.
     */
    override fun showListError(errorMessage: String?) {
        if (page == 1) {
            requireView().findViewById<TranslationTextView>(R.id.textArticleBookmarkFailure)
                    .apply {
                        this.fadeIn()
                        text = ContentHelper.getTranslation("error_something_tap_to_retry")
                        setOnClickListener {
                            retryLoad(it)
                        }
                    }
        }

        isLoading = false
        isFinished = true
    }

    /**
     * The empty layout only appears for page 1; either way paging stops.
     */
    override fun showEmpty() {
        if (page == 1) {
            requireView().findViewById<View>(R.id.layoutArticleBookmarkEmpty).fadeIn()
        }

        isLoading = false
        isFinished = true
    }

    /**
     * The shimmer only shows while the first page loads; later pages never show it, and any false
     * value hides it.
     */
    override fun showLoading(loading: Boolean) {
        if (loading && page == 1) {
            requireView().findViewById<TranslationTextView>(R.id.textArticleBookmarkFailure).fadeOut()
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerArticleBookmark).fadeIn()
            requireView().findViewById<View>(R.id.layoutArticleBookmarkEmpty).fadeOut()
        } else {
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerArticleBookmark).fadeOut()
        }
    }

    override fun showArticles(contents: List<NewsUpdateData>, pagination: PaginationData?) {
        // Page 1 fills the list from scratch. Later pages first drop the last row, where
        // addLoadingIfMore left its placeholder, and then append.
        if (pagination?.currentPage == 1) {
            requireView().findViewById<RecyclerView>(R.id.listArticleBookmark).fadeIn()
            adapter?.addAll(contents)
        } else {
            adapter?.removeLastIndex()
            adapter?.addMoreData(contents)
        }

        addLoadingIfMore(pagination)
        isLoading = true
    }

    override fun showBookmarkError(errorMessage: String?) {
        ToastHelper.showToast(
                activity,
                ToastType.ERROR,
                String.format(
                        ContentHelper.getTranslation("error_something_retry_sectioned"),
                        ContentHelper.getTranslation("section_do_article_un_bookmarking")
                ),
                0
        )
    }

    override fun onBookmarkRemoved(slug: String?) {
        adapter?.removeBySlug(slug)

        // With at most one row left, possibly just the footer, the list is cleared and paging
        // restarts from page 1 after 500 ms to refill it.
        if ((adapter?.itemCount ?: 0) <= 1) {
            adapter?.clear()
            page = 1
            isFinished = false
            Handler().postDelayed(this::loadNextPage, 500)
        }

        val bundle = Bundle()
        bundle.putString("content_title", slug)

        addLogEvent("Article", "remove_bookmark", bundle)
    }

    @Subscribe
    fun onClickBookmarkItem(event: BookmarkItemClickEvent) {
        Intent(requireContext(), DiscoverArticleActivity::class.java).also {
            it.putExtra("id.co.obrolia.extra_slug", event.article.slug)
            // Started for a result so that onActivityResult can drop articles that were
            // unbookmarked on the article screen.
            startActivityForResult(it, 120)
        }
    }

    @Subscribe
    fun onClickBookmarkIconItem(event: BookmarkIconClickEvent) {
        unbookmarkArticle(event.article)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a non-empty slug list changes the adapter; when the removals leave it empty, paging
        // restarts from page 1 after 500 ms.
        ArticleResultHandler.getBookmarkSlugResult(this, requestCode, resultCode, data)?.takeIf { it.isNotEmpty() }?.let {
            adapter?.removeBySlugs(it)

            if ((adapter?.itemCount ?: 0) == 0) {
                page = 1
                isFinished = false
                Handler().postDelayed({
                    reloadPage()
                }, 500)
            }
        }

        // Runs for every result, so the empty layout matches the adapter's row count even when
        // nothing was removed.
        updateEmptyView()
    }

    private fun unbookmarkArticle(data: NewsUpdateData) {
        presenter.unbookmark(data.slug)
    }

    internal fun loadPage() {
        presenter.loadBookmarks(page)
    }

    private fun reloadPage() {
        loadPage()
    }

    private fun retryLoad(view: View) {
        loadPage()
    }

    private fun loadNextPage() {
        loadPage()
    }

    /**
     * Used by pull-to-refresh: clears the rows and paging state before reloading page 1.
     */
    private fun reset() {
        adapter?.clear()
        isFinished = false
        page = 1
        loadPage()
    }

    private fun updateEmptyView() {
        if (adapter?.itemCount == 0) {
            requireView().findViewById<View>(R.id.layoutArticleBookmarkEmpty).fadeIn()
        } else {
            requireView().findViewById<View>(R.id.layoutArticleBookmarkEmpty).fadeOut()
        }
    }

    private fun initAdapter() {
        val adapter = BookmarkAdapter()
        requireView().findViewById<RecyclerView>(R.id.listArticleBookmark).apply {
            layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(requireContext(), false)
            setAdapter(adapter)
        }

        this.adapter = adapter
    }

    private fun initScrollListener() {
        requireView().findViewById<RecyclerView>(R.id.listArticleBookmark).apply {
            addOnScrollListener(LoadMoreScrollListener(this@BookmarkFragment, this))
        }
    }

    private fun initPresenter() {
        presenter = BookmarkPresenter().apply { doAttachView(this@BookmarkFragment) }
    }

}
