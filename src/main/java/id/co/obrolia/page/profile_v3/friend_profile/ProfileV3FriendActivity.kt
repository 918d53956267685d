/*
 * Shows another user's profile: header details, a friendship action button and three tabs (posts,
 * games, badges) hosted in a ViewPager2. The Friends object decoded from the launch intent's
 * "payload" extra is the shared state that every step reads. The presenter's status, block and
 * friend-request callbacks write back to it, then redraw the button and switch the three tab
 * fragments between normal and blocked layouts. EventBus events from the badge and leaderboard
 * fragments open the matching detail screens, and a forbidden event puts the whole screen into the
 * blocked state.
 */
package id.co.obrolia.page.profile_v3.friend_profile

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.peldavik.chat.app.infrastructures.events.BlockedUserParticipantEvent
import com.peldavik.chat.app.infrastructures.events.UnBlockedUserParticipantEvent
import com.peldavik.forum.ForumApplication
import com.peldavik.forum.app.infrastructures.events.PostEventForbiden
import com.peldavik.forum.app.misc.extension.loadImage
import com.peldavik.forum.app.ui.activities.forbiden.ForbidenActivity
import com.peldavik.forum.app.ui.dialog.sheet.report.ReportPostBottomSheet
import com.peldavik.forum.app.ui.fragments.post.feed.friend.FriendPostFeedFragment
import com.peldavik.friend.app.ui.activities.my_friend.MyFriendsPresenter
import com.peldavik.friend.app.ui.activities.my_friend.MyFriendsView
import com.peldavik.friend.app.ui.bottomsheet.friend.FriendActionBottomSheet
import com.peldavik.friend.app.ui.bottomsheet.friend.FriendActionConfirmationBottomSheet
import com.peldavik.friend.domain.entity.common.Error
import com.peldavik.friend.domain.entity.friends.Friends
import de.hdodenhof.circleimageview.CircleImageView
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.view.CredentialManager
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.styleTab
import id.co.obrolia.model.profile.ProfileData
import id.co.obrolia.page.profile.rank_leaderboard.activity.RankLeaderboardActivity
import id.co.obrolia.page.profile_v3.my_badges.detail_info.MyBadgesDetailInfoActivity
import id.co.obrolia.page.profile_v3.my_badges.point_history.MyBadgesPointHistoryActivity
import id.co.obrolia.presentation.page.login.LoginActivity
import app.badge.detail.BadgeDetailDialog
import app.common.toast.DisplayUtils
import app.profile.badges.ProfileBadgesFragment
import screenshot.ProfileGamesFragment
import profile.badge.BadgeClickEvent
import profile.badge.LongPair
import profile.badge.LongSpan
import profile.badge.UserId
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import java.util.LinkedHashMap

