/*
 * Lets the user pick a leaderboard region. It lists regions from a presenter, filters them by the
 * text in a search field, and loads more pages as the list scrolls. The presenter answers through
 * showRegions for the plain list and showSearchedRegions for search results. Both append rows, add
 * a loading row while pages remain, re-arm canLoadMore and toggle the empty layout. Typing is
 * debounced through a shared main-looper handler, and a chosen region comes back as an event that
 * is returned to the caller.
 */
package id.co.obrolia.page.profile.rank_leaderboard.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import event2.ChooseItemRegionFilterEvent
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.data.remote.response.BaseMetaResponse
import id.co.obrolia.data.remote.response.rank_leaderboard.RegionLeaderboardFilterResponse
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.page.MainV3Activity
import id.co.obrolia.page.profile.rank_leaderboard.model.RegionLeaderboardFilterModel
import kotlinx.android.synthetic.main.activity_leaderboard_search_region.*
import leaderboard.RegionFilterAdapter
import leaderboard2.LeaderboardRegionPresenter
import leaderboard2.RegionLeaderboardView
import org.greenrobot.eventbus.Subscribe

class RegionLeaderboardFilterActivity : BaseActivity(), RegionLeaderboardView {
    private lateinit var adapter: RegionFilterAdapter
    private lateinit var presenter: LeaderboardRegionPresenter
    /**
     * Gates page loading: false until a response arrives, set false when a next-page load is
     * scheduled, and set true again after each response, so scrolling cannot queue duplicate
     * loads.
     */
    private var canLoadMore = false
    /**
     * Shared by the search debounce and the delayed page loads, so one cleanup in onDestroy
     * cancels both.
     */
    private val searchHandler = Handler(Looper.getMainLooper())

    companion object {}

    override fun getContentViewResource(): Int {
        return R.layout.activity_leaderboard_search_region
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEventBusEnabled(true)
        changeTitleActionBar(ContentHelper.getTranslation("leaderboard_title"))
        initView()
    }

    override fun onDestroy() {
        // A null token removes every pending post, so no delayed search or page load runs after
        // destroy.
        searchHandler.removeCallbacksAndMessages(null)
        presenter.clearDisposables()
        super.onDestroy()
    }

