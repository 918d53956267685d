/*
 * Shows a paged two-column grid of video playlists and fetches further pages as the user scrolls.
 * The fragment asks PlaylistCollectionPresenter for its current page, and the presenter answers
 * through the PlaylistView callbacks. showData either adds the first page or swaps the trailing
 * load-more placeholder for the new page. The dataLoaded flag and a 500 ms delayed Handler post
 * hold back each next-page request until the previous page has been shown. After page 1 arrives,
 * page 2 is fetched without waiting for a scroll. A failed or empty first page shows a message in
 * tvFailedPlaylist, and only the error message retries when tapped.
 */
package video.playlist

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import id.co.obrolia.R.id as ViewIds
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.helper.view.setFaded
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.video_playlist.PlaylistData

class PlaylistFragment : BaseFragment(), PlaylistView {

    private lateinit var adapter: PlaylistAdapter
    private lateinit var presenter: PlaylistCollectionPresenter

    /**
     * Set when a page has been shown and cleared just before the next load is scheduled;
     * onLoadMore does nothing while it is false.
     */
    private var dataLoaded: Boolean = false

    /**
     * A Handler created without arguments uses the Looper of the thread that creates the fragment;
     * its queued page loads are removed in onDestroyView.
     */
    private val handler = Handler()

    override fun getContentViewResource() = R.layout.fragment_playlist_collection_v3

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter and the adapter must both exist before requestCurrentPage runs, because
        // the presenter's answer arrives in showData, which writes to the adapter.
        initComponentClick()
        initPresenter()
        initAdapter()
        setupScrollListener()
        requestCurrentPage()
    }

    private fun setupScrollListener() {
        val recyclerView = requireView().findViewById(ViewIds.rvPlaylist) as RecyclerView
        val scrollListener = PlaylistScrollListener(recyclerView = recyclerView)
        recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Advances the presenter's page and then requests it; PlaylistScrollListener repeats these
     * same two steps in its own loadNextPage.
     */
    private fun loadNextPage() {
        presenter.nextPage()
        requestCurrentPage()
    }

    private fun initAdapter() {
        val playlistAdapter = PlaylistAdapter()
        val rvPlaylist = requireView().findViewById(ViewIds.rvPlaylist) as RecyclerView
        rvPlaylist.adapter = playlistAdapter

        val playlistGridLayoutManager =
            RecyclerViewHelper.createVerticalGridLayoutManager(rvPlaylist.context, 2, false)
        // With two spans, the lookup gives regular cards half the width and the load-more row the
        // full width.
        playlistGridLayoutManager.spanSizeLookup = PlaylistSpanSizeLookup(playlistAdapter)
        rvPlaylist.layoutManager = playlistGridLayoutManager

        adapter = playlistAdapter
    }

    private fun initPresenter() {
        presenter = PlaylistCollectionPresenter().also {
            it.doAttachView(this)
        }
    }

    override fun showData(playlists: List<PlaylistData>, pagination: PaginationData?) {
        requireView().findViewById<RecyclerView>(ViewIds.rvPlaylist).visibility = View.VISIBLE
        // The first page goes in through addAll. Later pages first remove the last item, which is
        // the load-more placeholder added by handlePagination, and then append.
        if (presenter.isFirstPage()) {
            adapter.addAll(playlists)
        } else {
            adapter.removeLastIndex()
            adapter.addMoreData(playlists)
        }

        dataLoaded = true
        handlePagination(pagination)
    }

    private fun handlePagination(data: PaginationData?) {
        // With null pagination, neither a placeholder nor a last-page mark is set.
        if (data != null) {
            if (data.currentPage < data.totalPages) {
                // 404 marks the load-more placeholder item
                val paginationLoading = PlaylistData().apply {
                    viewType = 404
                }
                adapter.addLoading(paginationLoading)
                // Page 1 chains to page 2 after 500 ms, with dataLoaded cleared so a scroll cannot
                // start a second request meanwhile. Later pages wait for the scroll listener: page
                // 1 of 5 loads page 2 at once, but page 2 of 5 waits for a scroll.
                if (data.currentPage == 1) {
                    dataLoaded = false
                    handler.postDelayed({ loadNextPage() }, 500)
                }
            } else {
                // When currentPage reaches totalPages, the presenter is told this is the last
                // page, and the scroll listener reads that state through isLastPage2.
                presenter.submitLastPage()
            }
        }
    }

    /**
     * The shimmer reflects loading only on the first page, while the failure text is faded out on
     * every loading change, whether true or false.
     */
    override fun showLoading(isLoading: Boolean) {
        if (presenter.isFirstPage())
            requireView().findViewById<ShimmerFrameLayout>(ViewIds.shimmerPlaylist)
                .setFaded(isLoading)
        requireView().findViewById<TranslationTextView>(ViewIds.tvFailedPlaylist).fadeOut()
    }

    override fun showError(errorMessage: String?) {
        requireView().findViewById<TranslationTextView>(ViewIds.tvFailedPlaylist).text =
            ContentHelper.getTranslation("error_something_tap_to_retry")
        // On the first page the error text appears and becomes a tap-to-retry target. On later
        // pages the load-more placeholder is removed and paging stops by marking the last page, so
        // the text set above stays hidden.
        if (presenter.isFirstPage()) {
            requireView().findViewById<TranslationTextView>(ViewIds.tvFailedPlaylist).fadeIn()
            requireView().findViewById<TranslationTextView>(ViewIds.tvFailedPlaylist).isClickable =
                true
        } else {
            adapter.removeLastIndex()
            presenter.submitLastPage()
        }
    }

    override fun showEmpty() {
        requireView().findViewById<RecyclerView>(ViewIds.rvPlaylist).visibility = View.GONE
        requireView().findViewById<TranslationTextView>(ViewIds.tvFailedPlaylist).text =
            ContentHelper.getTranslation("video_section_playlist_empty_message")
        requireView().findViewById<TranslationTextView>(ViewIds.tvFailedPlaylist).fadeIn()
        // Not clickable, so tapping the empty message does not retry.
        requireView().findViewById<TranslationTextView>(ViewIds.tvFailedPlaylist).isClickable = false
    }

    override fun onDestroyView() {
        // Delayed page loads still queued are dropped before the presenter is detached, so none of
        // them runs after the view is gone.
        handler.removeCallbacksAndMessages(null)
        presenter.doDetachView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.doDetachView()
        super.onDestroy()
    }

    private fun requestCurrentPage() {
        // Nothing on this path changes the page, so a retry tap requests the same page again.
        presenter.loadPlaylistPage(presenter.getPage())
    }

    private fun initComponentClick() {
        requireView().findViewById<TranslationTextView>(ViewIds.tvFailedPlaylist)
            .setOnClickListener {
                onRetryClick(it)
            }
    }

    private fun onRetryClick(it: View) {
        requestCurrentPage()
    }

    /**
     * Full-width items return 2, which must match the span count passed to
     * createVerticalGridLayoutManager in initAdapter.
     */
    class PlaylistSpanSizeLookup(private val adapter: PlaylistAdapter) :
        GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // regular items (view type 100) take one column, anything else the full row
            return when (adapter.getItemViewType(position)) {
                100 -> 1
                else -> return 2
            }
        }
    }

    /**
     * Declared inner so it can use the fragment's presenter, handler, dataLoaded flag and
     * requestCurrentPage; isLastPage2 passes the presenter's last-page state to
     * EndlessScrollListener.
     */
    inner class PlaylistScrollListener(
        recyclerView: RecyclerView,
    ) : EndlessScrollListener(recyclerView) {

        private fun loadNextPage() {
            presenter.nextPage()
            requestCurrentPage()
        }

        override fun isLastPage2(): Boolean {
            return presenter.isLastPage()
        }

        /**
         * skip and limit are ignored because the page number comes from the presenter. Clearing
         * dataLoaded before posting means repeated scroll events during the 500 ms delay do not
         * queue extra loads.
         */
        override fun onLoadMore(skip: Long?, limit: Long?) {
            if (dataLoaded) {
                // only load when dataLoaded value is true
                dataLoaded = false
                handler.postDelayed({ loadNextPage() }, 500)
            }
        }
    }

}
