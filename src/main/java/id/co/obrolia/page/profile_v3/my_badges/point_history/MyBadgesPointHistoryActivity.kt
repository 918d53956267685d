/*
 * Shows a paged point history for the user whose id arrives in the intent, optionally filtered by
 * game, region and province extras. Page state lives in the presenter: requestHistory sends the
 * same filters each time, and the scroll listener advances the presenter's page before asking
 * again. Each page that is not the last ends with a loading placeholder row, which the next page's
 * showData removes before appending. canLoadMore lets only one load through at a time: it is
 * cleared when a scroll starts a load and set again once data or a later-page failure comes back.
 */
package id.co.obrolia.page.profile_v3.my_badges.point_history

import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout

import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.data.remote.request.my_badges.MyBadgesHistoryPointRequest
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.helper.view.setFaded
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.leaderboard_v3.UserLeaderboardHistoryPointData
import leaderboard.history.LeaderboardHistoryAdapter
import leaderboard.history.LeaderboardHistoryPresenter
import leaderboard.history.LeaderboardHistoryView
import id.co.obrolia.R.id as ViewIds

class MyBadgesPointHistoryActivity
    : BaseActivity(), LeaderboardHistoryView {

  private lateinit var adapter: LeaderboardHistoryAdapter
  private lateinit var presenter: LeaderboardHistoryPresenter

  private var filterGame: String? = null
  private var filterRegion: String? = null
  private var filterProvince: String? = null

  private lateinit var userId: String
  // Starts false, so scrolling before the first page arrives starts no load.
  private var canLoadMore: Boolean = false

  override fun getContentViewResource(): Int {
    return R.layout.activity_v3_my_badges_point_history
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setEventBusEnabled(true)
    showNavigationBackButton()
    changeTitleActionBar(R.string.my_badges_v3_tournament_history_point_title)
    initArgs()
    initPresenter()
    initAdapter()
    setupScrollListener()
    requestHistory()
  }

  override fun onDestroy() {
    setEventBusEnabled(false)
    presenter.doDetachView()
    super.onDestroy()
  }

  private fun initArgs() {
    // The user id is required, so a missing extra throws here; the filters may be null.
    userId = intent.getStringExtra("user_id")!!
    filterGame = intent.getStringExtra("filter_game")
    filterRegion = intent.getStringExtra("filter_region")
    filterProvince = intent.getStringExtra("filter_province")
  }

  private fun initPresenter() {
    val myPresenter = LeaderboardHistoryPresenter()
    myPresenter.doAttachView(this)
    presenter = myPresenter
  }

  private fun initAdapter() {
    val recyclerView = findViewById<RecyclerView>(ViewIds.rvPointHistory)
    val myAdapter = LeaderboardHistoryAdapter()
    recyclerView.apply {
      adapter = myAdapter
      layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(context, reverseLayout = false)
    }
    adapter = myAdapter
  }

  private fun requestHistory() {
    val request = MyBadgesHistoryPointRequest()
    request.id = this.userId
    request.region = filterRegion
    request.province = filterProvince
    request.games = filterGame
    presenter.loadHistory(request)
  }

  override fun showData(
      pointHistories: List<UserLeaderboardHistoryPointData>?,
      paginationData: PaginationData?) {
    findViewById<TranslationTextView>(ViewIds.tvEmptyState).fadeOut()
    // On later pages the last row is the loading placeholder added by handlePagination, so it is
    // removed before the new rows are appended.
    if (presenter.isFirstPage()) {
      adapter.addAll(pointHistories)
    } else {
      adapter.removeLastIndex()
      adapter.addMoreData(pointHistories)
    }
    handlePagination(paginationData)
    canLoadMore = true
  }

  override fun showEmpty() {
    findViewById<TranslationTextView>(ViewIds.tvEmptyState).fadeIn()
  }

  override fun showLoading(isLoading: Boolean) {
    // Only the first page uses the shimmer; later pages show progress through the placeholder row.
    if (presenter.isFirstPage()) {
      findViewById<ShimmerFrameLayout>(ViewIds.shimmerPointHistory).setFaded(isLoading)
    }
  }

  private fun handlePagination(paginationData: PaginationData?) {
    if (paginationData != null) {
      // For example, page 2 of 3 gets a placeholder row so the list can scroll further, while page
      // 3 of 3 is marked last, which isLastPage2 then reports. Null pagination data does neither.
      if (paginationData.currentPage < paginationData.totalPages) {
        adapter.addLoading(UserLeaderboardHistoryPointData().apply {
          viewType = 404
        })
      } else {
        presenter.submitLastPage()
      }
    }
  }

  override fun showFailure(message: String) {
    if (presenter.isFirstPage()) {
      findViewById<TranslationTextView>(ViewIds.tvEmptyState).fadeIn()
    } else {
      // The loading row stays and is dropped by showData once a later page arrives. The page
      // steps back, so the next scroll asks for the failed page again.
      presenter.setPage(presenter.getPage() - 1)
      canLoadMore = true
    }
  }

  override fun showClientFailure(message: String) {
    findViewById<TranslationTextView>(ViewIds.tvEmptyState).fadeIn()
  }

  // The view is cast to RecyclerView, so it must be one.
  inner class PaginationScrollListener(recyclerView: View) : EndlessScrollListener(recyclerView as RecyclerView) {
    /**
     * The listener's page and item count are ignored; the page to fetch comes from the presenter.
     */
    override fun onLoadMore(page: Long, totalItemsCount: Long) {
      handleScroll()
    }

    override fun isLastPage2(): Boolean {
      return presenter.isLastPage()
    }

    private fun handleScroll() {
      if (canLoadMore) {
        // Cleared before the one-second delay so further scroll callbacks in that window start no
        // second load. nextPage runs before requestHistory because the request carries no page of
        // its own.
        canLoadMore = false
        Handler().postDelayed({
          presenter.nextPage()
          requestHistory()
        }, 1000)
      }
    }
  }

  private fun setupScrollListener() {
    val scrollListener = PaginationScrollListener(findViewById<View>(ViewIds.rvPointHistory))
    findViewById<RecyclerView>(ViewIds.rvPointHistory).addOnScrollListener(scrollListener)
  }

  companion object
}
