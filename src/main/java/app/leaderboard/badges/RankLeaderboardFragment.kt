/*
 * Shows a paged leaderboard list, the signed-in user's badge progress and the user's own rank row,
 * with region and game filters. onViewCreated sets up the credential manager, arguments and
 * presenter before initView, because initView and the load-more runnable use all three. The
 * presenter reports back through the RankLeaderboardView callbacks: each list page in showRankPage
 * triggers, for a signed-in user, a request whose result in showRankLeaderboard fills the pinned
 * rank rows and attaches the sticky-row scroll listener. regionName, provinceName and gameId are
 * shared filter state sent with every request. A filter change clears the list, resets paging,
 * hides and unhooks the sticky rows, then reloads.
 */
package app.leaderboard.badges

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import event2.ChooseItemGameFilterEvent
import event2.GameBrowseEvent
import event2.RankLeaderboardEvent
import event2.TournamentBrowseEvent
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.data.remote.response.BaseMetaResponse
import id.co.obrolia.data.remote.response.rank_leaderboard.MyRankLeaderboardResponse
import id.co.obrolia.data.remote.response.rank_leaderboard.RankLeaderboardResponse
import id.co.obrolia.data.remote.response.rank_leaderboard.RegionLeaderboardFilterResponse
import id.co.obrolia.helper.view.CredentialManager
import id.co.obrolia.helper.view.EndlessScrollListener
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.page.profile.rank_leaderboard.activity.RegionLeaderboardFilterActivity
import id.co.obrolia.page.profile.rank_leaderboard.model.RankLeaderboardModel
import id.co.obrolia.page.profile_v3.my_badges.point_history.MyBadgesPointHistoryActivity
import id.co.obrolia.presentation.page.login.LoginActivity
import kotlinx.android.synthetic.main.fragment_rank_leaderboard.*
import leaderboard.RankLeaderboardAdapter
import leaderboard2.RankLeaderboardPresenter
import leaderboard2.RankLeaderboardView
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements RankLeaderboardView so the presenter created in initPresenter can push results and
 * errors back into these views.
 */
class RankLeaderboardFragment : BaseFragment(), RankLeaderboardView {

    override fun getContentViewResource(): Int {
        return R.layout.fragment_rank_leaderboard
    }

    /**
     * Assigned in initPresenter during onViewCreated; the load-more runnable, the scroll listeners
     * and onDestroy all dereference it.
     */
    lateinit var presenter: RankLeaderboardPresenter
    lateinit var adapter: RankLeaderboardAdapter
    /**
     * Kept so that onChooseItemGameFilterEvent can dismiss the dialog once a game has been picked.
     */
    private var filterDialog: GameListFilterFragment? = null
    private lateinit var fragmentContext: Context
    private lateinit var credentialManager: CredentialManager

    /**
     * After a region pick, at most one of regionName and provinceName is non-null; both null means
     * all regions. regionName holds the region's id, not its display name.
     */
    private var regionName: String? = null
    private var provinceName: String? = null
    /**
     * Null means all games; set only by onChooseItemGameFilterEvent.
     */
    private var gameId: String? = null
    private var currentExp: Long? = null
    private var totalExp: Long? = null
    /**
     * Decides which browse event the tournament button posts; null posts GameBrowseEvent.
     */
    private var fromActivity: String? = null

    /**
     * Cleared when a delayed page load is scheduled and set again when a page arrives or the view
     * is destroyed, so repeated onLoadMore calls during one scroll schedule only one load.
     */
    private var canLoadMore: Boolean = true
    /**
     * Guards against adding the sticky listener more than once, since showRankLeaderboard runs
     * again after every page.
     */
    private var scrollListenerAttached: Boolean = false
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Uses the main looper, so the runnable touches views on the UI thread; onDestroyView removes
     * it so it cannot fire after the views are gone.
     */
    private val loadMoreHandler = Handler(Looper.getMainLooper())
    /**
     * Advances the presenter's page before fetching, so the request asks for the next page rather
     * than repeating the current one.
     */
    private val loadMoreRunnable = Runnable {
        presenter.nextPage()
        fetchLeaderboard()
    }

