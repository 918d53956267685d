/*
 * Shows either the badges list or the rank leaderboard in one content frame, picked by an intent
 * extra, and swaps fragments when event-bus events arrive. A leaderboard-rank click pushes a
 * leaderboard fragment onto the back stack. A learn-more click opens the badge detail screen and
 * records the exp values the event carried. onActivityResult reads those recorded values to push
 * the leaderboard when request code 151 comes back with result code 502. When the screen is opened
 * from a notification, back sets RESULT_OK and finishes.
 */
package id.co.obrolia.page.profile.rank_leaderboard.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.page.profile_v3.my_badges.detail_info.MyBadgesDetailInfoActivity
import app.leaderboard.badges.BadgesFragment
import app.leaderboard.badges.RankLeaderboardFragment
import event2.BadgeLearnMoreEvent
import event2.LeaderboardRankClickEvent
import org.greenrobot.eventbus.Subscribe

class BadgesActivity : BaseActivity() {
    private var currentExp: Long = 0
    private var totalExp: Long = 0

    private var openedFromNotif = false
    /**
     * Any value other than "badge" makes initView show the leaderboard.
     */
    private var section = "badge"
    companion object {
        const val EXTRA_SECTION = "id.co.obrolia.section"
        const val EXTRA_IS_OPEN_BADGES_ACTIVITY_FROM_NOTIF =
            "id.co.obrolia.extra_is_open_badges_activity_from_notif"
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // currentExp and totalExp here hold whatever the last learn-more event recorded, or 0 if
        // none arrived.
        if (requestCode == 151 && resultCode == 502) {
            changeFragmentBackStacks(
                RankLeaderboardFragment.newInstance(currentExp,totalExp),
                R.id.frame_content
            )
        }
    }
    override fun onBackPressed() {
        // From a notification there is no back stack to pop to, so the screen ends with RESULT_OK.
        if(openedFromNotif) {
            setResult(Activity.RESULT_OK)
            finish()
        } else super.onBackPressed()
    }
    override fun getContentViewResource(): Int {
        return R.layout.activity_badges
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEventBusEnabled(true)
        showNavigationBackButton()
        initView()
    }

    private fun initView() {
        readIntentExtras()
        if(section == "badge")
               // Uses changeFragment, not the back-stack variant, so this first fragment is the
               // base of the stack.
               changeFragment(BadgesFragment(), R.id.frame_content)
        else
                changeFragment(
                RankLeaderboardFragment.newInstance(
                currentExp,
                totalExp
                ), R.id.frame_content
        )
    }

    private fun readIntentExtras() {
        // The !! throws if the extra key exists but holds null.
        if (intent.hasExtra(EXTRA_SECTION)) section = intent.getStringExtra(
            EXTRA_SECTION)!!
        if (intent.hasExtra(EXTRA_IS_OPEN_BADGES_ACTIVITY_FROM_NOTIF)) openedFromNotif = intent.getBooleanExtra(
            EXTRA_IS_OPEN_BADGES_ACTIVITY_FROM_NOTIF,
            false
        )
    }

    @Subscribe
    fun onLeaderboardClick(event: LeaderboardRankClickEvent) {
        changeFragmentBackStacks(
            RankLeaderboardFragment.newInstance(event.currentExp, event.totalExp),
            R.id.frame_content
        )
    }

    @Subscribe
    fun onLearnMoreClick(event: BadgeLearnMoreEvent) {
        val i = Intent(this, MyBadgesDetailInfoActivity::class.java)
        // onActivityResult reads these two fields to rebuild the leaderboard.
        currentExp = event.currentExp
        totalExp = event.totalExp
        startActivity(i)
    }
}
