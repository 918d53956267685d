/*
 * Runs the tournament landing screen, which has a header with tournament and player counts and
 * create buttons, a row of popular games, a tabbed tournament list, a tournament calendar, the
 * signed-in user's leaderboard points and a ranked leaderboard. The activity attaches itself as
 * the HomeView of a DashboardPresenter and asks it to load each section. The presenter answers
 * through the overridden view callbacks, which switch between shimmer placeholders, content views
 * and tap-to-retry failure texts. Item taps arrive as EventBus events and open detail screens.
 * Login, notification-login and tournament-creation flows return through three activity-result
 * launchers, and a successful login reruns onRefresh to reload every section.
 */
package id.co.obrolia.page.tournament_v3

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Group
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import app.preference.AppPreference
import app.preference.Auth0Preference

import app.tournament.mvp.DashboardPresenter
import app.tournament.mvp.HomeView
import app.tournament.mvp.LeaderboardAdapter
import app.tournament.mvp.LeaderboardPointClickEvent
import app.tournament.mvp.PopularGameClickEvent
import app.tournament.mvp.PopularGamesAdapter
import app.tournament.mvp.TournamentAdapter
import app.tournament.mvp.TournamentClickEvent
import app.tournament.mvp.ViewAllTournamentsEvent

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.ChipGroup

import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.TournamentType
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse
import id.co.obrolia.helper.custom_view.TranslationButton
import id.co.obrolia.helper.custom_view.TranslationChipView
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.CredentialManager
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.leaderboard_v3.LeaderboardPointData
import id.co.obrolia.model.tournament_v3.TournamentData
import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity
import id.co.obrolia.page.esport.detail.activity.TournamentListActivity
import id.co.obrolia.page.esport.search.activity.SearchTournamentActivity
import id.co.obrolia.page.notification_v3.NotificationV3Activity
import id.co.obrolia.page.other.activity.ComingSoonActivity
import id.co.obrolia.page.profile.rank_leaderboard.activity.RankLeaderboardActivity
import id.co.obrolia.page.profile_v3.my_badges.point_history.MyBadgesPointHistoryActivity
import id.co.obrolia.presentation.page.login.LoginActivity
import id.co.obrolia.presentation.page.tournament.create.TournamentCreateActivity
import id.co.obrolia.presentation.page.tournament.create.done.TournamentCreateDoneActivity

import org.greenrobot.eventbus.Subscribe

/**
 * The presenter must be attached before any load is requested and is detached in onDestroy. The
 * credential manager is created on demand, so both onCreate and menu preparation can use it.
 */
