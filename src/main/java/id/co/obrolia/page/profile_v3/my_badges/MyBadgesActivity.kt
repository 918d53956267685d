/*
 * Shows user badges loaded by UserBadgePresenter and turns event-bus clicks into other screens or
 * a badge dialog. onCreate enables the bus, builds the adapter, then the presenter, and only then
 * loads badges, so the presenter's callbacks find both ready. Empty, failed and client-error
 * results all fade in the same empty-state text. onDestroy turns the bus off and detaches the
 * presenter before the base teardown.
 */
package id.co.obrolia.page.profile_v3.my_badges

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout

import app.badge.detail.BadgeDetailDialog
import org.greenrobot.eventbus.Subscribe
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.helper.view.setFaded
import id.co.obrolia.model.profile_badge.UserBadgeData
import id.co.obrolia.page.profile.rank_leaderboard.activity.RankLeaderboardActivity
import id.co.obrolia.page.profile_v3.my_badges.detail_info.MyBadgesDetailInfoActivity
import id.co.obrolia.page.profile_v3.my_badges.point_history.MyBadgesPointHistoryActivity
import profile.badge.BadgeClickEvent
import profile.badge.LongSpan as CheckLeaderboardClickEvent
import profile.badge.LongPair
import profile.badge.UserBadgeAdapter
import profile.badge.UserBadgeListView
import profile.badge.UserBadgePresenter
import profile.badge.UserId
import id.co.obrolia.R.id as ViewIds

class MyBadgesActivity : BaseActivity(), UserBadgeListView {

  private lateinit var presenter: UserBadgePresenter
  private lateinit var adapter: UserBadgeAdapter
  /**
   * Holds the dialog opened by the most recent badge click.
   */
  private var badgeDialog: BadgeDetailDialog? = null

  override fun getContentViewResource(): Int {
    return R.layout.activity_v3_my_badges
  }

  /**
   * Opens the badge info screen, passing the event's first and second values as the current_exp
   * and total_exp extras, which MyBadgesDetailInfoActivity reads back with a default of 0.
   */
  @Subscribe
  fun onLearnMoreClickEvent(event: LongPair) {
    val intent = Intent(this, MyBadgesDetailInfoActivity::class.java)
    intent.putExtra("current_exp", event.first)
    intent.putExtra("total_exp", event.second)
    startActivity(intent)
  }

  /**
   * Uses the same extras as the learn-more handler, but takes them from the event's start and end
   * and sends them to the leaderboard screen.
   */
  @Subscribe
  fun onCheckLeaderboardClickEvent(event: CheckLeaderboardClickEvent) {
    val intent = Intent(this, RankLeaderboardActivity::class.java)
    intent.putExtra("current_exp", event.start)
    intent.putExtra("total_exp", event.end)
    startActivity(intent)
  }

  @Subscribe
  fun onViewPointHistoryClickEvent(event: UserId) {
    val intent = Intent(this, MyBadgesPointHistoryActivity::class.java)
    intent.putExtra("user_id", event.userId)
    startActivity(intent)
  }

  @Subscribe
  fun onMyBadgesClickEvent(event: BadgeClickEvent) {
    // The dialog is shown only if it is not already attached, and the reference is kept afterwards
    // either way.
    val badgeDialog = BadgeDetailDialog.newInstance(event.badge)
    if (!badgeDialog.isAdded) {
      badgeDialog.show(supportFragmentManager, badgeDialog.tag)
    }
    this.badgeDialog = badgeDialog
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setEventBusEnabled(true)
    changeTitleActionBar(R.string.my_badges_v3_title)
    showNavigationBackButton()
    initView()
    presenter.loadBadges()
  }

  override fun onDestroy() {
    setEventBusEnabled(false)
    presenter.doDetachView()
    super.onDestroy()
  }

  private fun initView() {
    initAdapter()
    initPresenter()
  }

  private fun initAdapter() {
    val recyclerView = findViewById<RecyclerView>(ViewIds.rvMyBadges)
    val myAdapter = UserBadgeAdapter()
    recyclerView.apply {
      // Inside apply the receiver is the RecyclerView, so this sets the list's adapter. The
      // activity's own field is set after the block, and the layout manager needs
      // this@MyBadgesActivity for its context.
      adapter = myAdapter
      layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(this@MyBadgesActivity, reverseLayout = false)
    }
    adapter = myAdapter
  }

  private fun initPresenter() {
    val myPresenter = UserBadgePresenter()
    myPresenter.doAttachView(this)
    presenter = myPresenter
  }

  override fun showLoading(isLoading: Boolean) {
    val shimmer = findViewById<ShimmerFrameLayout>(ViewIds.shimmerMyBadges)
    shimmer.setFaded(isLoading)
  }

  override fun showBadges(badges: List<UserBadgeData>) {
    findViewById<TextView>(ViewIds.tvEmptyBadges).fadeOut()
    adapter.addAll(badges)
  }

  override fun showEmpty() {
    findViewById<TextView>(ViewIds.tvEmptyBadges).fadeIn()
  }

  /**
   * The message is ignored, so a failure looks the same as an empty list.
   */
  override fun showFailure(message: String) {
    findViewById<TextView>(ViewIds.tvEmptyBadges).fadeIn()
  }

  override fun showClientError(message: String) {
    findViewById<TextView>(ViewIds.tvEmptyBadges).fadeIn()
  }
}
