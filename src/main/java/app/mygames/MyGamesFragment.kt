/*
 * Fragment that lists the user's games in a paged RecyclerView, driven by MyGamesPresenter through
 * MyGamesView. Page 1 loads when the view is created, again on refresh, and whenever a
 * GameInfoHolder event arrives. Later pages load when the endless scroll listener fires. The page,
 * lastPage and requestInProgress fields are updated by the view callbacks and checked by the
 * scroll listener before it loads another page.
 */
package app.mygames

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.mygame.MyGameAdapter
import id.co.obrolia.R.id as ViewIds
import com.facebook.shimmer.ShimmerFrameLayout
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.game_info.GameInfoData
import presenter.GameEventListener
import presenter.GameInfoHolder
import org.greenrobot.eventbus.Subscribe

class MyGamesFragment : BaseFragment(), MyGamesView {
    private var adapter: MyGameAdapter? = null
    private var presenter: MyGamesPresenter? = null
    private var listener: GameEventListener? = null
    /**
     * Set true once a page is shown or an empty or error result arrives, and false when loading
     * starts; onLoadMore loads only while it is true.
     */
    private var requestInProgress = false
    private var lastPage = false
    private var page = 1

    /**
     * When currentPage >= totalPages (for example 3 of 3), loading stops; otherwise a footer item
     * with viewType 404 is appended. A null pagination also counts as the last page.
     */
    private fun handlePagination(pagination: PaginationData?) {
        if (pagination != null) {
            if (pagination.currentPage >= pagination.totalPages) {
                lastPage = true
            } else {
                // placeholder item shown as the loading footer
                adapter?.addLoading(GameInfoData().apply { viewType = 404 })
            }
        } else {
            lastPage = true
        }
    }

    /**
     * Builds a new adapter and layout manager on each call, so onRefresh drops every row that was
     * loaded before.
     */
    private fun setupAdapter() {
        val gameAdapter = MyGameAdapter()
        val gameList = requireView().findViewById<RecyclerView>(ViewIds.list_my_games)
        gameList.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(requireContext(),
                false)
        gameList.adapter = gameAdapter
        adapter = gameAdapter
    }

    /**
     * Only initView calls this; onRefresh does not, so the list keeps a single scroll listener.
     */
    private fun setupScrollListener() {
        val gameList = requireView().findViewById<RecyclerView>(ViewIds.list_my_games)
        gameList.addOnScrollListener(PaginationScrollListener(gameList))
    }

    /**
     * Must run before loadGames in onRefresh so that page 1 is requested and the paging flags
     * start fresh.
     */
    private fun resetPaging() {
        page = 1
        lastPage = false
        requestInProgress = false
    }

    private fun initPresenter() {
        val initiatedPresenter = MyGamesPresenter()
        initiatedPresenter.doAttachView(this)
        presenter = initiatedPresenter
    }

    private fun initView() {
        view?.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_my_games)?.fadeIn()
        initSwipeRefreshLayout()
        setupAdapter()
        setupScrollListener()
    }

    /**
     * The shimmer is used only on page 1; later pages rely on the footer item. Either way,
     * requestInProgress is cleared.
     */
    override fun showLoading(isLoading: Boolean) {
        if (page == 1) {
            if (isLoading) {
                view?.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_my_games)?.fadeIn()
                view?.findViewById<Group>(ViewIds.viewMyGamesEmpty)?.fadeOut()
                view?.findViewById<TranslationTextView>(ViewIds.textMyGamesErrorMessage)?.fadeOut()
            } else {
                view?.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_my_games)?.fadeOut()
            }
        }
        requestInProgress = false
    }

    override fun showEmpty() {
        if (page == 1) {
            view?.findViewById<Group>(ViewIds.viewMyGamesEmpty)?.fadeIn()
        }
        requestInProgress = true
        // Setting lastPage stops further scroll loads after an empty result.
        lastPage = true
    }

    override fun showError(message: String?) {
        if (page == 1) {
            // On the first page an error shows the empty view; on later pages the loading footer
            // is removed and the list stays as loaded.
            showEmpty()
        } else {
            // Removes the loading footer that handlePagination appended for this page.
            adapter?.removeLastIndex()
        }
        requestInProgress = true
        lastPage = true
    }

    override fun onDestroy() {
        // The EventBus is unsubscribed and the presenter detached before the base class tears
        // down.
        setEventBusEnabled(false)
        presenter?.doDetachView()
        super.onDestroy()
    }

    override fun onRefresh() {
        view?.findViewById<ShimmerFrameLayout>(ViewIds.shimmer_my_games)?.fadeIn()
        view?.findViewById<Group>(ViewIds.viewMyGamesEmpty)?.fadeOut()
        view?.findViewById<TranslationTextView>(ViewIds.textMyGamesErrorMessage)?.fadeOut()
        hideSwipeRefreshLayout()
        resetPaging()
        // The adapter is replaced before the reload, so page 1 fills an empty list.
        setupAdapter()
        presenter?.loadGames(page)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment subscribes before the first load so that GameInfoHolder events are received
        // from the start.
        setEventBusEnabled(true)
        initPresenter()
        initView()
        presenter?.loadGames(page)
    }

    override fun showGames(list: List<GameInfoData>, pagination: PaginationData?) {
        if (page == 1) {
            view?.findViewById<RecyclerView>(ViewIds.list_my_games)?.fadeIn()
            adapter?.addAll(list)
        } else {
            // On later pages, the footer is removed before rows are appended. For example, on page
            // 2 of 3 the footer goes, the rows are added, and handlePagination appends a new
            // footer.
            adapter?.removeLastIndex()
            adapter?.addMoreData(list)
        }
        handlePagination(pagination)
        requestInProgress = true
    }

    override fun getContentViewResource(): Int {
        return R.layout.fragment_my_games
    }

    /**
     * Stores the listener and returns this, so the call can be chained after construction.
     */
    fun withListener(listener: GameEventListener?): MyGamesFragment {
        this.listener = listener
        return this
    }

    override fun onLoading(isLoading: Boolean) {
        // Only the start of loading clears requestInProgress; the end of loading is left to the
        // result callbacks.
        if (isLoading) {
            requestInProgress = false
        }
    }

    @Subscribe
    fun onRemovedGameInfo(event: GameInfoHolder) {
        onRefresh()
    }

    private inner class PaginationScrollListener(scrollView: View?) : EndlessScrollListener(scrollView as RecyclerView) {
        public override fun isLastPage2(): Boolean {
            // Defers to the presenter's isLastPage rather than the fragment's lastPage field, and
            // answers false when there is no presenter.
            return presenter?.isLastPage() ?: false
        }

        public override fun onLoadMore(currentPage: Long, totalItemCount: Long) {
            // The load runs after a 1000 ms delay, and page is incremented only when that delayed
            // call runs.
            if (requestInProgress && !lastPage) {
                Handler().postDelayed({ loadNextPage() }, 1000)
            }
        }

        private fun loadNextPage() {
            page += 1
            presenter?.loadGames(page)
        }
    }
}