class TournamentActivity :
    BaseActivity(),
    HomeView {
    /**
     * It is read directly by onOptionsItemSelected and loadLeaderboardUser, so those paths rely on
     * onCreate having run ensureCredentialManager. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var credentialManager: CredentialManager

    /**
     * Holds the menu from the last onPrepareOptionsMenu so updateNotificationBadge can find the
     * notification item. While it is null, for example in onResume before the menu is first
     * prepared, badge updates do nothing.
     */
    private var optionsMenu: Menu? = null
    private var popularGameAdapter: PopularGamesAdapter? = null
    private var leaderboardAdapter: LeaderboardAdapter? = null
    /**
     * Holds the tag of the chosen tab, which is one of "tab_upcoming", "tab_ongoing" or
     * "tab_past". It is sent to TournamentListActivity when the user asks to view all tournaments.
     */
    private var selectedTabTag = "tab_upcoming"
    private var tournamentAdapter: TournamentAdapter? = null
    private val userSettings: AppPreference = AppApplication.getAppComponent().getAppPreference()
    /**
     * Declared as var because onRefresh reads it again from the app component, so the create
     * button's login check uses the instance fetched at the latest refresh.
     */
    private var userSession: Auth0Preference = AppApplication.getAppComponent().getAuth0Preference()
    private lateinit var presenter: DashboardPresenter

    override fun getContentViewResource(): Int
        = R.layout.activity_tournament_v3

    /**
     * Order matters here. The presenter and the credential manager must exist before initView,
     * because initView's setup steps request presenter loads and loadLeaderboardUser reads
     * credentialManager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEventBusEnabled(true)
        initPresenter()
        ensureCredentialManager()
        initView()
    }

    /**
     * Tears down in the reverse order of onCreate: it detaches from the presenter and switches the
     * event bus off before the base class finishes destruction.
     */
    override fun onDestroy() {
        presenter.doDetachView()
        setEventBusEnabled(false)
        super.onDestroy()
    }

    /**
     * Runs when a leaderboard row is tapped and opens that row's point history, passing the row's
     * dataId as the "user_id" extra.
     */
    @Subscribe
    fun onLeaderboardRankSelected(event: LeaderboardPointClickEvent) {
        val intent = Intent(this, MyBadgesPointHistoryActivity::class.java)
        intent.putExtra("user_id", event.leaderboardPointData.dataId)
        startActivity(intent)
    }

    /**
     * Handles only the notification and search items; every other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // Signed-in users open notifications, and the badge is cleared at once. Other users
            // are sent to login through notificationLoginLauncher, and a RESULT_OK from login
            // triggers a full refresh.
            R.id.navigation_notification -> {
                if (credentialManager.hasValidSession()) {
                    val intent = Intent(this@TournamentActivity, NotificationV3Activity::class.java)
                    startActivity(intent)
                    updateNotificationBadge(false)
                } else {
                    val intentLogin = Intent(this@TournamentActivity, LoginActivity::class.java)
                    notificationLoginLauncher.launch(intentLogin)
                }
                true
            }
            R.id.navigation_search -> {
                startActivity(
                    Intent(
                        this@TournamentActivity,
                        SearchTournamentActivity::class.java,
                    ),
                )
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    @Subscribe
    fun onPopularGameSelected(event: PopularGameClickEvent) {
        // Copies id, name, thumbnail, logo and active-tournament count from the tapped GameData
        // into an EsportGamesResponse.Games. That object is then passed to TournamentListActivity
        // under the "id.co.obrolia.extra_game" extra.
        val games =
            EsportGamesResponse.Games().apply {
                id = event.popularGame.gameId
                name = event.popularGame.name
                image = event.popularGame.imageThumbnail
                logo = event.popularGame.logo
                activeTournament = event.popularGame.activeTournament
            }
        val intent =
            Intent(this@TournamentActivity, TournamentListActivity::class.java)
                .putExtra("id.co.obrolia.extra_game", games)
        startActivity(intent)
    }

    /**
     * Rebuilds the menu each time it is prepared. Clearing first keeps earlier items from piling
     * up, and the menu choice follows the current session, so after a login the next preparation
     * swaps menu_search for menu_default_v3. The menu is saved before the badge update because
     * updateNotificationBadge looks the item up in optionsMenu.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        optionsMenu = menu
        menu?.clear()
        if (isLoggedIn()) {
            menuInflater.inflate(R.menu.menu_default_v3, menu)
        } else {
            menuInflater.inflate(R.menu.menu_search, menu)
        }
        // The stored notification flag decides whether the badge shows. If the inflated menu has
        // no notification item, the update returns without effect.
        if (userSettings.hasNotif()) {
            updateNotificationBadge(true)
        } else {
            updateNotificationBadge(false)
        }
        return true
    }

    /**
     * Both pull-to-refresh and a successful login land here. It clears all three adapters and
     * fades the popular-games section back in, since hideAll may have hidden it, then requests
     * every section again. setupTournamentTabs resets the chips, so every refresh reloads the
     * Upcoming tab.
     */
    override fun onRefresh() {
        hideSwipeRefreshLayout()
        userSession = AppApplication.getAppComponent().getAuth0Preference()
        popularGameAdapter?.clear()
        tournamentAdapter?.clear()
        leaderboardAdapter?.clear()
        findViewById<View>(R.id.layoutTournamentLandingPopularGame).fadeIn()
        loadHeaderCounts()
        loadTournamentHeader()
        loadPopularGames()
        setupTournamentTabs()
        loadTournamentCalendar()
        loadLeaderboardUser()
        loadLeaderboardRanks()
    }

    /**
     * Matches the badge to the stored flag whenever the screen comes back, for example after the
     * notification screen. It has no effect until the menu has been prepared once.
     */
    override fun onResume() {
        super.onResume()
        if (userSettings.hasNotif()) {
            updateNotificationBadge(true)
        } else {
            updateNotificationBadge(false)
        }
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered only between onStart and onStop, so a "Notification"
        // broadcast sent while the screen is stopped does not reach it. The stored flag read in
        // onResume then decides the badge instead.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            refreshReceiver,
            IntentFilter("Notification"),
        )
    }

    override fun onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver)
        super.onStop()
    }

    @Subscribe
    fun onTournamentSelected(event: TournamentClickEvent) {
        // Identifies the tapped tournament to the detail screen by its slug.
        val intent = Intent(this, TournamentDetailActivity::class.java)
        intent.putExtra("id.co.obrolia.extra_tournament_slug", event.tournament.slug)
        startActivity(intent)
    }

    @Subscribe
    fun onTournamentViewAll(event: ViewAllTournamentsEvent) {
        val intent = Intent(this, TournamentListActivity::class.java)
        // Uses selectedTabTag so the full list opens on the tab the user is viewing.
        intent.putExtra("id.co.obrolia.extra_tournament_type", selectedTabTag)
        startActivity(intent)
    }

    /**
     * Each failure callback shows a translated tap-to-retry text whose click reruns the same
     * section's load. For the calendar, that load is loadTournamentCalendar.
     */
    override fun onFailureGetCalendar(message: String?) {
        findViewById<TextView>(R.id.textTournamentCalendarFailure).let {
            it.fadeIn()
            it.text = ContentHelper.getTranslation("error_something_tap_to_retry")
            it.setOnClickListener { loadTournamentCalendar() }
        }
    }

    override fun onFailureGetLeaderboardRank(message: String?) {
        // Hides the rank group so the failure text shows alone. Tapping the text calls
        // loadLeaderboardRanks.
        findViewById<Group>(R.id.groupTournamentLeaderBoardRank).hide()
        findViewById<TextView>(R.id.textTournamentLeaderBoardFailure).let {
            it.fadeIn()
            it.text = ContentHelper.getTranslation("error_something_tap_to_retry")
            it.setOnClickListener { loadLeaderboardRanks() }
        }
    }

    override fun onFailureGetLeaderboardUserPoint(message: String?) {
        // Shows the failure card for the user's points. A retry goes through loadLeaderboardUser,
        // which makes no request unless the session is valid.
        findViewById<MaterialCardView>(R.id.cardLeaderboardUserFailure).fadeIn()
        findViewById<TextView>(R.id.textLeaderBoardUserFailure).let {
            it.fadeIn()
            it.text = ContentHelper.getTranslation("error_something_tap_to_retry")
            it.setOnClickListener { loadLeaderboardUser() }
        }
    }

    override fun onFailureGetPopularGames(message: String?) {
        findViewById<TextView>(R.id.textPopularGameFailure).let {
            it.fadeIn()
            it.text = ContentHelper.getTranslation("error_something_tap_to_retry")
            it.setOnClickListener { loadPopularGames() }
        }
    }

    override fun onFailureGetTournamentList() {
        findViewById<TextView>(R.id.textTournamentListFailure).let {
            it.fadeIn()
            it.text = ContentHelper.getTranslation("error_something_tap_to_retry")
            it.setOnClickListener {
                // Reads the chip that is checked when the text is tapped and reloads that tab
                // through loadTournamentsForTab, which also hides this text again.
                loadTournamentsForTab(findViewById<ChipGroup>(R.id.chipTournamentListGroup).checkedChipId)
            }
        }
    }

    override fun hideAll() {
        // Hides only the popular-games layout; onRefresh fades it back in.
        findViewById<View>(R.id.layoutTournamentLandingPopularGame).hide()
    }

    override fun hideLoading() {
        // Reuses the list failure text as an empty-list message chosen by the checked chip. Any
        // other id, such as View.NO_ID when no chip is checked, falls back to the Upcoming
        // message.
        findViewById<TextView>(R.id.textTournamentListFailure).let {
            it.fadeIn()
            val contentResId =
                when (findViewById<ChipGroup>(R.id.chipTournamentListGroup).checkedChipId) {
                    R.id.chipTournamentListCompleted ->
                        ContentHelper.getTranslation("tournament_label_completed_tournament_list_empty")
                    R.id.chipTournamentListOngoing ->
                        ContentHelper.getTranslation("tournament_label_ongoing_tournament_list_empty")
                    R.id.chipTournamentListUpcoming ->
                        ContentHelper.getTranslation("tournament_label_upcoming_tournament_list_empty")
                    else ->
                        ContentHelper.getTranslation("tournament_label_upcoming_tournament_list_empty")
                }
            it.text = contentResId
        }
    }

    override fun hideRefreshing() {
        // Shows "-" in the active-player count in place of a number.
        findViewById<TextView>(R.id.textTournamentHeaderActivePlayerCount).let {
            it.fadeIn()
            it.text = "-"
        }
    }

    override fun hideSkeleton() {
        // Hides the leaderboard rank group, its more button and its failure text together.
        findViewById<Group>(R.id.groupTournamentLeaderBoardRank).hide()
        findViewById<Group>(R.id.groupTournamentLeaderBoardMoreButton).hide()
        findViewById<TextView>(R.id.textTournamentLeaderBoardFailure).hide()
    }

    override fun showAlertMessage(message: String?) {
        // Replaces the active-tournament shimmer with the given message in the active-tournament
        // count text. A null message leaves that text empty.
        findViewById<ShimmerFrameLayout>(R.id.shimmerTournamentHeaderActiveTournament).hide()
        findViewById<TextView>(R.id.textTournamentHeaderActiveTournamentCount).let {
            it.fadeIn()
            it.text = message
        }
    }

    override fun showEmptyState() {
        // Hides the whole calendar section.
        findViewById<View>(R.id.layoutTournamentCalendar).hide()
    }

    override fun showLeaderboard(leaderboardRank: List<LeaderboardPointData>) {
        // Reveals the rank group and the more button, then appends the ranks through addAll.
        // onRefresh clears this adapter before requesting ranks again.
        findViewById<Group>(R.id.groupTournamentLeaderBoardRank).fadeIn()
        findViewById<Group>(R.id.groupTournamentLeaderBoardMoreButton).fadeIn()
        leaderboardAdapter?.addAll(leaderboardRank)
    }

    override fun showLeaderboardPoint(leaderboardPointData: LeaderboardPointData) {
        // Switches the user card from the login prompt to its content state and starts with the
        // badge unlocked and fully opaque. The branches below may dim and lock it again.
        findViewById<MaterialCardView>(R.id.cardLeaderboardUser).fadeIn()
        findViewById<Group>(R.id.groupLeaderboardUserBadgeNeedLogin).hide()
        findViewById<Group>(R.id.groupLeaderboardUserBadgeContent).fadeIn()
        findViewById<ImageView>(R.id.imageLeaderboardUserBadgeLock).hide()
        findViewById<ImageView>(R.id.imageLeaderboardUserBadge).alpha = 1.0f
        findViewById<ProgressBar>(R.id.progressLeaderboardUserBadgeExp).let {
            // A target of zero or a missing target hides the bar. Otherwise the target becomes the
            // bar's max and the current points its progress, so 40 points toward a target of 100
            // fill 40 percent of the bar.
            if ((leaderboardPointData.pointTarget?.toInt() ?: 0) != 0) {
                it.max = leaderboardPointData.pointTarget?.toInt() ?: 0
                it.progress = leaderboardPointData.point?.toInt() ?: 0
                it.fadeIn()
            } else {
                it.hide()
            }
        }
        // An earned badge loads at full opacity. Without one, the target badge is loaded instead,
        // dimmed to 0.3 alpha, with the lock icon shown.
        leaderboardPointData.badge.let {
            if (!it.isNullOrEmpty()) {
                ImageLoader.loadUrl(applicationContext, it, findViewById(R.id.imageLeaderboardUserBadge))
            } else {
                ImageLoader.loadUrl(applicationContext, leaderboardPointData.badgeTarget, findViewById(R.id.imageLeaderboardUserBadge))
                findViewById<ImageView>(R.id.imageLeaderboardUserBadgeLock).fadeIn()
                findViewById<ImageView>(R.id.imageLeaderboardUserBadge).alpha = .3f
            }
        }
        findViewById<TextView>(R.id.textLeaderboardUserBadgePointContent).let {
            // Uses the same target test as the bar. With a target, the next-level template
            // receives points, target and target badge name in that order, for example 40, 100 and
            // the name. Without a target, only the points go to the achieved template. Both
            // branches unwrap point with !!, so point must be present here.
            if ((leaderboardPointData.pointTarget?.toInt() ?: 0) != 0) {
                it.text =
                    String.format(
                        ContentHelper.getTranslation("leaderboard_label_points_next_level_v3"),
                        leaderboardPointData.point!!.toInt(),
                        leaderboardPointData.pointTarget!!.toInt(),
                        leaderboardPointData.badgeTargetName,
                    )
            } else {
                it.text =
                    String.format(
                        ContentHelper.getTranslation("leaderboard_label_achieved_points"),
                        leaderboardPointData.point!!.toInt(),
                    )
            }
        }
    }

    override fun showPopularGames(list: List<GameData>) {
        findViewById<RecyclerView>(R.id.listPopularGame).fadeIn()
        popularGameAdapter?.addAll(list)
    }

    override fun showPopularGamesError(message: String?) {
        // Shows the message in the active-player count, replacing that count's shimmer.
        findViewById<ShimmerFrameLayout>(R.id.shimmerTournamentHeaderActivePlayer).hide()
        findViewById<TextView>(R.id.textTournamentHeaderActivePlayerCount).let {
            it.fadeIn()
            it.text = message
        }
    }

    override fun showSkeleton() {
        // Shows "-" in the active-tournament count in place of a number.
        findViewById<TextView>(R.id.textTournamentHeaderActiveTournamentCount).let {
            it.fadeIn()
            it.text = "-"
        }
    }

    override fun showTournaments(tournaments: List<TournamentData>) {
        findViewById<RecyclerView>(R.id.listTournamentCalendar).fadeIn()
    }

    override fun showUpcomingTournaments(tournaments: List<TournamentData>) {
        // Reveals the tab list and appends the results to the adapter that the latest
        // loadTournamentsForTab created, so each tab's results go into a fresh adapter.
        findViewById<RecyclerView>(R.id.listTournament).fadeIn()
        tournamentAdapter?.addAll(tournaments)
    }

    /**
     * Each of these flag callbacks follows one pattern. True shows a shimmer and hides that
     * section's content and failure views. False only hides the shimmer and leaves the content to
     * be revealed by a later show callback. This one drives the calendar shimmer, list and failure
     * text.
     */
    override fun setLeaderboardLoading(isLoading: Boolean) {
        if (isLoading) {
            findViewById<ShimmerFrameLayout>(R.id.shimmerTournamentCalendar).fadeIn()
            findViewById<RecyclerView>(R.id.listTournamentCalendar).hide()
            findViewById<TextView>(R.id.textTournamentCalendarFailure).hide()
        } else {
            findViewById<ShimmerFrameLayout>(R.id.shimmerTournamentCalendar).hide()
        }
    }

    /**
     * Drives the popular-games shimmer, list and failure text.
     */
    override fun setLeaderboardEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            findViewById<ShimmerFrameLayout>(R.id.shimmerPopularGame).fadeIn()
            findViewById<RecyclerView>(R.id.listPopularGame).hide()
            findViewById<TextView>(R.id.textPopularGameFailure).hide()
        } else {
            findViewById<ShimmerFrameLayout>(R.id.shimmerPopularGame).hide()
        }
    }

    /**
     * Drives the leaderboard-rank shimmer, together with the rank group, more button and failure
     * text.
     */
    override fun setPopularGamesEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            findViewById<ShimmerFrameLayout>(R.id.shimmerTournamentLeaderBoardRank).fadeIn()
            findViewById<Group>(R.id.groupTournamentLeaderBoardRank).hide()
            findViewById<Group>(R.id.groupTournamentLeaderBoardMoreButton).hide()
            findViewById<TextView>(R.id.textTournamentLeaderBoardFailure).hide()
        } else {
            findViewById<ShimmerFrameLayout>(R.id.shimmerTournamentLeaderBoardRank).hide()
        }
    }

    /**
     * Drives the tournament-list shimmer, list and failure text.
     */
    override fun setPopularGamesLoading(isLoading: Boolean) {
        if (isLoading) {
            findViewById<ShimmerFrameLayout>(R.id.shimmerTournamentList).fadeIn()
            findViewById<RecyclerView>(R.id.listTournament).hide()
            findViewById<TextView>(R.id.textTournamentListFailure).hide()
        } else {
            findViewById<ShimmerFrameLayout>(R.id.shimmerTournamentList).hide()
        }
    }

    /**
     * Drives the shimmer and count text for active tournaments in the header.
     */
    override fun setRefreshing(isRefreshing: Boolean) {
        if (isRefreshing) {
            findViewById<ShimmerFrameLayout>(R.id.shimmerTournamentHeaderActiveTournament).fadeIn()
            findViewById<TextView>(R.id.textTournamentHeaderActiveTournamentCount).hide()
        } else {
            findViewById<ShimmerFrameLayout>(R.id.shimmerTournamentHeaderActiveTournament).hide()
        }
    }

    /**
     * Drives the shimmer and count text for active players in the header.
     */
    override fun setTournamentsEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            findViewById<ShimmerFrameLayout>(R.id.shimmerTournamentHeaderActivePlayer).fadeIn()
            findViewById<TextView>(R.id.textTournamentHeaderActivePlayerCount).hide()
        } else {
            findViewById<ShimmerFrameLayout>(R.id.shimmerTournamentHeaderActivePlayer).hide()
        }
    }

    /**
     * Drives the user-points shimmer; while it loads, both the content card and the failure card
     * are hidden.
     */
    override fun setTournamentsLoading(isLoading: Boolean) {
        if (isLoading) {
            findViewById<MaterialCardView>(R.id.cardLeaderboardUser).hide()
            findViewById<MaterialCardView>(R.id.cardLeaderboardUserFailure).hide()
            findViewById<ShimmerFrameLayout>(R.id.shimmerLeaderboardUser).fadeIn()
        } else {
            findViewById<ShimmerFrameLayout>(R.id.shimmerLeaderboardUser).hide()
        }
    }

    private fun initPresenter() {
        // Attaches this activity as the view right after creating the presenter; onDestroy
        // detaches it.
        presenter =
            DashboardPresenter().also {
                it.doAttachView(this)
            }
    }

    private fun loadHeaderCounts() {
        presenter.loadTournamentCount()
    }

    private fun loadTournamentHeader() {
        presenter.loadTeamMemberCount()
    }

    private fun setupLeaderboardMoreButton() {
        findViewById<View>(R.id.viewTournamentLeaderBoardMoreButton).let { btn ->
            btn.setOnClickListener {
                val intent = Intent(this, RankLeaderboardActivity::class.java)
                // This extra tells RankLeaderboardActivity which screen opened it. The post-login
                // path in handleActivityResult sends the same value.
                intent.putExtra("id.co.obrolia.from_activity_extra", "TournamentActivity")
                startActivity(intent)
            }
        }
    }

    /**
     * The listener is detached while the chips are reset, so a refresh from another tab loads the
     * Upcoming list once. Each later tab change calls presenter.stop() before searching again.
     */
    private fun setupTournamentTabs() {
        findViewById<ChipGroup>(R.id.chipTournamentListGroup).setOnCheckedChangeListener(null)
        findViewById<TranslationChipView>(R.id.chipTournamentListUpcoming).isChecked = true
        findViewById<TranslationChipView>(R.id.chipTournamentListOngoing).isChecked = false
        findViewById<TranslationChipView>(R.id.chipTournamentListCompleted).isChecked = false
        // The listener is off at this point, so the Upcoming load is requested directly.
        loadTournamentsForTab(R.id.chipTournamentListUpcoming)
        findViewById<ChipGroup>(R.id.chipTournamentListGroup).let {
            it.setOnCheckedChangeListener { _, checkedId: Int ->
                presenter.stop()
                loadTournamentsForTab(checkedId)
            }
        }
    }

    /**
     * Creates the credential manager if needed, so menu preparation can call this without
     * depending on the order of steps in onCreate.
     */
    private fun isLoggedIn(): Boolean {
        ensureCredentialManager()
        return (this.credentialManager.hasValidSession())
    }

    /**
     * Hides the failure text and the list and installs a new adapter before matching, so the
     * previous tab's items are not shown under the new tab. An id that matches no chip requests
     * nothing and leaves selectedTabTag and the hidden list unchanged. For example, checking
     * Ongoing requests TournamentType.ONGOING, sets that filter label and stores "tab_ongoing".
     */
    private fun loadTournamentsForTab(tabId: Int) {
        findViewById<TextView>(R.id.textTournamentListFailure).let { it.hide() }
        findViewById<RecyclerView>(R.id.listTournament).let { it.hide() }
        initTournamentList()
        when {
            tabId == findViewById<View>(R.id.chipTournamentListUpcoming).id -> {
                loadTournamentList(TournamentType.UPCOMING.string)
                tournamentAdapter?.filterLabel = TournamentType.UPCOMING.string
                selectedTabTag = "tab_upcoming"
            }
            tabId == findViewById<View>(R.id.chipTournamentListOngoing).id -> {
                loadTournamentList(TournamentType.ONGOING.string)
                tournamentAdapter?.filterLabel = TournamentType.ONGOING.string
                selectedTabTag = "tab_ongoing"
            }
            tabId == findViewById<View>(R.id.chipTournamentListCompleted).id -> {
                loadTournamentList(TournamentType.COMPLETED.string)
                tournamentAdapter?.filterLabel = TournamentType.COMPLETED.string
                selectedTabTag = "tab_past"
            }
        }
    }

    private fun loadLeaderboardUser() {
        // Makes no request without a valid session, so no point callback changes the card for
        // guests.
        if (credentialManager.hasValidSession()) {
            presenter.loadLeaderboardPoint()
        }
    }

    private fun loadTournamentCalendar() {
        presenter.loadTournamentCalendar()
    }

    private fun loadPopularGames() {
        presenter.loadGames()
    }

    private fun loadLeaderboardRanks() {
        presenter.loadLeaderboard()
    }

    /**
     * Requests Upcoming when called without a status.
     */
    private fun loadTournamentList(status: String = TournamentType.UPCOMING.string) {
        presenter.searchTournaments(status)
    }

    private fun initPopularGames() {
        // Binds a new adapter, using the application context, to a horizontal list and then
        // requests the first load.
        popularGameAdapter =
            PopularGamesAdapter().also { adapter ->
                adapter.context = applicationContext
                findViewById<RecyclerView>(R.id.listPopularGame).let {
                    it.layoutManager =
                        RecyclerViewHelper.createHorizontalLinearLayoutManager(
                            context = applicationContext,
                            reverseLayout = false,
                        )
                    it.adapter = adapter
                }
            }
        loadPopularGames()
    }

    private fun initTournamentList() {
        // Unlike the other two setup methods, this one loads nothing. loadTournamentsForTab calls
        // it before each search.
        tournamentAdapter =
            TournamentAdapter().also { adapter ->
                adapter.context = applicationContext
                findViewById<RecyclerView>(R.id.listTournament).let {
                    it.layoutManager =
                        RecyclerViewHelper.createHorizontalLinearLayoutManager(
                            context = applicationContext,
                            reverseLayout = false,
                        )
                    it.adapter = adapter
                }
            }
    }

    private fun initLeaderboard() {
        // Binds the rank list vertically and then requests the ranks.
        leaderboardAdapter =
            LeaderboardAdapter().also { adapter ->
                adapter.context = applicationContext
                findViewById<RecyclerView>(R.id.listLeaderBoardRank).let {
                    it.layoutManager =
                        RecyclerViewHelper.createVerticalLinearLayoutManager(
                            context = applicationContext,
                            reverseLayout = false,
                        )
                    it.adapter = adapter
                }
            }
        loadLeaderboardRanks()
    }

    private fun ensureCredentialManager() {
        // The isInitialized check makes repeated calls harmless and keeps a single manager for the
        // activity's lifetime.
        if (!::credentialManager.isInitialized) {
            credentialManager = CredentialManager(this)
        }
    }

    /**
     * Handles login results and acts only on RESULT_OK. The screen first refreshes for the new
     * session, then extras on the returned intent choose a follow-up: the creation screen through
     * createTournamentLauncher, or the rank leaderboard. If both extras are present, creation wins
     * because it is checked first.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            onRefresh()
            result.data?.let {
                if (it.hasExtra("id.co.obrolia.extra_go_to_create_tournament")) {
                    val tournamentCreate =
                        Intent(
                            this@TournamentActivity,
                            TournamentCreateActivity::class.java,
                        )
                    createTournamentLauncher.launch(tournamentCreate)
                } else if (it.hasExtra("id.co.obrolia.extra_go_to_leaderboard")) {
                    val intent =
                        Intent(this@TournamentActivity, RankLeaderboardActivity::class.java)
                    intent.putExtra(
                        "id.co.obrolia.from_activity_extra",
                        "TournamentActivity",
                    )
                    startActivity(intent)
                }
            }
        }
    }

    private fun handleCreatedTournament(result: ActivityResult) {
        // Creation reports success with result code 1, the value of Activity.RESULT_FIRST_USER,
        // rather than RESULT_OK. That result must carry a "slug" extra, which the !! requires, and
        // the slug opens the done screen.
        if (result.resultCode == 1) {
            val slug = result.data?.getStringExtra("slug")!!
            val intent = TournamentCreateDoneActivity.Launcher.newIntent(this, slug)
            startActivity(intent)
        }
    }

    private fun setupHeaderButtons() {
        findViewById<TranslationMaterialButton>(R.id.buttonTournamentHeaderCreate)
            .let {
                it.setOnClickListener {
                    // Checks the stored session. Signed-in users go straight to creation. Other
                    // users log in first with the go-to-create extra, which handleActivityResult
                    // reads to continue to creation after the login.
                    if (userSession.isLoggedIn()) {
                        val tournamentCreate =
                            TournamentCreateActivity.newIntent(this@TournamentActivity)
                        createTournamentLauncher.launch(tournamentCreate)
                    } else {
                        val intent = Intent(this@TournamentActivity, LoginActivity::class.java)
                        intent.putExtra("id.co.obrolia.extra_go_to_create_tournament", true)
                        loginLauncher.launch(intent)
                    }
                }
            }
        findViewById<TranslationMaterialButton>(R.id.buttonTournamentHeaderGenerateBracket)
            .setOnClickListener {
                startActivity(Intent(this, ComingSoonActivity::class.java))
            }
        // Requests the header counts once the buttons are wired.
        loadHeaderCounts()
        loadTournamentHeader()
    }

    private fun setupLeaderboardUser() {
        // Dims the badge to 0.3 until showLeaderboardPoint sets it. The login button sends the
        // go-to-leaderboard extra so a successful login continues to the rank leaderboard.
        findViewById<ImageView>(R.id.imageLeaderboardUserBadge).alpha = .3f
        loadLeaderboardUser()
        findViewById<TranslationButton>(R.id.buttonLeaderboardUserLogin)
            .setOnClickListener {
                val intent =
                    Intent(this@TournamentActivity, LoginActivity::class.java)
                        .putExtra("id.co.obrolia.extra_go_to_leaderboard", true)
                loginLauncher.launch(intent)
            }
    }

    /**
     * Runs in this order: header, popular games, list adapter, tabs (which make the first list
     * load), user points, ranks and more button. Every step that loads data relies on the
     * presenter attached earlier in onCreate.
     */
    private fun initView() {
        changeTitleAppBarText(ContentHelper.getTranslation("tournament_title_app_bar"))
        showNavigationBackButton()
        initSwipeRefreshLayout()
        setupHeaderButtons()
        initPopularGames()
        initTournamentList()
        setupTournamentTabs()
        setupLeaderboardUser()
        initLeaderboard()
        setupLeaderboardMoreButton()
    }

    /**
     * These launchers are property initializers, so they are registered while the activity is
     * constructed, before it starts, as registerForActivityResult requires.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleActivityResult(it)
        }

    /**
     * Refreshes only on success and, unlike loginLauncher, reads no follow-up extras.
     */
    private val notificationLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            refreshIfResultOk(result.resultCode)
        }

    /**
     * Receives TournamentCreateActivity results both from direct create clicks and from the
     * post-login path.
     */
    private val createTournamentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleCreatedTournament(result)
        }

    // Shows the notification badge when a "Notification" broadcast arrives.
    private val refreshReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                updateNotificationBadge(true)
            }
        }

    private fun refreshIfResultOk(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            onRefresh()
        }
    }

    private fun updateNotificationBadge(show: Boolean) {
        // Returns early when no menu is stored or the menu has no notification item.
        val menuItem = optionsMenu?.findItem(R.id.navigation_notification) ?: return

        val actionView = menuItem.actionView
        val badge = actionView?.findViewById<View>(R.id.notif_badge) as TextView

        if (show) {
            badge.fadeIn()
        } else {
            badge.hide()
        }

        // The item uses an action view, and clicks on an action view do not reach
        // onOptionsItemSelected on their own. This listener therefore hides the badge and forwards
        // the item there, and it is attached again on every call.
        actionView?.setOnClickListener {
            updateNotificationBadge(false)
            onOptionsItemSelected(menuItem)
        }
    }
}
