/*
 * Shows the user's bookmarked videos in a paged list and keeps the list in step with removals. The
 * fragment attaches a BookmarkPresenter and loads page 1 when its view is created. Results come
 * back through the BookmarkView callbacks, and scrolling loads further pages. EventBus events from
 * BookmarkAdapter either remove a bookmark or open the video detail screen. The fields page,
 * isLoading and isEndReached are shared by the scroll listener, the callbacks and the reload
 * paths, so each path resets them before loading again.
 */
package app.bookmark2

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.toast.ToastHelper
import id.co.obrolia.R.id as ViewIds
import com.facebook.shimmer.ShimmerFrameLayout
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.constants.ToastType
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.ArticleResultHandler.getBookmarkSlugResult
import id.co.obrolia.helper.view.ContentHelper.getTranslation
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.bookmark.BookmarkData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.page.discover.bookmark.model.BookmarkSetModel
import id.co.obrolia.page.video_v3.detail.VideoDetailActivity
import org.greenrobot.eventbus.Subscribe

class BookmarkFragment : BaseFragment(), BookmarkView {

    private var adapter: BookmarkAdapter? = null
    /**
     * Set true in showBookmarks once a page is shown, and read by the scroll listener as
     * permission to request the next page. It is cleared when that request is scheduled, and when
     * the list ends or fails.
     */
    private var isLoading: Boolean = false
    /**
     * Set when the last page, an empty result or an error arrives, and returned to the scroll
     * listener by isLastPage2.
     */
    private var isEndReached: Boolean = false
    private val bookmarkSets: ArrayList<BookmarkSetModel> = ArrayList()
    /**
     * One-based page number sent to the presenter; the reload paths set it back to 1.
     */
    private var page = 1
    private lateinit var presenter: BookmarkPresenter

    /**
     * Inner class, so it reads and changes the fragment's paging fields directly.
     */
    private inner class BookmarkScrollListener(view: View) :
        EndlessScrollListener(view as RecyclerView) {

        override fun onLoadMore(totalItemsCount: Long, view: Long) {
            checkLoadMore(totalItemsCount, view)
        }

        override fun isLastPage2(): Boolean {
            return isEndReached
        }

        /**
         * Loads only while isLoading is true, and clears it first so that repeated scroll calls
         * during the one-second delay schedule a single request. Example: page 1 is shown and
         * isLoading is true; a scroll call clears it, and 1000 ms later page becomes 2 and is
         * requested.
         */
        fun checkLoadMore(totalItemsCount: Long, currentPage: Long) {
            if (isLoading) {
                isLoading = false
                Handler(Looper.getMainLooper()).postDelayed({
                    loadNextPage(this@BookmarkFragment)
                }, 1000)
            }
        }

        private fun loadNextPage(fragment: BookmarkFragment) {
            with(fragment) {
                page += 1
                loadPage()
            }
        }
    }

    override fun getContentViewResource(): Int {
        return R.layout.fragment_video_bookmark
    }

    private fun initAdapter() {
        adapter = BookmarkAdapter()
        requireView().findViewById<RecyclerView>(ViewIds.listVideoBookmark).let {
            it.layoutManager =
                RecyclerViewHelper.createVerticalLinearLayoutManager(requireContext(), false)
            it.adapter = adapter
        }
    }

    private fun initPresenter() {
        presenter = BookmarkPresenter()
        // The presenter reports only to its attached view; onViewCreated attaches it before the
        // first loadPage, and onDestroyView detaches it.
        presenter.doAttachView(this)
    }

    override fun onRefresh() {
        super.onRefresh()
        reload()
    }

    fun getBookmarkSets(): ArrayList<BookmarkSetModel> {
        return this.bookmarkSets
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEventBusEnabled(true)
        initPresenter()
        // Runs before loadPage so the adapter exists when results arrive, since the adapter?.
        // calls would otherwise drop them.
        initView()
        loadPage()
    }

    override fun onDestroyView() {
        setEventBusEnabled(false)
        presenter.doDetachView()
        super.onDestroyView()
    }

    /**
     * update pagination
     */
    private fun updatePagination(pagination: PaginationData?) {
        // Example: with currentPage 2 of 3 a loading row is appended; with 3 of 3, or with no
        // pagination, the list is marked as ended.
        if (pagination != null) {
            if (pagination.currentPage < pagination.totalPages) {
                adapter?.addLoading(BookmarkData().apply {
                    viewType = 404
                })
            } else {
                isEndReached = true
                isLoading = false
            }
        } else {
            isEndReached = true
            isLoading = false
        }
    }

    private fun initView() {
        initHuaweiAnalytic()
        initSwipeRefreshLayout()
        initAdapter()
        initScrollListener()
    }

    private fun initScrollListener() {
        val listener = BookmarkScrollListener(
            requireView().findViewById(ViewIds.listVideoBookmark)
        )
        requireView().findViewById<RecyclerView>(ViewIds.listVideoBookmark).addOnScrollListener(listener)
    }