    private fun initView() {
        initComponentClick()
        // The presenter and adapter must exist before loadRegions and the listeners that use them
        // run.
        createPresenter()
        initAdapter()
        initScrollListener()
        loadRegions()
        fieldSearch.addTextChangedListener(object : TextWatcher {
            private var pendingRunnable: Runnable? = null
            val handler: Handler = searchHandler
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Every edit empties the list at once, so stale rows never sit beside the new
                // text.
                adapter.clear()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Cancels the earlier post, so only the last edit within 500 ms runs. For example,
                // typing "abc" quickly posts three runnables, the first two are dropped, and one
                // search for "abc" runs 500 ms after the last key.
                if (pendingRunnable != null) {
                    handler.removeCallbacks(pendingRunnable)
                }
                if (s.length > 0) {
                    // Resets paging before the delayed call, so its response is treated as the
                    // first page.
                    resetPaging()
                    pendingRunnable = Runnable {
                        // Clears again right before searching, dropping any rows added since the
                        // edit.
                        adapter.clear()
                        searchRegions(s.toString())
                    }
                    handler.postDelayed(pendingRunnable, 500)
                } else {
                    resetPaging()
                    // An emptied field returns to the unfiltered list after the same 500 ms delay.
                    pendingRunnable = Runnable { loadRegions() }
                    handler.postDelayed(pendingRunnable, 500)
                }
            }
        })
    }

    override fun showRegions(response: RegionLeaderboardFilterResponse) {
        // On the first page the rows are appended with headers; on later pages the loading row is
        // removed first and then plain rows are appended.
        val paging = presenter.isFirstPage()
        val regions = response?.data
        val pagination = response?.meta?.pagination

        if (paging && response?.data != null) {
            // Headers come only from the first page; later pages use toRegionModels.
            adapter.addAll(RegionLeaderboardFilterModel()
                        .toRegionModelsWithHeaders(regions!!))

            showLoadingIfMore(pagination)
        } else {
            adapter.removeLoadMore()
            if (regions != null) adapter.addAll(RegionLeaderboardFilterModel().toRegionModels(regions))
            showLoadingIfMore(pagination)
        }
        canLoadMore = true
        updateEmptyState()
    }

    private fun initComponentClick() {
        buttonCancel.setOnClickListener(View.OnClickListener { view: View -> closeOnCancel(view) })
        btnBrowseTournament.setOnClickListener { view: View -> openEsportScreen(view) }
    }

    private fun openEsportScreen(view: View) {
        val i = Intent(this, MainV3Activity::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        i.putExtra("id.co.obrolia.extra_open_esport", true)
        startActivity(i)
    }

    private fun initScrollListener() {
        listRegion.addOnScrollListener(RegionScrollListener(this, listRegion))
    }

    private fun initAdapter() {
        adapter = RegionFilterAdapter(this)
        listRegion.adapter = adapter
        listRegion.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(this, false)
    }

    private fun closeOnCancel(view: View?) {
        finish()
    }

    private fun createPresenter() {
        presenter = LeaderboardRegionPresenter(this)
    }

    /**
     * Only refreshes the empty layout and leaves the adapter's rows as they are.
     */
    override fun showNoRegions() {
        updateEmptyState()
    }

    private fun loadRegions() {
        presenter.loadRegionLeaderboard()
    }

    private fun searchRegions(s: String) {
        presenter.searchRegionLeaderboard(s)
    }

    private fun resetPaging() {
        presenter.resetPage()
    }

    @Subscribe
    fun onRegionClick(event: ChooseItemRegionFilterEvent) {
        val intent = Intent()
        intent.putExtra("id.co.obrolia.region", event.region)
        // The caller gets result code 501 and reads the region from "id.co.obrolia.region".
        setResult(501, intent)
        finish()
    }

    override fun showSearchedRegions(response: RegionLeaderboardFilterResponse) {
        val paging = presenter.isFirstPage()
        val regions = response?.data
        val pagination = response?.meta?.pagination
        // Unlike showRegions, search results never get headers, even on the first page.
        if (paging && response?.data != null) {
            adapter.addAll(RegionLeaderboardFilterModel().toRegionModels(regions!!))
            showLoadingIfMore(pagination)
        } else {
            adapter.removeLoadMore()
            if (regions != null) adapter.addAll(RegionLeaderboardFilterModel().toRegionModels(regions))
            showLoadingIfMore(pagination)
        }
        updateEmptyState()
        canLoadMore = true
    }

    /**
     * A nested class can read the activity's private canLoadMore, searchHandler and presenter
     * fields.
     */
    private class RegionScrollListener(activity: RegionLeaderboardFilterActivity, viewGroup: View) : EndlessScrollListener(viewGroup as RecyclerView) {
        private val activity: RegionLeaderboardFilterActivity = activity
        override fun onLoadMore(totalItemsCount: Long, lastVisibleItem: Long) {
            loadMoreIfNeeded(totalItemsCount, lastVisibleItem)
        }

        fun loadMoreIfNeeded(totalItemsCount: Long, lastVisibleItem: Long) {
            if (activity.canLoadMore) {
                activity.canLoadMore = false
                val handler = activity.searchHandler
                // After 1000 ms the presenter moves to the next page, and the page always loads
                // through searchRegions with the field's current text, even when that text is
                // empty.
                handler.postDelayed({
                    activity.presenter.nextPage()
                    activity.searchRegions(activity.fieldSearch.text.toString())
                }, 1000)
            }
        }

        /**
         * Reports the presenter's last-page state to the endless-scroll base class.
         */
        override fun isLastPage2(): Boolean {
            return activity.presenter.isLastPage()
        }

    }

    private fun showLoadingIfMore(pagination: BaseMetaResponse.Pagination?) {
        // With currentPage 2 and totalPages 3 a loading row is added; with 3 of 3, or with no
        // pagination, nothing is added.
        if (pagination != null && pagination.currentPage < pagination.totalPages) {
            // loading placeholder item at the end of the list
            adapter.addLoading(RegionLeaderboardFilterModel(404))
        }
    }

    private fun updateEmptyState() {
        // itemCount includes the loading row, so a list holding only that row still hides the
        // empty layout.
        if (adapter.itemCount == 0)
        {
            emptyLayout.visibility = View.VISIBLE
        } else {
            emptyLayout.visibility = View.GONE
        }
    }
}