    /**
     * One-based rank from the server, compared against zero-based adapter positions in
     * updateStickyVisibility.
     */
    private var userRankPosition: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers for the @Subscribe handlers below: the game-filter choice and the rank-row
        // clicks.
        setEventBusEnabled(true)
        this.fragmentContext = view.context
        initCredentialManager()
        readArguments()
        initPresenter()
        (activity as BaseActivity).changeTitleActionBar(R.string.leaderboard_title)
        initView()
    }

    override fun onDestroyView() {
        loadMoreHandler.removeCallbacks(loadMoreRunnable)
        // A pending load was just cancelled, so the flag is reset; otherwise a recreated view of
        // this fragment instance could never page again.
        canLoadMore = true
        super.onDestroyView()
    }

    private fun initPresenter() {
        presenter = RankLeaderboardPresenter(this)
    }

    private fun initCredentialManager() {
        credentialManager = CredentialManager(activity)
    }

    /**
     * Also rerun after a successful login result. The adapter must exist before the load-more
     * listener and the first fetch. Session state decides between loading the user's rank and
     * showing the locked state; the list is fetched either way.
     */
    private fun initView() {
        initComponentClick()
        initAdapter()
        initLoadMoreListener()
        if (credentialManager.hasValidSession()) {
            loadUserRank()
        } else {
            showLoginRequiredState()
        }
        fetchLeaderboard()
    }

    /**
     * A null response leaves the locked or previous state untouched.
     */
    override fun showMyRank(response: MyRankLeaderboardResponse?) {
        if (response != null) {
            bindUserRank(response)
        }
    }

    /**
     * Shows the empty view if nothing is listed and tells the presenter there are no more pages,
     * so scrolling stops requesting.
     */
    override fun showMyRankError() {
        updateEmptyState()
        showEndOfList()
    }

    override fun showRankLeaderboard(leaderboard: RankLeaderboardResponse.RankLeaderboard?) {
        bindTopRanks(leaderboard)
        attachScrollListener()
    }

    /**
     * Hides and stops updating the sticky rows so a stale ranking is not pinned over the list.
     */
    override fun showLeaderboardError() {
        hideStickyRank()
        detachScrollListener()
    }

    /**
     * Pages are appended, never replaced. Example with 3 pages: page 1 adds rows and a loading
     * row; page 2 removes that loading row, appends, and adds another; page 3 removes it, appends,
     * and marks the last page. After every page the user's ranking is re-requested when signed in.
     */
    override fun showRankPage(response: RankLeaderboardResponse?) {
        val pagination = response?.meta?.pagination
        val listDataLeaderboard = response?.data
        // A first page with null data falls into the else branch, which only removes a loading row
        // and adds nothing.
        if (presenter.isFirstPage() && response?.data != null) {
            val model = RankLeaderboardModel()
            adapter.addAll(model.toRankModels(listDataLeaderboard!!))
            handlePagination(pagination)
        } else {
            adapter.removeLoadMore()
            val model = RankLeaderboardModel()
            listDataLeaderboard?.let { adapter.addAll(model.toRankModels(it)) }
            handlePagination(pagination)
        }
        // Lets the endless scroll listener schedule the next page again.
        canLoadMore = true
        updateEmptyState()
        if (credentialManager.hasValidSession()) {
            fetchUserLeaderboard()
        }
    }

    private fun initComponentClick() {
        allRegionLayout.setOnClickListener { openRegionFilter() }
        allGamesLayout.setOnClickListener { openGameFilter() }
        loginButton.setOnClickListener { openLogin() }
        btnBrowseTournament.setOnClickListener { onBrowseTournamentClick() }
    }

    /**
     * Request code 150 is matched in onActivityResult together with result code 501.
     */
    private fun openRegionFilter() {
        val i = Intent(fragmentContext, RegionLeaderboardFilterActivity::class.java)
        startActivityForResult(i, 150)
    }

    private fun openGameFilter() {
        filterDialog = GameListFilterFragment()
        // Returns without showing the dialog when the fragment has no activity.
        filterDialog?.show(activity?.supportFragmentManager ?: return, filterDialog?.tag)
    }

    /**
     * Request code 101; RESULT_OK reruns initView so the signed-in state is loaded.
     */
    private fun openLogin() {
        val i = Intent(fragmentContext, LoginActivity::class.java)
        startActivityForResult(i, 101)
    }

    private fun onBrowseTournamentClick() {
        // StringUtils.equals is null-safe, so a missing fromActivity posts GameBrowseEvent.
        if (StringUtils.equals(fromActivity, "TournamentActivity")) {
            EventBus.getDefault().post(TournamentBrowseEvent())
        } else {
            EventBus.getDefault().post(GameBrowseEvent())
        }
    }

    /**
     * getLong yields 0 for a missing key and null only when there are no arguments at all;
     * fromActivity keeps its current value when no string was passed.
     */
    private fun readArguments() {
        currentExp = arguments?.getLong(KEY_CURRENT_EXP)
        totalExp = arguments?.getLong(KEY_TOTAL_EXP)
        fromActivity = arguments?.getString(KEY_FROM_ACTIVITY) ?: fromActivity
    }

    /**
     * Requests the ranking with the same filters as the list, so the pinned rank matches the
     * filtered leaderboard.
     */
    private fun fetchUserLeaderboard() {
        presenter.loadRankLeaderboard(regionName, provinceName, gameId)
    }

    /**
     * Loads whichever page the presenter currently points at; callers reset or advance the page
     * first.
     */
    private fun fetchLeaderboard() {
        presenter.loadRankPage(regionName, provinceName, gameId)
    }

    private fun initAdapter() {
        adapter = RankLeaderboardAdapter(fragmentContext)
        rvLeaderboard.adapter = adapter
        rvLeaderboard.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(requireContext(), false)
    }

    /**
     * isLastPage2 lets the scroll listener stop at the presenter's last page. onLoadMore only
     * schedules the runnable with a 1000 ms delay when no load is already pending.
     */
    private fun initLoadMoreListener() {
        val loadMoreListener = object : EndlessScrollListener(rvLeaderboard) {
            override fun isLastPage2(): Boolean {
                return presenter.isLastPage()
            }

            override fun onLoadMore(page: Long?, totalItemsCount: Long?) {
                if (canLoadMore) {
                    canLoadMore = false
                    loadMoreHandler.postDelayed(loadMoreRunnable, 1000)
                }
            }
        }
        rvLeaderboard.addOnScrollListener(loadMoreListener)
    }

    /**
     * Only signed-in users have a rank row to pin, and the flag keeps a single listener across
     * repeated page loads.
     */
    private fun attachScrollListener() {
        if (credentialManager.hasValidSession() && !scrollListenerAttached) {
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    updateStickyVisibility()
                }
            }
            rvLeaderboard.addOnScrollListener(scrollListener!!)
            scrollListenerAttached = true
        }
    }

    /**
     * Resetting the flag lets the next showRankLeaderboard attach a fresh listener after a filter
     * change.
     */
    private fun detachScrollListener() {
        if (scrollListener != null) {
            scrollListenerAttached = false
            rvLeaderboard.removeOnScrollListener(scrollListener!!)
        }
    }

    /**
     * Toggles the empty placeholder from the adapter's current row count.
     */
    private fun updateEmptyState() {
        if (adapter.itemCount == 0) {
            emptyLeaderboardView.visibility = View.VISIBLE
        } else {
            emptyLeaderboardView.visibility = View.GONE
        }
    }

    /**
     * Dims the badge and swaps the content group for the login prompt and lock icon; bindUserRank
     * reverses each of these.
     */
    private fun showLoginRequiredState() {
        imageBadge.alpha = 0.3f
        groupNeedLogin.visibility = View.VISIBLE
        lockImage.visibility = View.VISIBLE
        groupViewContent.visibility = View.GONE
        progressExp.visibility = View.GONE
    }

    private fun loadUserRank() {
        if (credentialManager.hasValidSession()) {
            presenter.loadMyRank()
        }
    }

    /**
     * The progress bar runs from 0 to the target badge's points. Example: totalPoint 350 with
     * pointTarget 500 shows 350 of 500 and the next-level text naming the target badge. A missing
     * or zero target hides the bar and shows the achieved-points text instead.
     */
    private fun bindUserRank(response: MyRankLeaderboardResponse) {
        imageBadge.alpha = 1f
        groupNeedLogin.visibility = View.GONE
        lockImage.visibility = View.GONE
        groupViewContent.visibility = View.VISIBLE
        progressExp.visibility = View.VISIBLE

        val currentPoints = response.totalPoint
        val targetBadge = response.targetBadge
        val nextLevelPoints = targetBadge?.pointTarget ?: 0L
        val userBadge = response.userBadge
        progressExp.max = nextLevelPoints.toInt()
        progressExp.progress = currentPoints!!.toInt()
        // With no earned badge, the next target badge is shown dimmed and locked.
        if (StringUtils.isNotEmpty(userBadge?.icon)) {
            ImageLoader.loadUrl(fragmentContext, userBadge?.icon, imageBadge)
            lockImage.visibility = View.GONE
            imageBadge.alpha = 1f
        } else {
            // No badge yet: show the next target badge as locked
            ImageLoader.loadUrl(fragmentContext, targetBadge?.icon, imageBadge)
            lockImage.visibility = View.VISIBLE
            imageBadge.alpha = 0.3f
        }

        if (nextLevelPoints != 0L) {
            textLevelPointsContent.text = getString(R.string.leaderboard_label_points_next_level, currentPoints, nextLevelPoints, targetBadge?.name)
        } else {
            progressExp.visibility = View.GONE
            textLevelPointsContent.text = getString(R.string.leaderboard_label_achieved_points, currentPoints)
        }
    }

    /**
     * Ranks 1, 2 and 3 get their own two-colour gradients; every other rank gets a flat grey,
     * because both stops use the same colour. One drawable instance serves both the bottom and top
     * rank labels.
     */
    private fun bindTopRanks(leaderboard: RankLeaderboardResponse.RankLeaderboard?) {
        userRankPosition = leaderboard?.myRanking!!
        val gradientDrawable: GradientDrawable = when (userRankPosition) {
            1 -> GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    ContextCompat.getColor(fragmentContext, R.color.red_ea053a),
                    ContextCompat.getColor(fragmentContext, R.color.red_9e0013)
                )
            )
            2 -> GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    ContextCompat.getColor(fragmentContext, R.color.yellow_a36f27),
                    ContextCompat.getColor(fragmentContext, R.color.yellow_e1a150)
                )
            )
            3 -> GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    ContextCompat.getColor(fragmentContext, R.color.brown_58433d),
                    ContextCompat.getColor(fragmentContext, R.color.brown_937465)
                )
            )
            else -> GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    ContextCompat.getColor(fragmentContext, com.peldavik.chat.R.color.grey_2b2e34),
                    ContextCompat.getColor(fragmentContext, com.peldavik.chat.R.color.grey_2b2e34)
                )
            )
        }
        // Rounds the badge corners using the library's dimension resource, converted to pixels.
        gradientDrawable.cornerRadius =
            fragmentContext.resources.getDimensionPixelSize(com.peldavik.chat.R.dimen._4sdp).toFloat()
        textNumberOrderBtm.background = gradientDrawable
        textNumberOrderTop.background = gradientDrawable
        textNumberOrderBtm.text = leaderboard.myRanking.toString()
        textNumberOrderTop.text = leaderboard.myRanking.toString()
        // The bottom and top copies are the two sticky rows; both are filled so either can be
        // shown.
        ImageLoader.loadUrl(fragmentContext, leaderboard.avatar, profileImageBtm)
        ImageLoader.loadUrl(fragmentContext, leaderboard.avatar, profileImageTop)
        textNameBtm.text = leaderboard.username
        textNameTop.text = leaderboard.username
        textPointsBtm.text = leaderboard.totalPoint.toString()
        textPointsTop.text = leaderboard.totalPoint.toString()

        // With an empty icon, neither badge view is loaded, so it keeps whatever image it had.
        if (StringUtils.isNotEmpty(leaderboard.userBadge?.icon)) {
            ImageLoader.loadUrl(fragmentContext, leaderboard.userBadge?.icon, badgeIconRankBtm)
            ImageLoader.loadUrl(fragmentContext, leaderboard.userBadge?.icon, badgeIconRankTop)
        }
        // All four clicks post RankLeaderboardEvent, which onUserRankClick in this fragment turns
        // into the point-history screen.
        textPointsBtm.setOnClickListener { openBottomPointsDetail(leaderboard) }
        textPointsTop.setOnClickListener { openTopPointsDetail(leaderboard) }
        badgeIconRankBtm.setOnClickListener { openBottomBadgeDetail(leaderboard) }
        badgeIconRankTop.setOnClickListener { openTopBadgeDetail(leaderboard) }
        // Sets the sticky state for the current scroll position without waiting for a scroll.
        updateStickyVisibility()
    }

    // Pins the user's own rank above or below the list while that row is out of view
    private fun updateStickyVisibility() {
        // Uses completely visible positions. Example with rank 25, so the row is at position 24:
        // visible 0..9 gives 10 < 25, bottom sticky; visible 30..39 gives 31 > 25, top sticky;
        // visible 20..29 hides both. NO_POSITION (-1) enters a branch but leaves the sticky state
        // unchanged.
        val layoutManager = rvLeaderboard.layoutManager as LinearLayoutManager?
        val firstVisible = layoutManager?.findFirstCompletelyVisibleItemPosition()!!
        val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()

        when {
            lastVisible + 1 < userRankPosition -> {
                if(lastVisible != RecyclerView.NO_POSITION) {
                    updateStickyRank("bottom_sticky")
                }
            }

            firstVisible + 1 > userRankPosition -> {
                if(firstVisible != RecyclerView.NO_POSITION) {
                    updateStickyRank("top_sticky")
                }
            }

            else -> hideStickyRank()
        }
    }

    private fun hideStickyRank() {
        stickyRankBottomView.visibility = View.GONE
        stickyRankTopView.visibility = View.GONE
    }

    /**
     * The loading row is removed only when the adapter holds more than one item; the presenter is
     * marked at its last page either way.
     */
    private fun showEndOfList() {
        if (adapter.contents.size > 1) {
            adapter.removeLoadMore()
        }
        presenter.submitLastPage()
    }

    /**
     * Any value other than "bottom_sticky" shows the top row, so exactly one sticky row is visible
     * after this call.
     */
    private fun updateStickyRank(position: String) {
        if (position == "bottom_sticky") {
            stickyRankBottomView.visibility = View.VISIBLE
            stickyRankTopView.visibility = View.GONE
        } else {
            stickyRankBottomView.visibility = View.GONE
            stickyRankTopView.visibility = View.VISIBLE
        }
    }

    private fun openBottomPointsDetail(leaderboard: RankLeaderboardResponse.RankLeaderboard) {
        EventBus.getDefault().post(RankLeaderboardEvent(leaderboard))
    }

    private fun openTopPointsDetail(leaderboard: RankLeaderboardResponse.RankLeaderboard) {
        EventBus.getDefault().post(RankLeaderboardEvent(leaderboard))
    }

    private fun openBottomBadgeDetail(leaderboard: RankLeaderboardResponse.RankLeaderboard) {
        EventBus.getDefault().post(RankLeaderboardEvent(leaderboard))
    }

    private fun openTopBadgeDetail(leaderboard: RankLeaderboardResponse.RankLeaderboard) {
        EventBus.getDefault().post(RankLeaderboardEvent(leaderboard))
    }

    /**
     * Example: page 2 of 5 appends a loading row; page 5 of 5 marks the last page. Null pagination
     * does neither, so the presenter's last-page state stays as it was.
     */
    private fun handlePagination(pagination: BaseMetaResponse.Pagination?) {
        pagination?.let {
            if (it.currentPage < it.totalPages) {
                // Loading row at the end of the list while more pages remain
                adapter.addLoading(RankLeaderboardModel(404))
            } else {
                presenter.submitLastPage()
            }
        }
    }

    /**
     * Region results arrive only with request 150 and result 501; a null region restores all
     * regions. A type other than "regions" or "province" keeps the old filters but still reloads.
     * The page is reset before fetching, so showRankPage takes its first-page path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 501 carries the region picked in the region filter
        if (requestCode == 150 && resultCode == 501) {
            val leaderboardRegion: RegionLeaderboardFilterResponse.LeaderboardRegion? = data?.getSerializableExtra("id.co.obrolia.region") as RegionLeaderboardFilterResponse.LeaderboardRegion?
            if (leaderboardRegion != null) {
                if (leaderboardRegion.type == "regions") {
                    regionName = leaderboardRegion.regionId!!
                    provinceName = null
                    textAllRegion.text = leaderboardRegion.regionName
                } else if(leaderboardRegion.type == "province"){
                    regionName = null
                    provinceName = leaderboardRegion.provinceId!!
                    textAllRegion.text = leaderboardRegion.provinceName
                }
            } else {
                regionName = null
                provinceName = null
                textAllRegion.text = getString(R.string.leaderboard_label_all_region)
            }
            adapter.clear()
            presenter.resetPage()
            hideStickyRank()
            detachScrollListener()
            fetchLeaderboard()
        }else if(requestCode == 101){
            if(resultCode == Activity.RESULT_OK){
                initView()
            }
        } else if(requestCode == 100) {
            if(resultCode == Activity.RESULT_OK){
                initView()
            }
        }
    }

    /**
     * A null game clears the game filter and restores the default icon and label. The reload then
     * follows the same clear, reset, hide, detach and fetch order as a region change.
     */
    @Subscribe
    fun onChooseItemGameFilterEvent(event: ChooseItemGameFilterEvent) {
        val game = event.game
        if (game != null) {
            gameId = game.id
            ImageLoader.loadUrl(fragmentContext, game.logo, gameIcon)
            textAllGames.text = game.name
        } else {
            gameId = null
            ImageLoader.loadResource(fragmentContext, R.drawable.ic_logo_dg_white_circle, gameIcon)
            textAllGames.setText(R.string.leaderboard_label_all_games)
        }
        filterDialog?.dismiss()
        adapter.clear()
        presenter.resetPage()
        hideStickyRank()
        detachScrollListener()
        fetchLeaderboard()
    }

    /**
     * Presenter subscriptions are cleared here, when the fragment itself is destroyed, not in
     * onDestroyView.
     */
    override fun onDestroy() {
        presenter.clearDisposables()
        super.onDestroy()
    }

    /**
     * Passes the current filters so the point history matches the leaderboard being viewed.
     */
    @Subscribe
    fun onUserRankClick(event: RankLeaderboardEvent) {
        val i = Intent(fragmentContext, MyBadgesPointHistoryActivity::class.java)
        i.putExtra("user_id", event.leaderboard.userId)
        i.putExtra("filter_game", gameId)
        i.putExtra("filter_region", regionName)
        i.putExtra("filter_province", provinceName)
        startActivity(i)
    }

    /**
     * Builds the argument bundle that readArguments reads. from_activity is stored only when
     * non-null, so readArguments then keeps the field's existing value.
     */
    companion object FragmentFactory {
        private const val KEY_CURRENT_EXP = "current_exp"
        private const val KEY_TOTAL_EXP = "total_exp"
        private const val KEY_FROM_ACTIVITY = "from_activity"

        fun newInstance(currentExperience: Long, totalExperience: Long, fromActivity: String? = null): RankLeaderboardFragment {
            val fragment = RankLeaderboardFragment()
            val args = Bundle()
            args.putLong(KEY_CURRENT_EXP, currentExperience)
            args.putLong(KEY_TOTAL_EXP, totalExperience)
            if (fromActivity != null) {
                args.putString(KEY_FROM_ACTIVITY, fromActivity)
            }
            fragment.arguments = args
            return fragment
        }
    }

}