    private fun reload() {
        // Clearing the rows and resetting the paging state makes the next result count as page 1,
        // which showBookmarks adds with addAll.
        clearList()
        page = 1
        isEndReached = false
        isLoading = false
        Handler(Looper.getMainLooper()).postDelayed({
            loadPage()
        }, 500)
    }

    /**
     * Called by the presenter after a removal succeeds. It drops the row locally instead of
     * reloading, unless at most one row is left.
     */
    override fun onBookmarkRemoved(slug: String?) {
        adapter?.removeBySlug(slug)

        // Reload when at most one item is left
        val itemCount = adapter?.itemCount ?: 0
        // As in reload, the list is cleared; isLoading is left as is.
        if (itemCount <= 1) {
            clearList()
            page = 1
            isEndReached = false
            Handler(Looper.getMainLooper()).postDelayed({
                loadPage()
            }, 500)
        }

        val bundle = Bundle()
        // The removed slug is logged under content_title.
        bundle.putString("content_title", slug)
        addLogEvent("Video", "remove_bookmark", bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Slugs that the detail screen opened from this list reports as unbookmarked are removed
        // from the list here, with no server call.
        val slugList = getBookmarkSlugResult(this, requestCode, resultCode, data)
        if (!slugList.isNullOrEmpty()) {
            adapter?.removeBySlugs(slugList)
            // Check if list is empty, reload
            val itemCount = adapter?.itemCount ?: 0
            // Only an empty list triggers a reload. Nothing is left to clear, and isLoading keeps
            // its value.
            if (itemCount == 0) {
                page = 1
                isEndReached = false
                Handler(Looper.getMainLooper()).postDelayed({
                    loadPage()
                }, 500)
            }
        }
    }

    private fun loadPage() {
        presenter.loadPage(page)
    }

    private fun clearList() {
        adapter?.clear()
    }

    override fun showError(message: String?) {
        // Only a failure on the first page shows the retry text, which reloads the current page.
        // Later pages fail without notice except that paging stops.
        if (page <= 1) {
            val view = requireView().findViewById<TranslationTextView>(ViewIds.textVideoBookmarkFailure)
            view.fadeIn()
            view.text = getTranslation("error_something_tap_to_retry")
            view.setOnClickListener {
                loadPage()
            }
        }
        isEndReached = true
        isLoading = false
    }

    override fun showLoading(enable: Boolean) {
        // The shimmer shows only for the first page; any other call, including enable false, hides
        // it.
        if (enable && page <= 1) {
            requireView().findViewById<View>(ViewIds.layoutVideoBookmarkEmpty).fadeOut()
            requireView().findViewById<TranslationTextView>(ViewIds.textVideoBookmarkFailure).fadeOut()
            requireView().findViewById<ShimmerFrameLayout>(ViewIds.shimmerVideoBookmark).fadeIn()
        } else {
            requireView().findViewById<ShimmerFrameLayout>(ViewIds.shimmerVideoBookmark).fadeOut()
        }
    }

    override fun showEmpty() {
        if (page <= 1) {
            requireView().findViewById<View>(ViewIds.layoutVideoBookmarkEmpty).fadeIn()
        }
        isEndReached = true
        isLoading = false
    }

    override fun showBookmarks(bookmarks: List<NewsUpdateData>, pagination: PaginationData?) {
        // Page 1 is added with addAll. Later pages, and a null pagination, first drop the last row
        // (the loading row that updatePagination appended when more pages remained) and then
        // append.
        if (pagination?.currentPage == 1) {
            adapter?.addAll(bookmarks)
        } else {
            adapter?.removeLastIndex()
            adapter?.addMoreData(bookmarks)
        }
        updatePagination(pagination)
        // Re-arms the scroll listener, since checkLoadMore does nothing until this is true; after
        // the last page, isEndReached is also set, so isLastPage2 reports the end.
        isLoading = true
    }

    private fun removeBookmark(newsData: NewsUpdateData) {
        // The slug is asserted non-null. The outcome arrives later in onBookmarkRemoved or
        // showToast.
        presenter.removeBookmark(newsData.slug!!)
    }

    @Subscribe
    fun onClickVideoBookmarkIconItem(event: BookmarkIconClickEvent) {
        removeBookmark(event.getNewsData())
    }

    @Subscribe
    fun onClickVideoBookmarkItem(event: BookmarkItemClickEvent) {
        val intent = Intent(requireContext(), VideoDetailActivity::class.java)
        intent.putExtra("id.co.obrolia.extra_slug", event.getNewsData().slug)
        // What the detail screen reports back is handled in onActivityResult.
        startActivityForResult(intent, 119)
    }

    override fun showToast(message: String?) {
        // The message argument is not used; the toast always shows a fixed error built from two
        // translation keys.
        ToastHelper.showToast(
            activity, ToastType.ERROR, getTranslation("error_something_retry_sectioned").format(
                getTranslation("section_do_video_un_bookmarking")
            ), 0
        )
    }

}
