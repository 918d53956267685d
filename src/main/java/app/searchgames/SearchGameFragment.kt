/*
 * Shows paged game search results for a keyword read from the fragment arguments. The presenter
 * runs each request and calls back through the SearchGameView methods, and the fragment then
 * switches between the shimmer, the not-found layout and the list. The pageLoaded flag gates the
 * endless scroll listener so that only one next-page request runs at a time, and after each page
 * handlePagination either appends a 404 placeholder or marks the last page. A tapped result
 * arrives over EventBus and opens MiviVelActivity with a GameData copied from it.
 */
package app.searchgames

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import app.search2.GameItem
import com.facebook.shimmer.ShimmerFrameLayout
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.search_global.SearchGameData
import id.co.obrolia.page.game_feed_v3.MiviVelActivity
import org.greenrobot.eventbus.Subscribe

class SearchGameFragment : BaseFragment(), SearchGameView {

    private var adapter: SearchGameAdapter? = null

    private var keyword: String? = ""

    private var scrollListener: EndlessScrollListener? = null

    private var pageLoaded = false

    private lateinit var presenter: SearchGamePresenter

    override fun onRefresh() {
        super.onRefresh()
        refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event bus is registered here so that GameItem taps reach onClickGame, and it is
        // unregistered again in onDestroyView.
        setEventBusEnabled(true)
        initSwipeRefreshLayout()
        // The arguments and the presenter must be set up before the first search, because search
        // reads both keyword and presenter.page.
        initArgs()
        initPresenter()
        initView()

        search(keyword)
    }

    override fun onDestroyView() {
        setEventBusEnabled(false)
        presenter.doDetachView()
        super.onDestroyView()
    }

    override fun getContentViewResource(): Int {
        return R.layout.fragment_v3_search_games
    }

    private fun initArgs() {
        arguments?.let {
            keyword = it.getString("id.co.obrolia.extra_search_keyword")
        }
    }

    private fun initPresenter() {
        presenter = SearchGamePresenter()
        presenter.doAttachView(this)
    }

    private fun initView() {
        initAdapter()
        initScrollListener()
    }

    private fun initAdapter() {
        adapter = SearchGameAdapter()
        requireView().findViewById<RecyclerView>(ViewIds.rvSearchGames).apply {
            layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(this@SearchGameFragment.requireContext(), false)
            this.adapter = this@SearchGameFragment.adapter
        }
    }

    private fun initScrollListener() {
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.rvSearchGames)
        // The listener is created only once and then reused on each later initView call.
        if (scrollListener == null) scrollListener = SearchGameScrollListener(recyclerView)
        recyclerView.addOnScrollListener(scrollListener!!)
    }

    private fun refresh() {
        // Going back to the first page makes showSearchGames replace the list instead of appending
        // to it, and clearing pageLoaded blocks scroll loads until that page arrives.
        presenter.resetPage()
        pageLoaded = false
        // initView installs a new, empty adapter, so the refreshed results start from an empty
        // list.
        initView()
        search(keyword)
    }

    inner class SearchGameScrollListener(recyclerView: View) : EndlessScrollListener(recyclerView as RecyclerView) {
        override fun onLoadMore(page: Long?, totalItemsCount: Long?) {
            // The flag is cleared at once so that further scroll callbacks during the 500 ms delay
            // do not queue extra loads; showSearchGames sets it again.
            if (pageLoaded) {
                pageLoaded = false
                Handler().apply {
                    this.postDelayed({
                        loadNextPage()
                    }, 500)
                }
            }
        }

        /**
         * The listener uses this to stop asking for more pages once the presenter has recorded the
         * last one.
         */
        override fun isLastPage2(): Boolean {
            return presenter.isLastPage
        }

        private fun loadNextPage() {
            presenter.nextPage()
            search(keyword)
        }
    }

    private fun handlePagination(pagination: PaginationData?) {
        pagination?.let {
            // 404 is the load-more placeholder view type
            if (it.currentPage < it.totalPages) adapter?.addLoading(SearchGameData().apply { this.viewType = 404 })
            else presenter.submitLastPage()
        }
    }

    private fun search(keyword: String?) {
        presenter.searchGames(keyword, presenter.page)
    }

    override fun showSearchGames(data: List<SearchGameData>?, pagination: PaginationData?) {
        requireView().findViewById<ShimmerFrameLayout>(ViewIds.shimmerSearchGames).fadeOut()
        requireView().findViewById<View>(ViewIds.layoutSearchGamesNotFound).fadeOut()
        requireView().findViewById<RecyclerView>(ViewIds.rvSearchGames).fadeIn()
        // Later pages first remove the trailing 404 placeholder that handlePagination added, and
        // then append the new items.
        if (presenter.isFirstPage) adapter?.addAll(data)
        else {
            adapter?.removeLastIndex()
            adapter?.addMoreData(data)
        }

        handlePagination(pagination)
        // This re-arms onLoadMore for the next page.
        pageLoaded = true
    }

    override fun showNotFound() {
        requireView().findViewById<ShimmerFrameLayout>(ViewIds.shimmerSearchGames).fadeOut()
        requireView().findViewById<View>(ViewIds.layoutSearchGamesNotFound).fadeIn()
    }

    override fun showLoading(show: Boolean) {
        // The shimmer only covers the first page's load; show=false does nothing here, because the
        // show methods hide the shimmer themselves.
        if (show) if (presenter.isFirstPage) requireView().findViewById<ShimmerFrameLayout>(ViewIds.shimmerSearchGames).fadeIn()
    }

    override fun showFailure(message: String?) {
        // A failure shows the same not-found layout as an empty result.
        requireView().findViewById<ShimmerFrameLayout>(ViewIds.shimmerSearchGames).fadeOut()
        requireView().findViewById<View>(ViewIds.layoutSearchGamesNotFound).fadeIn()
    }

    @Subscribe
    fun onClickGame(event: GameItem) {
        // Five fields are copied from the search result into a new GameData, which is passed under
        // the extra key that MiviVelActivity is opened with.
        val intent = Intent(requireContext(), MiviVelActivity::class.java)
        val gameData = GameData()
        event.game.apply {
            gameData.gameId = this.id
            gameData.slug = this.slug
            gameData.name = this.name
            gameData.logo = this.logo
            gameData.banner = this.banner
        }

        intent.putExtra("id.co.obrolia.extra_game_data", gameData)
        startActivity(intent)
    }

    companion object SearchGameFragmentFactory {
        fun newInstance(keyword: String?) : SearchGameFragment {
            val fragment = SearchGameFragment()
            // The keyword is stored under the same key that initArgs reads back.
            fragment.arguments = bundleOf("id.co.obrolia.extra_search_keyword" to keyword)
            return fragment
        }
    }
}
