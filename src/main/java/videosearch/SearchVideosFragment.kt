/*
 * Shows video search results for a keyword in a paged list. onViewCreated reads the keyword,
 * attaches a presenter, sets up the adapter and scroll listener, then requests page 1, and the
 * presenter answers through the SearchVideoView methods. The scroll listener requests each later
 * page, guarded by dataLoaded and endOfList so that only one load starts at a time and none starts
 * after the last page. Item taps arrive as VideoItem events from the adapter and open the detail
 * screen through an activity-result launcher.
 */
package videosearch

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import app.search2.VideoItem
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.page.video_v3.detail.VideoDetailActivity
import org.greenrobot.eventbus.Subscribe
import id.co.obrolia.R.id as ViewIds

class SearchVideosFragment : BaseFragment(), SearchVideoView {

    private lateinit var presenter: SearchVideoPresenter
    private val pageSize = 10
    private var page = 1
    private var dataLoaded = false
    private var adapter: NewsUpdateAdapter? = null
    private var endOfList: Boolean = false
    private var keyword: String? = ""
    /**
     * Registered as a field so it exists before the fragment is created, which AndroidX requires
     * of registerForActivityResult.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleResult(it)
        }


    override fun getContentViewResource(): Int {
        return R.layout.fragment_search_videos_v3
    }

    private fun handleResult(activityResult: ActivityResult) {
        when (activityResult.resultCode) {
            // When the detail screen closes with result code 301 and a slug extra, that slug opens
            // in a new detail screen. Other result codes are ignored.
            301 -> {
                val data = activityResult.data
                val slug = data?.getStringExtra("slug")
                openDetail(slug)
            }
        }
    }

    private fun fetchVideos(keyword: String?) {
        presenter.searchVideos(
            keyword,
            page,
            pageSize
        )
    }

    override fun showVideos(
        videos: List<NewsUpdateData>?,
        pagination: PaginationData?
    ) {
        // Page 1 fills the adapter with addAll, while later pages first drop the trailing
        // placeholder row added by addLoadingItem and then append.
        if (page == 1) {
            requireView().findViewById<RecyclerView>(ViewIds.listSearchVideos).fadeIn()
            adapter?.addAll(videos)

        } else {
            adapter?.removeLastIndex()
            adapter?.addMoreData(videos)
        }
        addLoadingItem(pagination, videos?.size ?: 0)
        // Reopens the gate that onLoadMore closed, allowing the next page to be requested.
        dataLoaded = true

    }

    override fun showLoading(loading: Boolean) {
        if (loading) {
            // Only the first page swaps the list for the shimmer, while later pages rely on the
            // placeholder row at the bottom of the list.
            if (page == 1) {
                requireView().findViewById<RecyclerView>(ViewIds.listSearchVideos).fadeOut()
                requireView().findViewById<ShimmerFrameLayout>(ViewIds.shimmerSearchVideos)
                    .fadeIn()
                requireView().findViewById<View>(ViewIds.layoutSearchVideosNotFound).fadeOut()
            }
        } else {
            if (page == 1) {
                requireView().findViewById<ShimmerFrameLayout>(ViewIds.shimmerSearchVideos)
                    .fadeOut()
            }
        }
    }

    private fun addLoadingItem(
        pagination: PaginationData?,
        receivedItemSize: Int
    ) {
        pagination?.let {
            // A placeholder is added only if more pages exist and this page came back full. For
            // example, page 2 of 5 with 10 items adds it, while page 2 of 5 with 7 items, or page
            // 5 of 5, marks the end of the list. A missing pagination also ends the list.
            if (pagination.currentPage < pagination.totalPages && receivedItemSize >= pageSize) {
                val adapter = adapter ?: return
                // placeholder row shown while the next page loads
                val loading = NewsUpdateData().apply {
                    this.viewType = 404
                }
                adapter.addLoading(loading)
            } else {
                endOfList = true
            }
        } ?: run { endOfList = true }
    }

    override fun showError(message: String?) {
        if (page == 1) {
            requireView().findViewById<View>(ViewIds.layoutSearchVideosNotFound).fadeIn()
        }
        // On errors and empty results dataLoaded stays false and endOfList is set, so no further
        // page is requested until a refresh.
        endOfList = true
    }

    override fun showEmpty() {
        if (page == 1) {
            requireView().findViewById<View>(ViewIds.layoutSearchVideosNotFound).fadeIn()
        }
        endOfList = true
    }

    private fun openDetail(slug: String?) {
        val i = Intent(requireContext(), VideoDetailActivity::class.java)
        i.putExtra("id.co.obrolia.extra_slug", slug)
        launcher.launch(i)

    }

    companion object SearchVideosFactory {
        fun newInstance(keyword: String?): SearchVideosFragment {
            val fragment = SearchVideosFragment()
            fragment.arguments = bundleOf(
                "id.co.obrolia.extra_search_keyword" to keyword
            )
            return fragment
        }
    }

    override fun onDestroyView() {
        // Turns the event bus off and detaches the presenter before the base teardown, pairing
        // with the setup in onViewCreated.
        setEventBusEnabled(false)
        presenter.doDetachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEventBusEnabled(true)
        initSwipeRefreshLayout()
        // Arguments, presenter and adapter must all be ready before the first fetch, because it
        // needs the keyword, calls the presenter and fills the adapter.
        initArgs()
        initPresenter()
        initView()
        fetchVideos(keyword)

    }

    private fun initArgs() {
        arguments?.let {

            keyword = it.getString("id.co.obrolia.extra_search_keyword")
        }
    }

    private fun initPresenter() {
        presenter = SearchVideoPresenter()
        presenter.doAttachView(this)
    }

    private fun initView() {
        setupAdapter()
        setupScrollListener()
    }

    override fun onRefresh() {
        super.onRefresh()
        resetSearch()
    }

    private fun resetSearch() {
        // Resets paging state and empties the adapter before asking for page 1 again, so
        // showVideos takes its first-page path.
        page = 1
        endOfList = false
        dataLoaded = false
        adapter?.clear()
        fetchVideos(keyword)
    }

    private fun setupScrollListener() {
        val listener = SearchVideosScrollListener(requireView().findViewById(ViewIds.listSearchVideos))
        requireView().findViewById<RecyclerView>(ViewIds.listSearchVideos).addOnScrollListener(listener)
    }

    private fun setupAdapter() {
        adapter = NewsUpdateAdapter().also {
            it.context = context
            val layoutManger =
                RecyclerViewHelper.createVerticalLinearLayoutManager(
                    context = it.context,
                    reverseLayout = false
                )
            val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.listSearchVideos)
            recyclerView.layoutManager = layoutManger
            recyclerView.adapter = it

        }
    }

    @Subscribe
    fun onClickVideo(event: VideoItem) {
        openDetail(event.video.slug)

    }

    inner class SearchVideosScrollListener(view: RecyclerView) :
        id.co.obrolia.helper.view.EndlessScrollListener(view) {
        override fun isLastPage2(): Boolean {
            return endOfList
        }

        override fun onLoadMore(
            totalItemsCount: Long?,
            lastVisibleItemPosition: Long?
        ) {
            // dataLoaded is cleared at once, so repeated scroll callbacks during the 500 ms delay
            // and the request cannot start a second load. showVideos sets it again.
            if (!isLastPage2() && dataLoaded) {
                dataLoaded = false
                Handler().postDelayed({ requestNextPage() }, 500)
            }
        }

        private fun requestNextPage() {
            // The page number goes up before the fetch, so the fetch asks for the next page and
            // showVideos appends rather than replaces.
            page += 1
            fetchVideos(keyword)
        }
    }

}
