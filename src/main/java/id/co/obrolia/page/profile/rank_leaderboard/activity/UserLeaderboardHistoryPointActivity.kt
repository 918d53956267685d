/*
 * Shows a user's point history as a paged list under a header with the user's name and picture.
 * onCreate reads the intent extras, creates the presenter, fills the header, attaches the adapter
 * and scroll listener, then requests the first page. Each page returns through
 * showHistoryPointDetail, which appends rows and either adds a loading row or tells the presenter
 * the last page is reached. It then sets canLoadNextPage, so the scroll listener may ask for the
 * next page after a one-second delay. When the extras lack a name or picture, showHistoryPoint
 * fills the header later.
 */
package id.co.obrolia.page.profile.rank_leaderboard.activity

import android.os.Bundle
import android.os.Handler
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import de.hdodenhof.circleimageview.CircleImageView
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.data.remote.request.my_badges.MyBadgesHistoryPointRequest
import id.co.obrolia.data.remote.response.BaseMetaResponse
import id.co.obrolia.data.remote.response.profile.ProfileResponse
import id.co.obrolia.data.remote.response.rank_leaderboard.UserLeaderboardHistoryPointDetailResponse
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.page.profile.rank_leaderboard.model.UserLeaderboardHistoryPointModel
import leaderboard.UserPointHistoryAdapter
import leaderboard2.HistoryPointPresenter
import leaderboard2.HistoryPointView
import org.apache.commons.lang3.StringUtils

class UserLeaderboardHistoryPointActivity : BaseActivity(), HistoryPointView {

    private var userImage: String? = null
    private var userName: String? = null
    /**
     * Read from the "user_id" extra, which must be present: readIntentExtras asserts it non-null,
     * and every history request sends it.
     */
    private lateinit var userId: String
    private var filterProvince: String? = null
    private var filterGame: String? = null
    private var filterRegion: String? = null

    private lateinit var presenter: HistoryPointPresenter

    /**
     * Starts false so no next page is asked for before the first page arrives. It is cleared when
     * a next-page load is scheduled and set again only when a page response is shown, so at most
     * one next-page load waits at a time.
     */
    private var canLoadNextPage: Boolean = false

    private lateinit var adapter: UserPointHistoryAdapter
    /**
     * Carries the delayed next-page load so that onDestroy can cancel it.
     */
    private val loadMoreHandler = Handler()


    companion object {
    }

    private fun initView() {
        // The extras are used only when both name and picture are non-null and non-empty. If
        // either is missing, the profile is requested and showHistoryPoint fills the header.
        if (StringUtils.isNotEmpty(userName) && StringUtils.isNotEmpty(userImage)) {
            val userTitleView = findViewById<TextView>(ViewIds.userTitle)
            val userImageView = findViewById<CircleImageView>(ViewIds.userImage)
            userTitleView.setText(getString(R.string.leaderboard_label_user_rank_detail_point_history, userName))
            ImageLoader.loadUrl(this, userImage, userImageView)
        } else {
            requestProfile()
        }
    }

    override fun getContentViewResource(): Int {
        return R.layout.activity_leaderboard_user_point_info
    }

    private fun initComponentClick() {
        val closeButton = findViewById<ImageButton>(ViewIds.closeButton)

        closeButton.setOnClickListener {
            finish()
        }
    }

    private fun initScrollListener() {
        val recyclerView = findViewById<RecyclerView>(ViewIds.recyclerView)

        var listener: EndlessScrollListener =
                object : EndlessScrollListener(recyclerView) {
                    // Reports the presenter's last-page state, which updatePagination sets through
                    // submitLastPage once the current page is no longer below the total.
                    override fun isLastPage2(): Boolean {
                        return presenter.isLastPage()
                    }

                    private fun loadNextPage(activity: UserLeaderboardHistoryPointActivity) {
                        // The request built by loadHistory carries no page number, so nextPage
                        // must run before it.
                        activity.presenter.nextPage()
                        activity.loadHistory()
                    }

                    override fun onLoadMore(page: Long, totalItemsCount: Long) {
                        when (canLoadNextPage) {
                            true -> {
                                // Cleared before posting, so scroll events during the wait, and
                                // until the response is shown, schedule nothing more.
                                canLoadNextPage = false
                                val activity = this@UserLeaderboardHistoryPointActivity

                                // Waits 1000 ms before loading. The callback is posted on
                                // loadMoreHandler so onDestroy can remove it.
                                loadMoreHandler.postDelayed({
                                    loadNextPage(activity);
                                }, 1000)
                            }
                            false -> {

                            }
                        }
                    }

                }
        findViewById<RecyclerView>(ViewIds.recyclerView).addOnScrollListener(listener);
    }