class ProfileV3FriendActivity : BaseActivity(), MyFriendsView.ProfileFriendView,
    FriendActionBottomSheet.FriendActionListener,
    FriendActionConfirmationBottomSheet.FriendActionConfirmationListener {

    private val appComponent = AppApplication.getAppComponent().getAuth0Preference()

    /**
     * The three tab fragments are assigned in initIntent. When the activity is recreated, onCreate
     * swaps them for the fragments the FragmentManager restored. getTabFragments reads all three,
     * so initIntent must run before setupViewPager.
     */
    private lateinit var postFragment: FriendPostFeedFragment

    private lateinit var profileGameFragment: ProfileGamesFragment

    private lateinit var profileBadgesFragment: ProfileBadgesFragment

    /**
     * Created on first use with this activity as its view. Every result comes back through one of
     * the onSuccess callbacks or onError below.
     */
    private val presenterLazy: MyFriendsView.Presenter by lazy {
        MyFriendsPresenter(profileFriendView = this)
    }

    /**
     * One report sheet is reused for every report. onReportUser checks isAdded so the same
     * instance is never shown twice at once.
     */
    private val reportSheetLazy: ReportPostBottomSheet by lazy {
        ReportPostBottomSheet.newInstance()
    }

    private lateinit var credentialManagerV2: CredentialManager

    /**
     * Null only until initIntent runs. An absent payload still yields a Friends object decoded
     * from an empty JSON object. Many calls below use safe calls on it, so they do nothing while
     * it is null.
     */
    private var friends: Friends? = null
    /**
     * Read from the intent. It only changes how the blocking layouts are shown in
     * refreshFriendState.
     */
    private var isFromBlockedList: Boolean = false

    /**
     * Held so tintMenuIcon can reach the first menu item. It stays null until onCreateOptionsMenu
     * runs, and until then tinting does nothing.
     */
    private var menu: Menu? = null
    private var learnMoreSheet: BadgeDetailDialog? = null
    private var friendId: String? = null
    private var profileData: ProfileData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEventBusEnabled(true)

        window.setBackgroundDrawableResource(R.drawable.background_purple_my_profile)

        initIntent(intent)
        // FragmentStateAdapter tags its fragments "f" plus the item id, which is the position by
        // default. "f0" to "f2" therefore find the restored post, games and badges fragments.
        // Reusing them keeps the fields pointing at the instances that are actually attached,
        // rather than the fresh ones initIntent just made.
        if (savedInstanceState != null) {
            (supportFragmentManager.findFragmentByTag("f0") as? FriendPostFeedFragment)?.let { postFragment = it }
            (supportFragmentManager.findFragmentByTag("f1") as? ProfileGamesFragment)?.let { profileGameFragment = it }
            (supportFragmentManager.findFragmentByTag("f2") as? ProfileBadgesFragment)?.let { profileBadgesFragment = it }
        }
        // setupViewPager must come before setupTabs, because TabLayoutMediator.attach needs the
        // pager to already have an adapter.
        initToolbar()
        setupViewPager()
        setupTabs()
        initArgs()
        initComponentClick()

        // Without a valid session, nothing is fetched from the server, so the button and tabs are
        // drawn at once from the intent payload. Signed-in users get the same redraw in
        // onSuccessGetStatusFriendByUserId after onResume asks for the status.
        if (!isLoggedIn()) {
            updateFriendButton()
            refreshFriendState()
        }

        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Re-reads the payload and builds three new fragments. A new adapter is then installed so the
     * pager shows those fragments instead of the ones tied to the previous friend.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            initIntent(intent)
            findViewById<ViewPager2>(R.id.vpProfile).adapter = FragmentAdapter(getTabFragments(), this)
        }
    }

    override fun getContentViewResource(): Int {
        return R.layout.activity_v3_profile_friend
    }

    private fun setupTabs() {
        val tabLayout: TabLayout = findViewById(R.id.tabProfile)
        val viewPager: ViewPager2 = findViewById(R.id.vpProfile)

        // Tab titles come from getTabTitles by position, so that list and getTabFragments must
        // keep the same order and length.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = getTabTitles()[position]
        }.attach()

        // styleTab is called with true for the tab being selected and false for the tab being
        // left. The first call passes position 0, the page shown at start.
        findViewById<TabLayout>(R.id.tabProfile).styleTab(true, 0)
        findViewById<TabLayout>(R.id.tabProfile).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                findViewById<TabLayout>(R.id.tabProfile).styleTab(true, tab!!.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                findViewById<TabLayout>(R.id.tabProfile).styleTab(false, tab!!.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Swiping is turned off, so pages change only through the tabs. With three pages, an offscreen
     * limit of 2 keeps every page within two positions of the current one. From any page that
     * covers all three fragments, which the block and unblock handlers rely on because they call
     * methods on all of them directly.
     */
    private fun setupViewPager() {

        findViewById<ViewPager2>(R.id.vpProfile).apply {
            adapter = FragmentAdapter(getTabFragments(), this@ProfileV3FriendActivity)
            isUserInputEnabled = false
            offscreenPageLimit = 2
        }

        // Forwards each collapse step of the app bar so the scroll view's bottom padding can
        // follow it.
        findViewById<AppBarLayout>(R.id.appBar).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                onAppBarOffsetChanged(appBarLayout, verticalOffset)
            }
        )
    }

    /**
     * Builds the credential manager on the first call, so this can be used from any callback
     * without setup. Each call checks the session again.
     */
    private fun isLoggedIn(): Boolean {
        initCredentialManager()
        return credentialManagerV2.hasValidSession()
    }

    private fun initCredentialManager() {
        if (!::credentialManagerV2.isInitialized) {
            credentialManagerV2 = CredentialManager(this)
        }
    }

    /**
     * Returns the live field instances, not copies. This throws if initIntent has not assigned all
     * three lateinit fields yet.
     */
    private fun getTabFragments(): List<Fragment> {
        return listOf(
            postFragment, profileGameFragment, profileBadgesFragment
        )
    }

    private fun getTabTitles(): List<String> {
        return listOf(
            ContentHelper.getTranslation("profile_v3_tab_title_post"),
            ContentHelper.getTranslation("profile_v3_tab_title_games"),
            ContentHelper.getTranslation("profile_v3_tab_title_badges")
        )
    }

    /**
     * Keeps the menu so tintMenuIcon can recolour its first item later.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.menu_more, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepare() {

    }

    /**
     * AppBarLayout reports offsets from 0 when fully expanded down to minus totalScrollRange when
     * collapsed. With a range of 300, the padding is 300 when expanded, 150 at offset -150 and 0
     * when fully collapsed. This keeps the scroll view's bottom edge in step with the collapsing
     * header.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val maxScroll = appBarLayout!!.totalScrollRange
        findViewById<NestedScrollView>(R.id.nestedScrollView).setPadding(
            0, 0, 0, maxScroll + verticalOffset
        )
    }

    /**
     * Reads from the activity's launch intent, not from any intent passed to onNewIntent.
     */
    private fun initArgs() {
        friendId = intent?.getStringExtra("id.co.obrolia.extra_friend_id")
    }

    /**
     * A missing payload falls back to "{}", which Gson turns into a Friends object with default
     * fields. A payload that is not valid JSON makes JSONObject throw. The JSONObject step is a
     * parse check before the text goes back to Gson. dgId is passed to the games and badges
     * fragments so they load this user's data.
     */
    private fun initIntent(intent: Intent?) {
        val payload: String? = intent?.extras?.getString("payload")
        val jsonObject = JSONObject(payload ?: "{}")
        friends = Gson().fromJson(jsonObject.toString(), Friends::class.java)
        val isFromBlockedListBu: Boolean? = intent?.extras?.getBoolean("isFromBlockedList", false)
        isFromBlockedList = isFromBlockedListBu ?: false
        changeTitleActionBar(friends?.username)

        postFragment = FriendPostFeedFragment.newInstance()

        profileGameFragment = ProfileGamesFragment.create(true, friends?.dgId)

        profileBadgesFragment = ProfileBadgesFragment.newInstance(true, friends?.dgId)
    }

    /**
     * Uses an empty title when no username arrived in the payload.
     */
    private fun initToolbar() {
        val title: String = friends?.username ?: ""
        changeTitleAppBarText(title)
        showNavigationBackButton()
    }

    private fun initComponentClick() {
        // The action depends on the first matching flag: friends opens confirmation mode 2, a
        // pending incoming request opens mode 3, and a stranger sends a request straight away. If
        // none of the three flags is true, for example after our own request was sent, a tap does
        // nothing. Signed-out users are sent to login instead.
        findViewById<TranslationMaterialButton>(R.id.btnAddFriend).setOnClickListener {
                view ->
            if (this.isLoggedIn()) {
                if (friends?.isFriend == true) {
                    showConfirmation(
                        FriendActionConfirmationBottomSheet.newInstance(
                            this,
                            friends,
                            2
                        )
                    )
                } else if (friends?.isWaitingResponse == true) {
                    showConfirmation(
                        FriendActionConfirmationBottomSheet.newInstance(
                            this,
                            friends,
                            3
                        )
                    )
                } else if (friends?.isStranger == true) {
                    friends?.dgId?.let { getPresenter().sendFriendRequest(it) }
                }
            } else {
                gotoLoginPage()
            }
        }
    }

    /**
     * The confirmation sheet returns the user's choice through onBlock or onUnBlock. The mode
     * passed here, 1 for block and 4 for unblock, picks which question it asks.
     */
    override fun onBlockFriendConfirmation(friends: Friends?) {
        if (isLoggedIn()) {
            showConfirmation(
                FriendActionConfirmationBottomSheet.newInstance(
                    this,
                    friends,
                    1
                )
            )
        } else {
            gotoLoginPage()
        }
    }

    override fun onUnBlockFriendConfirmation(friends: Friends?) {
        if (isLoggedIn()) {
            showConfirmation(
                FriendActionConfirmationBottomSheet.newInstance(
                    this,
                    friends,
                    4
                )
            )
        } else {
            gotoLoginPage()
        }
    }

    /**
     * Opened from the overflow menu. Its choices come back through the listener methods on this
     * activity.
     */
    private fun showFriendActionSheet() {
        val sheet = FriendActionBottomSheet.newInstance(
            this,
            friends,
            2
        )
        if (!sheet.isAdded) {
            sheet.show(supportFragmentManager, sheet.tag)
        }
    }

    /**
     * The extra tells the login screen where the user started, so it can return to a friend
     * profile after signing in.
     */
    private fun gotoLoginPage()
    {
        startActivity(Intent(this, LoginActivity::class.java).putExtra("id.co.obrolia.extra_go_to_friend_profile", true))
    }

    /**
     * The blocked check runs before any chat is opened. Its result arrives in
     * onSuccessCheckBlockedUser, which then shows either the forbidden page or the personal chat.
     */
    override fun onSendDirectMessage(friends: Friends?) {
        if (isLoggedIn()) {
            friends?.peldavikUserId?.let { getPresenter().checkBlockedUser(it) }
        } else {
            gotoLoginPage()
        }
    }

    /**
     * Redraws the header on every resume. When the profile belongs to the signed-in user, the
     * authorized listener is asked to open the user's own profile instead of fetching friendship
     * status. Otherwise the status is fetched again and replaces the friends object.
     */
    override fun onResume() {
        super.onResume()
        bindProfile()

        val isLogin = isLoggedIn()
        if (isLogin) {
            if (friends?.isMyPost != true) {
                friends?.dgId?.let { getPresenter().getStatusFriend(it) }
            } else {
                ForumApplication.forumConfig?.getAuthorizedListener()?.authorized(this, "my_profile", "is_other_to_my_profile")
            }
        }
    }

    /**
     * LinkedHashMap keeps the insertion order, so the JSON keys come out in the order written
     * here. Missing fields are sent as empty strings rather than left out.
     */
    private fun openPersonalChat() {
        val properties = LinkedHashMap<String, String>()
        properties.put("isForum", "true")
        properties.put("peldavikUserId", friends?.peldavikUserId ?: "")
        properties.put("username", friends?.username ?: "")
        properties.put("avatar", friends?.avatar ?: "")
        properties.put("dgId", friends?.dgId ?: "")
        val jsonElement = Gson().toJson(properties)

        ForumApplication.forumConfig?.getAuthorizedListener()?.authorized(this, "personal_chat", jsonElement.toString())
    }

    /**
     * The report target is the peldavikUserId, or an empty string when it is missing. Mode 2 is
     * set before each show because the same sheet instance is reused.
     */
    override fun onReportUser(friends: Friends?) {
        if (isLoggedIn()) {
            if (!getReportSheet().isAdded) {
                getReportSheet().reportType(2)
                getReportSheet().setIdTarget(friends?.peldavikUserId ?: "")
                getReportSheet().show(supportFragmentManager, getReportSheet().tag)
            }
        } else {
            gotoLoginPage()
        }
    }

    /**
     * These forward the user's choice from a sheet to the presenter. They do nothing when the
     * needed id is null, and each result comes back through the matching onSuccess callback.
     */
    override fun onUnBlock(friends: Friends?) {
        friends?.peldavikUserId?.let { getPresenter().unblockUserByPeldavikUserId(it) }
    }

    override fun onBlock(friends: Friends?) {
        friends?.peldavikUserId?.let { getPresenter().blockUserByPeldavikUserId(it) }
    }

    override fun onIgnoreFriend(friends: Friends?) {
        friends?.friendRequestId?.let { getPresenter().ignoreFriendRequest(it) }
    }

    override fun onDeleteFriendConfirmation(friends: Friends?) {

    }

    override fun deleteFriend(friends: Friends?) {
        friends?.dgId?.let { getPresenter().deleteFriend(it) }
    }

    override fun onAcceptFriendRequest(friends: Friends?) {
        friends?.friendRequestId?.let { getPresenter().acceptFriendRequest(it) }
    }

    /**
     * Reached only through onSendDirectMessage's blocked check.
     */
    override fun onSuccessCheckBlockedUser(isBlocked: Boolean) {
        if (isBlocked) {
            showForbiddenPage()
        } else {
            openPersonalChat()
        }
    }

    /**
     * Replaces the whole friends object with the server's copy, then redraws the button and the
     * tabs from it.
     */
    override fun onSuccessGetStatusFriendByUserId(friends: Friends?) {
        this.friends = friends
        updateFriendButton()
        refreshFriendState()
    }

    /**
     * The status string is changed on the local object and the button is redrawn from it. The
     * server is not asked again.
     */
    override fun onSuccesSendFriendRequest() {
        friends?.friendshipStatus = "requested"
        updateFriendButton()
    }

    override fun onSuccessAcceptFriendRequest() {
        friends?.friendshipStatus = "friend"
        updateFriendButton()
    }

    override fun onSuccessDeleteFriend() {
        markAsStranger()
    }

    /**
     * Puts every tab into the blocking layout right away. It then posts a null-argument event so
     * other screens can react to the block.
     */
    override fun onSuccessBlockUserByPeldavikUserId() {
        friends?.friendshipStatus = "blocking"
        updateFriendButton()
        postFragment.toggleBlockingPostLayout()
        profileGameFragment.showBlockedUsersState()
        profileBadgesFragment.setupBlockedButton()
        EventBus.getDefault().post(BlockedUserParticipantEvent(null))
    }

    /**
     * Returns to the stranger state, restores the games and badges tabs and the post list, then
     * posts the matching unblock event.
     */
    override fun onSuccessUnblockUserByPeldavikUserId() {
        markAsStranger()
        resetProfileTabs()
        postFragment.toggleListPostLayout()
        EventBus.getDefault().post(UnBlockedUserParticipantEvent(null))
    }

    override fun onSuccessIgnoreFriendRequest() {
        markAsStranger()
    }

    /**
     * The colour is applied to the first item of the more menu. Nothing happens before the menu
     * exists.
     */
    private fun tintMenuIcon() {
        menu?.getItem(0)?.icon?.let { DrawableCompat.setTint(it, ContextCompat.getColor(this, R.color.grey_69707e)) }
    }

    /**
     * Hands back the prebuilt instances by position instead of creating fragments. The list passed
     * in fixes both the page count and the page order.
     */
    class FragmentAdapter(fragmentList: List<Fragment>, fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        private val fragments: List<Fragment> = fragmentList

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    /**
     * Errors with any other code are ignored here.
     */
    override fun onError(error: Error) {
        // 422 means the user is not allowed to see this profile
        if (error.code == 422) {
            showForbiddenPage()
        }
    }

    /**
     * Starts the forbidden screen, then marks the local state as blocked and redraws the tabs and
     * button. onCreate registers this activity with the default EventBus, so the PostEventForbiden
     * posted here is also delivered to onPostEventForbiden below. That handler applies the same
     * blocked updates again.
     */
    private fun showForbiddenPage() {
        startActivity(Intent(this, ForbidenActivity::class.java))
        friends?.friendshipStatus = "blocked"
        friends?.dgId?.let { EventBus.getDefault().post(PostEventForbiden(it)) }
        refreshProfileTabs()
        tintMenuIcon()
        updateFriendButton()
        postFragment.toggleBlockedPostLayout()
    }

    private fun getPresenter() = presenterLazy

    private fun getReportSheet() = reportSheetLazy

    /**
     * Can be posted by other screens or by showForbiddenPage. It switches this screen to the
     * blocked state without asking the server.
     */
    @Subscribe
    fun onPostEventForbiden(postEventForbiden: PostEventForbiden) {
        friends?.friendshipStatus = "blocked"
        updateFriendButton()
        tintMenuIcon()
        postFragment.toggleBlockedPostLayout()
        refreshProfileTabs()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.navigation_more -> {
                // The sheet opens only once a friends object exists and the user is not marked
                // blocked. The click is consumed either way.
                if (friends != null && !friends?.isBlocked!!) {
                    showFriendActionSheet()
                }
                true
            }
            else -> false
        }
    }

    /**
     * A LongSpan event carries start as the current experience and end as the total. Both are
     * passed to the leaderboard screen under the same extra names that the badge detail screen
     * uses.
     */
    @Subscribe
    fun onCheckLeaderboardClickEvent(longRange: LongSpan) {
        startActivity(Intent(this, RankLeaderboardActivity::class.java).apply {
            putExtra("current_exp", longRange.start)
            putExtra("total_exp", longRange.end)
        })
    }

    /**
     * A new dialog is built for each click from the badge in the event and kept in learnMoreSheet.
     */
    @Subscribe
    fun onLearnMoreClick(badgeClickEvent: BadgeClickEvent) {
        learnMoreSheet = BadgeDetailDialog.newInstance(badgeClickEvent.badge)
        learnMoreSheet?.let {
            if (!it.isAdded) {
                it.show(supportFragmentManager, it.tag)
            }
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

    /**
     * Header fields come from friends first. When profileData is set, it overwrites the picture
     * (only if present), username and full name, and also fills in country and bio.
     */
    private fun bindProfile() {
        if (friends != null) {
            findViewById<CircleImageView>(R.id.ivProfile).loadImage(friends?.avatar)
            findViewById<TextView>(R.id.tvUsername).setText(friends?.username)
            findViewById<TextView>(R.id.tvFullname).setText(friends?.fullname)
        }

        profileData?.let {
            it.profilePicture?.let { picture ->
                ImageLoader.loadUrl(
                    this,
                    picture,
                    findViewById<CircleImageView>(R.id.ivProfile)
                )
            }
            findViewById<TextView>(R.id.tvUsername).text =
                it.userName
            findViewById<TextView>(R.id.tvFullname).text =
                it.fullName
            findViewById<TextView>(R.id.tvCountry).text =
                it.city
            findViewById<TextView>(R.id.tvBio).text =
                it.aboutMe
        }
    }

    /**
     * The flipper is moved to its second child before the button is styled. The button takes its
     * style from the first true flag, checked in this order: requested, friend, waiting response,
     * blocking, blocked, and add-friend otherwise. If more than one flag is true, only the
     * earliest one counts.
     */
    private fun updateFriendButton() {
        val vfFriendSystem = findViewById<ViewFlipper>(R.id.vfFriendSystem)
        vfFriendSystem?.apply {
            displayedChild = 1
        }

        if (this.friends?.isRequested == true) {
            findViewById<TranslationMaterialButton>(R.id.btnAddFriend).apply {
                setBackgroundTintList(ContextCompat.getColorStateList(this@ProfileV3FriendActivity, R.color.transparent))
                setStrokeColor(ContextCompat.getColorStateList(this@ProfileV3FriendActivity, R.color.white))
                setStrokeWidth(DisplayUtils.dpToPx(1))
                text = ContentHelper.getTranslation("profile_v3_button_requested")
            }
        } else if (this.friends?.isFriend == true) {
            findViewById<TranslationMaterialButton>(R.id.btnAddFriend).apply {
                setBackgroundTintList(ContextCompat.getColorStateList(this@ProfileV3FriendActivity, R.color.transparent))
                setStrokeColor(ContextCompat.getColorStateList(this@ProfileV3FriendActivity, R.color.white))
                setStrokeWidth(DisplayUtils.dpToPx(1))
                text = ContentHelper.getTranslation("profile_v3_button_unfriend")
            }
        } else if (this.friends?.isWaitingResponse == true) {
            findViewById<TranslationMaterialButton>(R.id.btnAddFriend).apply {
                setBackgroundTintList(ContextCompat.getColorStateList(this@ProfileV3FriendActivity, R.color.red_d0021b))
                setStrokeColor(ContextCompat.getColorStateList(this@ProfileV3FriendActivity, R.color.transparent))
                setTextColor(ContextCompat.getColor(this@ProfileV3FriendActivity, R.color.white))
                setStrokeWidth(DisplayUtils.dpToPx(0))
                text = ContentHelper.getTranslation("profile_v3_button_respond")
            }
        } else if (this.friends?.isBlocking == true) {
            findViewById<TranslationMaterialButton>(R.id.btnAddFriend).apply {
                setBackgroundTintList(ContextCompat.getColorStateList(this@ProfileV3FriendActivity, R.color.transparent))
                setStrokeColor(ContextCompat.getColorStateList(this@ProfileV3FriendActivity, R.color.white_40))
                setStrokeWidth(DisplayUtils.dpToPx(1))
                setTextColor(ContextCompat.getColor(this@ProfileV3FriendActivity, R.color.white_40))
                text = ContentHelper.getTranslation("profile_v3_button_blocked")
            }
        } else if (this.friends?.isBlocked == true) {
            findViewById<TranslationMaterialButton>(R.id.btnAddFriend).apply {
                setBackgroundTintList(ContextCompat.getColorStateList(this@ProfileV3FriendActivity, R.color.transparent))
                setStrokeColor(ContextCompat.getColorStateList(this@ProfileV3FriendActivity, R.color.white_40))
                setStrokeWidth(DisplayUtils.dpToPx(1))
                setTextColor(ContextCompat.getColor(this@ProfileV3FriendActivity, R.color.white_40))
                text = ContentHelper.getTranslation("profile_v3_button_user_not_found")
            }
        } else {
            findViewById<TranslationMaterialButton>(R.id.btnAddFriend).apply {
                setBackgroundTintList(ContextCompat.getColorStateList(this@ProfileV3FriendActivity, R.color.red_d0021b))
                setStrokeColor(ContextCompat.getColorStateList(this@ProfileV3FriendActivity, R.color.transparent))
                setTextColor(ContextCompat.getColor(this@ProfileV3FriendActivity, R.color.white))
                setStrokeWidth(DisplayUtils.dpToPx(0))
                text = ContentHelper.getTranslation("profile_v3_button_add_friend")
            }
        }
    }

    /**
     * Skips showing when the sheet is already attached, so repeated taps don't add the same
     * fragment twice.
     */
    private fun showConfirmation(sheet: FriendActionConfirmationBottomSheet) {
        sheet.let {
            if (!it.isAdded) {
                it.show(supportFragmentManager, it.tag)
            }
        }
    }

    /**
     * Shared by delete, ignore and unblock. Each ends with no relation, then redraws the button
     * and restores the games and badges tabs.
     */
    private fun markAsStranger() {
        friends?.friendshipStatus = "stranger"
        updateFriendButton()
        resetProfileTabs()
    }

    /**
     * Blocked shows the blocked layouts. Blocking uses the isFromBlockedList flag to choose how
     * the three tabs show it. Any other state loads the posts for this dgId, and nothing loads
     * when dgId is null.
     */
    private fun refreshFriendState() {
        when {
            friends?.isBlocked == true -> {
                postFragment.toggleBlockedPostLayout()
                refreshProfileTabs()
            }
            friends?.isBlocking == true -> {
                postFragment.toggleBlockingPostLayout(isFromBlocked= isFromBlockedList)
                profileGameFragment.showBlockedUsersState(isBlocked = isFromBlockedList)
                profileBadgesFragment.setupBlockedButton(isBlockedVisible = isFromBlockedList)
            }
            else -> friends?.dgId?.let { postFragment.getPostsByDgId(dgId = it) }
        }
    }

    /**
     * Used when this user is blocked: games shows its empty state and badges redraws its list.
     */
    private fun refreshProfileTabs() {
        profileGameFragment.showEmptyState()
        profileBadgesFragment.refreshAdapter()
    }

    /**
     * Undoes the blocked layouts of refreshProfileTabs and onSuccessBlockUserByPeldavikUserId for
     * the games and badges tabs. The posts tab is handled separately by its callers.
     */
    private fun resetProfileTabs() {
        profileBadgesFragment.showBadgeList()
        profileGameFragment.updateVisibility()
    }
}
