package id.co.obrolia.page.profile_v3

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.badge.detail.BadgeDetailDialog
import app.profile.badges.ProfileBadgesFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.peldavik.forum.app.ui.fragments.post.feed.my.MyPostFeedFragment
import de.hdodenhof.circleimageview.CircleImageView
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.styleTab
import id.co.obrolia.page.MainV3Activity
import id.co.obrolia.page.profile.rank_leaderboard.activity.RankLeaderboardActivity
import id.co.obrolia.page.profile_v3.friend_profile.ProfileV3FriendActivity
import id.co.obrolia.page.profile_v3.my_badges.detail_info.MyBadgesDetailInfoActivity
import id.co.obrolia.page.profile_v3.my_badges.point_history.MyBadgesPointHistoryActivity
import org.greenrobot.eventbus.Subscribe
import profile.badge.BadgeClickEvent
import profile.badge.LongPair
import profile.badge.LongSpan
import profile.badge.UserId
import screenshot.ProfileGamesFragment

/**
 * The signed-in user's own profile, the counterpart of ProfileV3FriendActivity: the header from the
 * stored profile and the posts, games and badges tabs with the user's own pages. Opened by the
 * profile tab, the "my_profile" and "avatar" routes and the /profile deep link. When the friend page
 * found the profile to be the user's own ("is_other_to_my_profile"), the route cleared the task, so
 * going back opens the main screen.
 */
class ProfileV3Activity : BaseActivity() {

    private val session = AppApplication.getAppComponent().getAuth0Preference()

    private var isOtherToMyProfile = false

    override fun getContentViewResource(): Int = R.layout.activity_profile_v3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEventBusEnabled(true)
        isOtherToMyProfile = intent.getBooleanExtra("is_other_to_my_profile", false)

        changeTitleAppBarText(session.username)
        showNavigationBackButton()
        findViewById<ViewPager2>(R.id.vpProfile).apply {
            adapter = ProfileV3FriendActivity.FragmentAdapter(getTabFragments(), this@ProfileV3Activity)
            // As on the friend page: pages change only through the tabs and stay attached.
            isUserInputEnabled = false
            offscreenPageLimit = 2
        }
        setupTabs()
    }

    override fun onResume() {
        super.onResume()
        bindProfile()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (isOtherToMyProfile) {
            startActivity(Intent(this, MainV3Activity::class.java))
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun getTabFragments(): List<Fragment> = listOf(
        MyPostFeedFragment.newInstance(),
        ProfileGamesFragment.create(false, null),
        ProfileBadgesFragment.newInstance(false, null)
    )

    /** Same order as getTabFragments: posts, games, badges. */
    private fun getTabTitles(): List<String> = listOf(
        ContentHelper.getTranslation("profile_v3_tab_title_post"),
        ContentHelper.getTranslation("profile_v3_tab_title_games"),
        ContentHelper.getTranslation("profile_v3_tab_title_badges")
    )

    private fun setupTabs() {
        val tabLayout: TabLayout = findViewById(R.id.tabProfile)
        TabLayoutMediator(tabLayout, findViewById(R.id.vpProfile)) { tab, position ->
            tab.text = getTabTitles()[position]
        }.attach()
        tabLayout.styleTab(true, 0)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tabLayout.styleTab(true, tab!!.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tabLayout.styleTab(false, tab!!.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /** The stored profile, bound as the friend page binds its profile data (the city on the location line). */
    private fun bindProfile() {
        if (session.profilePicture.isNotEmpty()) {
            ImageLoader.loadUrl(this, session.profilePicture, findViewById<CircleImageView>(R.id.ivProfile))
        }
        findViewById<TextView>(R.id.tvUsername).text = session.username
        findViewById<TextView>(R.id.tvFullname).text = session.fullName
        findViewById<TextView>(R.id.tvCountry).text = session.city
        findViewById<TextView>(R.id.tvBio).text = session.shortBio
    }

    @Subscribe
    fun onCheckLeaderboardClickEvent(longRange: LongSpan) {
        startActivity(Intent(this, RankLeaderboardActivity::class.java).apply {
            putExtra("current_exp", longRange.start)
            putExtra("total_exp", longRange.end)
        })
    }

    @Subscribe
    fun onLearnMoreClick(badgeClickEvent: BadgeClickEvent) {
        val sheet = BadgeDetailDialog.newInstance(badgeClickEvent.badge)
        if (!sheet.isAdded) {
            sheet.show(supportFragmentManager, sheet.tag)
        }
    }

    @Subscribe
    fun onLearnMoreClickEvent(longPair: LongPair) {
        startActivity(Intent(this, MyBadgesDetailInfoActivity::class.java).apply {
            putExtra("current_exp", longPair.first)
            putExtra("total_exp", longPair.second)
        })
    }

    @Subscribe
    fun onViewPointHistoryClickEvent(userId: UserId) {
        startActivity(Intent(this, MyBadgesPointHistoryActivity::class.java).apply {
            putExtra("user_id", userId.userId)
        })
    }
}
