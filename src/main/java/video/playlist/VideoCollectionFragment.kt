/*
 * Shows news-update videos in a vertically scrolling list that loads further pages as the user
 * scrolls. The fragment creates and attaches a NewsUpdatePresenter and asks it for the current
 * page. Results come back through the NewsUpdateView callbacks, which fill a VideoListAdapter.
 * While pages remain, a load-more placeholder row is appended, and the next response removes it
 * before adding its own items. The canLoadMore flag and a Handler that posts requests 500 ms later
 * keep scrolling from queuing a second request before the pending page has been shown.
 */
package video.playlist

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.helper.view.setFaded
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import kotlinx.android.synthetic.main.fragment_video_collection_v3.*

class VideoCollectionFragment : BaseFragment(), NewsUpdateView {

    private lateinit var presenter: NewsUpdatePresenter
    private lateinit var adapter: VideoListAdapter

    private var canLoadMore = false

    private val handler = Handler()

    override fun getContentViewResource(): Int {
        return R.layout.fragment_video_collection_v3
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initComponentClick()
        initPresenter()
        initAdapter()
        initScrollListener()
        // The order matters: the scroll listener and the response callbacks use the presenter and
        // the adapter, so both must exist before the first page is requested.
        requestCurrentPage()
    }

    override fun onDestroyView() {
        // Drops any delayed page load still queued, so it cannot run after the view is gone.
        handler.removeCallbacksAndMessages(null)
        presenter.doDetachView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.doDetachView()
        super.onDestroy()
    }

    override fun showVideos(
        list: List<NewsUpdateData>,
        data: PaginationData?
    ) {
        rvVideos.visibility = View.VISIBLE
        // On the first page the items go straight into the adapter. On later pages the load-more
        // placeholder at the end is removed first, and then the new items are appended.
        if (presenter.isFirstPage()) {
            adapter.addAll(list)
        } else {
            adapter.removeLastIndex()
            adapter.addMoreData(list)
        }
        // Reopens scroll-triggered loading; updatePagination may close it again straight
        // afterwards.
        canLoadMore = true
        updatePagination(data)
    }

    override fun showLoading(loading: Boolean) {
        // The shimmer only covers the first page, while later pages show the placeholder row
        // instead. The error or empty text is hidden on every loading change.
        if (presenter.isFirstPage()) {
            shimmerVideo.setFaded(loading)
        }
        tvFailedVideo.fadeOut()
    }

    override fun showError(error: String?) {
        tvFailedVideo.text = ContentHelper.getTranslation("error_something_tap_to_retry")
        // A failed first page shows a tappable retry message. A failed later page instead removes
        // the placeholder and calls submitLastPage.
        if (presenter.isFirstPage()) {
            tvFailedVideo.isClickable = true
            tvFailedVideo.fadeIn()
        } else {
            adapter.removeLastIndex()
            presenter.submitLastPage()
        }
    }

    override fun showEmpty() {
        rvVideos.visibility = View.GONE
        tvFailedVideo.text = ContentHelper.getTranslation("video_section_video_empty_message")
        // Not clickable, so tapping the empty message does not trigger a retry.
        tvFailedVideo.isClickable = false
        tvFailedVideo.fadeIn()
    }

    /** !!! Helper functions !!! */

    private fun updatePagination(data: PaginationData?) {
        data?.also {
            // Example: at currentPage 1 of 3, a placeholder is added and page 2 is requested after
            // 500 ms without waiting for a scroll. At 2 of 3, a placeholder is added and the
            // scroll listener waits for a scroll. At 3 of 3, submitLastPage is called. Null data
            // changes nothing.
            if (it.currentPage < it.totalPages) {
                // 404 marks the load-more item
                adapter.addLoading(NewsUpdateData().also { loading -> loading.viewType = 404 })
                if (data.currentPage == 1) {
                    // Closed while the automatic request is pending, so the scroll listener cannot
                    // also request the next page.
                    canLoadMore = false
                    handler.postDelayed({
                        loadNextPage()
                    }, 500)
                }
            } else {
                presenter.submitLastPage()
            }
        }
    }

    private fun loadNextPage() {
        presenter.nextPage()
        requestCurrentPage()
    }

    /** !!! Set up functions !!! */

    private fun initPresenter() {
        presenter = NewsUpdatePresenter()
        presenter.doAttachView(this)
    }

    private fun initAdapter() {
        adapter = VideoListAdapter()
        rvVideos.adapter = adapter
        rvVideos.layoutManager =
            RecyclerViewHelper.createVerticalLinearLayoutManager(rvVideos.context, false)
    }

    private fun initScrollListener() {
        rvVideos.addOnScrollListener(
            LoadMoreScrollListener(
                rvVideos
            )
        )
    }

    /** !!! Fetch data functions !!! */

    private fun requestCurrentPage() {
        presenter.loadNewsPage(presenter.getPage())
    }

    /** !!! Set on click listener functions !!! */

    private fun onRetryClick(v: View) {
        // Repeats the request for the presenter's current page; the retry text is only clickable
        // after a first-page failure.
        requestCurrentPage()
    }

    private fun initComponentClick() {
        tvFailedVideo.setOnClickListener { v ->
            onRetryClick(
                v
            )
        }
    }

    inner class LoadMoreScrollListener(recyclerView: RecyclerView)
        : EndlessScrollListener(recyclerView) {

        override fun onLoadMore(totalItemsCount: Long?, page: Long?) {
            // Only one delayed request can be queued at a time; showVideos sets the flag back once
            // the next page has arrived.
            if (canLoadMore) {
                canLoadMore = false
                handler.postDelayed({
                    loadNextPageFromScroll()
                }, 500)
            }
        }

        private fun loadNextPageFromScroll() {
            presenter.nextPage()
            requestCurrentPage()
        }

        /**
         * Passes the presenter's last-page state to EndlessScrollListener.
         */
        override fun isLastPage2(): Boolean {
            return presenter.isLastPage()
        }
    }
}
