/*
 * Shows a badge info list from BadgePresenter behind a loading image overlay, and opens the
 * leaderboard when the event bus delivers a leaderboard click. onCreate reads the exp values from
 * the intent, then builds the adapter, then the presenter, and only then loads, so showBadges
 * always has an adapter to fill. When badges arrive, the list jumps to its last row; half a second
 * later it scrolls back to the top while the overlay is hidden.
 */
package id.co.obrolia.page.profile_v3.my_badges.detail_info

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import profilebadge.BadgeAdapter
import profilebadge.BadgePresenter
import profilebadge.BadgeView
import profilebadge.LeaderboardClickEvent
import org.greenrobot.eventbus.Subscribe
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.model.profile_badge.UserBadgeData
import id.co.obrolia.page.profile.rank_leaderboard.activity.RankLeaderboardActivity
import id.co.obrolia.R.id as ViewIds

class MyBadgesDetailInfoActivity : BaseActivity(), BadgeView {

  private lateinit var presenter: BadgePresenter
  private lateinit var adapter: BadgeAdapter
  /**
   * Both values default to 0 when the launching intent lacks the extra. They are only forwarded to
   * the leaderboard, not shown here.
   */
  private var currentExp: Long = 0
  private var totalExp: Long = 0

  override fun getContentViewResource(): Int {
    return R.layout.activity_v3_my_badges_detail_info
  }

  @Subscribe
  fun onLeaderboardClickEvent(event: LeaderboardClickEvent) {
    val intent = Intent(this, RankLeaderboardActivity::class.java)
    intent.putExtra("current_exp", currentExp)
    intent.putExtra("total_exp", totalExp)
    startActivity(intent)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ImageLoader.loadResourceBitmap(this, R.drawable.loading, findViewById<ImageView>(ViewIds.ivLoading))
    setEventBusEnabled(true)
    changeTitleActionBar(R.string.my_badges_v3_badge_info_title)
    showNavigationBackButton()
    readArgs()
    initView()
    initPresenter()
    loadData()
  }

  override fun onDestroy() {
    presenter.doDetachView()
    super.onDestroy()
  }

  private fun readArgs() {
    currentExp = intent.getLongExtra("current_exp", 0)
    totalExp = intent.getLongExtra("total_exp", 0)
  }

  private fun initView() {
    initAdapter()
  }

  private fun initAdapter() {
    val recyclerView = findViewById<RecyclerView>(ViewIds.rvDetailInfo)
    val myAdapter = BadgeAdapter()
    recyclerView.apply {
      adapter = myAdapter
      layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(context, reverseLayout = false)
    }
    adapter = myAdapter
  }

  private fun initPresenter() {
    val myPresenter = BadgePresenter()
    myPresenter.doAttachView(this)
    presenter = myPresenter
  }

  private fun loadData() {
    presenter.loadBadges()
  }

  /**
   * Left empty because loading is shown by the ivLoading and loadingBGView overlay, which only
   * resetLoadingView hides.
   */
  override fun showLoading(isLoading: Boolean) {
  }

  override fun showBadges(badges: List<UserBadgeData>) {
    adapter.addAll(badges)
    val recyclerView = findViewById<RecyclerView>(ViewIds.rvDetailInfo)
    // For example, with 5 badges this jumps to index 4; 500 ms later resetLoadingView
    // smooth-scrolls from there back to index 0.
    recyclerView.scrollToPosition(badges?.size?.minus(1)!!)
    Handler().postDelayed({
      resetLoadingView()
    }, 500)
  }

  private fun resetLoadingView() {
    findViewById<RecyclerView>(ViewIds.rvDetailInfo).smoothScrollToPosition(0)
    findViewById<ImageView>(ViewIds.ivLoading).setVisibility(View.GONE)
    findViewById<View>(ViewIds.loadingBGView).setVisibility(View.GONE)
  }

  override fun showFailure(message: String) {
  }

  override fun showClientError(message: String) {
  }

  companion object
}