    private fun loadHistory() {
        // Null filters are sent as they are, and no page is set here.
        var request: MyBadgesHistoryPointRequest = MyBadgesHistoryPointRequest()
        request.id = userId
        request.province = filterProvince
        request.region = filterRegion
        request.games = filterGame
        presenter.loadMyBadgesHistoryPoint(request)
    }

    private fun initPresenter() {
        presenter = HistoryPointPresenter(this)
    }

    private fun initAdapter() {
        adapter = UserPointHistoryAdapter(this)
        findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
        val layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(this, false)
        findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = layoutManager
    }

    private fun readIntentExtras() {
        userName = intent.getStringExtra("user_name")
        userId = intent.getStringExtra("user_id")!!
        userImage = intent.getStringExtra("user_profile_image")
        filterGame = intent.getStringExtra("filter_game")
        filterRegion = intent.getStringExtra("filter_region")
        filterProvince = intent.getStringExtra("filter_province")
    }

    private fun requestProfile() {
        presenter.loadUserHistoryPoint()
    }

    /**
     * With currentPage 2 and totalPages 5, a loading row is added for the next page. With 5 and 5,
     * the presenter is told this is the last page. A null pagination changes neither.
     */
    private fun updatePagination(pagination: BaseMetaResponse.Pagination?) {
        if (pagination != null) {
            if (pagination.currentPage < pagination.totalPages) {
                adapter.addLoading(UserLeaderboardHistoryPointModel())
            } else {
                presenter.submitLastPage()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are read first because userId and the filters feed loadHistory. The presenter is
        // created before initView, which may call requestProfile, and the adapter exists before
        // loadHistory runs.
        readIntentExtras()
        initComponentClick()
        initPresenter()
        initView()
        initAdapter()
        initScrollListener()
        loadHistory()
    }

    override fun onDestroy() {
        // Pending delayed loads are removed before super, so a scheduled next-page load cannot run
        // after destruction. The presenter's disposables are cleared with it.
        loadMoreHandler.removeCallbacksAndMessages(null)
        presenter.clearDisposables()
        super.onDestroy()
    }

    override fun showHistoryPointDetail(pointDetailResponse: UserLeaderboardHistoryPointDetailResponse) {
        // On the first page, rows are added only when data is present, and pagination is checked
        // either way. On later pages, the loading row from updatePagination is removed before the
        // new rows are appended.
        when {
            presenter.isFirstPage() && pointDetailResponse?.data != null -> {
                adapter.addAll(UserLeaderboardHistoryPointModel().toHistoryPointModels(pointDetailResponse.data!!))
                updatePagination(pointDetailResponse.meta?.pagination)
            }
            presenter.isFirstPage() -> updatePagination(pointDetailResponse.meta?.pagination)
            else -> {
                adapter.removeLoadMore()
                adapter.addAll(UserLeaderboardHistoryPointModel().toHistoryPointModels(pointDetailResponse?.data!!))
                updatePagination(pointDetailResponse?.meta?.pagination)
            }
        }

        // Set in every branch, so after any page response the scroll listener may schedule one
        // more load.
        canLoadNextPage = true
    }

    override fun showHistoryPoint(profileResponse: ProfileResponse) {
        // Fills the header from the fetched profile when the extras lacked a name or picture.
        findViewById<TextView>(ViewIds.userTitle).setText(getString(R.string.leaderboard_label_user_rank_detail_point_history, profileResponse?.userName))
        ImageLoader.loadUrl(this, profileResponse?.profilePicture, findViewById<CircleImageView>(ViewIds.userImage))
    }


}
