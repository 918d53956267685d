package app.game2

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.peldavik.forum.app.infrastructures.events.RefreshGameEvent
import com.peldavik.forum.app.ui.fragments.post.landingpost.LandingPostFragment
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.constants.ToastType
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.CredentialManager
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.SnackbarHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.helper.view.formatCompact
import id.co.obrolia.helper.view.styleTab
import id.co.obrolia.model.game.GameData
import id.co.obrolia.page.game_feed_v3.MiviVelAddOtherGamesActivity
import id.co.obrolia.page.matchmaking.find_teammate.IxdeMexActivity
import id.co.obrolia.page.matchmaking.profile_setup.IxdeMexProfileSetupActivity
import id.co.obrolia.presentation.page.login.LoginActivity
import app.preference.AppPreference
import app.preference.Auth0Preference
import id.co.obrolia.R.id as ViewIds
import app.common.toast.ToastHelper
import app.feed.FindCommunityEvent
import app.feed.FindTeammateEvent
import app.feed.GameFeedFragment
import app.mivivel.unfollow.CancelUnfollowEvent
import app.mivivel.unfollow.GameUnfollowConfirmEvent
import app.mivivel.unfollow.GameUnfollowConfirmationFragment
import showcase.ShowCaseView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Screen for one game's feed. gameData is the game shown; isFollowing mirrors its follow state and
 * picks the follow button style and whether the followed-games strip is shown.
 */
class GameFeedDetailFragment : BaseFragment(), GameView {

    private lateinit var presenter: GamePresenter
    private var helper: CredentialManager? = null
    private var gameData: GameData? = null
    /**
     * Game shown before the add-game page was opened, kept so a cancelled pick can return to it.
     */
    private var pendingGameData: GameData? = null
    private var followingAdapter: GameFollowingAdapter? = null
    private var pagerAdapter: FragmentListAdapter? = null
    /**
     * Holds the first-time-follow preference; while true, onFollowingListReady may show the
     * one-time showcase on the first followed game.
     */
    private var shouldRefresh = true
    private var isFollowing = false
    private var skipFollowToast = true
    /**
     * True when the shown game came from the add-game page and is not followed; the back button
     * then reopens that page.
     */
    private var isNewGame = false
    private var followDialog: GameUnfollowConfirmationFragment? = null
    private var tabMediator: TabLayoutMediator? = null
    private var tabListener: TabLayout.OnTabSelectedListener? = null
    private var addGameLauncher: ActivityResultLauncher<Intent>? = null
    private var loginLauncher: ActivityResultLauncher<Intent>? = null
    private var setupLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * One instance for the fragment's lifetime, so pager page 0 and every setRefresh or
     * setGameIdAndSlug call reach the same fragment even after the pager is rebuilt.
     */
    private val landingPostLazy: LandingPostFragment by lazy { LandingPostFragment.newInstance() }
    private val userPrefs: AppPreference = AppApplication.getAppComponent().getAppPreference()
    /**
     * A var because the login and setup results read it again, so isLoggedIn() reflects a session
     * made while away.
     */
    private var session: Auth0Preference = AppApplication.getAppComponent().getAuth0Preference()

    companion object {
        /**
         * A null data is allowed; initArgs then leaves gameData null. The key must match the one
         * read in initArgs.
         */
        fun newInstance(data: GameData? = null): GameFeedDetailFragment {
            return GameFeedDetailFragment().apply {
                arguments = bundleOf("id.co.obrolia.extra_game_data" to data)
            }
        }
    }

    // ---- Lifecycle ----

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ensureHelper()
        // Clears any game left from an earlier view before initArgs reloads it from the arguments.
        resetState()
        registerLaunchers()
        setEventBusEnabled(true)
        initArgs()
        // Must run before loadGameFeed, which uses the lateinit presenter.
        initPresenter()
        initView()
        loadGameFeed()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getContentViewResource(): Int = R.layout.fragment_game_feed_detail_v3

    override fun onDestroyView() {
        presenter.doDetachView()
        super.onDestroyView()
    }

    // ---- Launchers ----

    private fun registerLaunchers() {
        addGameLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The strip is reloaded for the newly picked game, so old entries are dropped
                // first.
                followingAdapter?.clear()
                val data = result.data
                applyGameData(data?.getParcelableExtra("id.co.obrolia.extra_game_data"))
                isFollowing = gameData?.isFollowing ?: false
                skipFollowToast = true
                // A game that comes back unfollowed is marked new, which sends the back button to
                // the add-game page again.
                isNewGame = gameData?.isFollowing == false
                initView()
                loadGameFeed()
                publishGameIdSlug()
                getPostFragment().setRefreshPostGameFeed()
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                // On cancel the previous game comes back only if it was followed; otherwise the
                // screen is left as it is.
                if (pendingGameData?.isFollowing == true) {
                    applyGameData(pendingGameData)
                    pendingGameData = null
                    isFollowing = gameData?.isFollowing == true
                    skipFollowToast = true
                    isNewGame = false
                    initView()
                    loadGameFeed()
                    publishGameIdSlug()
                    getPostFragment().setRefreshPostGameFeed()
                }
            }
        }

        // Only a successful login rebuilds the screen; a cancelled login changes nothing.
        loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                session = AppApplication.getAppComponent().getAuth0Preference()
                ensureHelper()
                resetState()
                setEventBusEnabled(true)
                initArgs()
                initPresenter()
                initView()
                loadGameFeed()
            }
        }

        // Runs for every result code, since the profile setup may have changed the profile whether
        // or not it reports success.
        setupLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            session = AppApplication.getAppComponent().getAuth0Preference()
            ensureHelper()
            resetState()
            setEventBusEnabled(true)
            initArgs()
            initPresenter()
            initView()
            loadGameFeed()
        }
    }

    // ---- Init ----

    private fun ensureHelper() {
        if (helper == null) helper = CredentialManager(activity)
    }

    private fun resetState() {
        applyGameData(null)
        pendingGameData = null
        shouldRefresh = userPrefs.isUserGameFirstTimeFollowStatus()
        isFollowing = false
        skipFollowToast = true
        isNewGame = false
    }

    // Stores the current game and announces the change on the event bus
    private fun applyGameData(data: GameData?) {
        gameData = data
        EventBus.getDefault().post(GameDataChangedEvent(data))
    }

    private fun initArgs() {
        arguments?.let {
            // With no arguments bundle this step is skipped, and gameData stays null from
            // resetState.
            applyGameData(it.getParcelable("id.co.obrolia.extra_game_data"))
            isFollowing = gameData?.isFollowing ?: false
            publishGameIdSlug()
        }
        shouldRefresh = userPrefs.isUserGameFirstTimeFollowStatus()
    }

    private fun initPresenter() {
        if (::presenter.isInitialized) presenter.doDetachView()
        presenter = GamePresenter().apply { doAttachView(this@GameFeedDetailFragment) }
    }

    private fun initView() {
        bindHeader()
        bindButtons()
        setupFollowingList()
        bindGameInfo()
        setupPager()
        setupTabs()
        bindFollowButton()
    }

    // ---- Header / Buttons ----

    private fun bindHeader() {
        view?.findViewById<TextView>(ViewIds.textMiviVelName)?.text = gameData?.name
        ImageLoader.loadUrl(requireContext(), gameData?.logo,
            view?.findViewById(ViewIds.imageGameFollowingLogo))
        view?.findViewById<ImageButton>(ViewIds.buttonMiviVelBack)?.setOnClickListener {
            if (isNewGame) {
                gotoAddOtherGamePage(AddOtherGameEvent())
            } else {
                EventBus.getDefault().post(FeedBackEvent())
            }
        }
    }

    private fun bindButtons() {
        view?.findViewById<TranslationMaterialButton>(ViewIds.buttonIxdeMex)?.setOnClickListener {
            EventBus.getDefault().post(FindTeammateEvent())
        }
        view?.findViewById<TranslationMaterialButton>(ViewIds.buttonFindCommunity)?.setOnClickListener {
            // This sends the game name, not its slug, and an empty string when no game is set.
            val slug = gameData?.name.orEmpty()
            EventBus.getDefault().post(FindCommunityEvent(slug))
        }
    }

    private fun bindFollowButton() {
        styleFollowButton(isFollowing)
        view?.findViewById<TranslationMaterialButton>(ViewIds.buttonMiviVelDetailFollow)?.setOnClickListener {
            if (session.isLoggedIn()) {
                // Following first loads the followed-games list; showGameList then follows only if
                // fewer than 5 games are already followed.
                if (!isFollowing) reloadFollowing() else showUnfollowSheet()
            } else {
                val intent = Intent(
                    requireContext(),
                    LoginActivity::class.java
                ).apply {
                    putExtra("id.co.obrolia.extra_go_to_game_feed_detail", true)
                }
                loginLauncher?.launch(intent)
            }
        }
    }

    private fun styleFollowButton(following: Boolean) {
        if (following) {
            view?.findViewById<TranslationMaterialButton>(ViewIds.buttonMiviVelDetailFollow)?.apply {
                backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.transparent))
                strokeWidth = requireContext().resources.getDimensionPixelOffset(com.peldavik.chat.R.dimen._1sdp)
                strokeColor =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white))
                elevation = 0f
                text = ContentHelper.getTranslation("game_feed_label_following")
            }
        } else {
            view?.findViewById<TranslationMaterialButton>(ViewIds.buttonMiviVelDetailFollow)?.apply {
                backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        com.peldavik.forum.R.color.red_d0021b
                    )
                )
                strokeWidth = 0
                text = ContentHelper.getTranslation("game_feed_label_follow")
            }
        }
    }

    // ---- Following list ----

    private fun setupFollowingList() {
        // A new adapter on every call, so the strip always starts empty.
        val adapter = GameFollowingAdapter()
        view?.findViewById<RecyclerView>(ViewIds.listGameFollowing)?.apply {
            layoutManager = RecyclerViewHelper.createHorizontalLinearLayoutManager(requireContext(), false)
            this.adapter = adapter
        }
        followingAdapter = adapter
    }

    private fun bindGameInfo() {
        ImageLoader.loadUrl(requireContext(), gameData?.logo,
            view?.findViewById(ViewIds.imageMiviVelDetailLogo))
        ImageLoader.loadUrl(requireContext(), gameData?.banner,
            view?.findViewById(ViewIds.imageMiviVelDetailHeader))
        view?.findViewById<TextView>(ViewIds.textMiviVelName)?.text = gameData?.name
        bindFollowerCount()
    }

    private fun bindFollowerCount() {
        val fmt = ContentHelper.getTranslation("game_feed_label_followers_count")
        view?.findViewById<TextView>(ViewIds.textMiviVelDetailFollower)?.text =
            String.format(fmt, gameData?.followers?.formatCompact())
    }

    // ---- Pager / Tabs ----

    private fun setupPager() {
        val pages = buildPages()
        pagerAdapter = FragmentListAdapter(childFragmentManager, lifecycle, pages)
        view?.findViewById<ViewPager2>(ViewIds.pagerMiviVelDetail)?.apply {
            adapter = pagerAdapter
            // Swiping is off, so pages change only through the tabs.
            isUserInputEnabled = false
        }
    }

    private fun buildPages(): List<Fragment> {
        return listOf(
            getPostFragment(),
            GameFeedFragment.newInstance(gameData)
        )
    }

    private fun setupTabs() {
        val tabLayout = view?.findViewById<TabLayout>(ViewIds.tabMiviVelDetail)
        val pager = view?.findViewById<ViewPager2>(ViewIds.pagerMiviVelDetail)
        tabMediator?.detach()
        tabListener?.let { tabLayout?.removeOnTabSelectedListener(it) }
        if (tabLayout != null && pager != null) {
            tabMediator = TabLayoutMediator(tabLayout, pager) { tab, pos ->
                tab.text = tabTitles[pos]
            }.apply { attach() }
        }
        // The listener below fires only on later changes, so the first tab's style and FAB state
        // are set here by hand.
        tabLayout.styleTab(true, 0)
        updateFabVisibility(0)

        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                view?.findViewById<TabLayout>(ViewIds.tabMiviVelDetail).styleTab(true, tab.position)
                updateFabVisibility(tab.position)
            }
            override fun onTabReselected(tab: TabLayout.Tab) {
                // no-op
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {
                view?.findViewById<TabLayout>(ViewIds.tabMiviVelDetail).styleTab(false, tab.position)
            }
        }.also { tabListener = it })
    }

    private fun updateFabVisibility(position: Int) {
        val fab = view?.findViewById<FloatingActionButton>(ViewIds.fab_create_post)
        // The create-post button exists only on the posts tab.
        fab?.visibility = if (position == 0) View.VISIBLE else View.GONE
        fab?.setOnClickListener { getPostFragment().onCreatePostClick() }
    }

    private fun getPostFragment(): LandingPostFragment = landingPostLazy

    private val tabTitles: List<String>
        get() = listOf(
            ContentHelper.getTranslation("tab_label_posts"),
            ContentHelper.getTranslation("tab_label_feeds")
        )

    // ---- Subscribers ----

    @Subscribe
    fun refreshGameEvent(event: RefreshGameEvent) {
        // Same rebuild as after login, but the pager and tabs are kept.
        ensureHelper()
        resetState()
        setEventBusEnabled(true)
        initArgs()
        initPresenter()
        bindHeader()
        setupFollowingList()
        bindGameInfo()
        bindFollowButton()
        loadGameFeed()
    }

    @Subscribe
    fun onClickFindTeammate(event: FindTeammateEvent) {
        if (session.isLoggedIn()) {
            // Leads to showProfileComplete or showProfileIncomplete, then loadGameStatus, then
            // showFollowing or showNotFollowing.
            presenter.loadProfile()
        } else {
            val intent = Intent(
                requireContext(),
                LoginActivity::class.java
            ).apply {
                putExtra("id.co.obrolia.extra_go_to_game_feed_detail", true)
            }
            loginLauncher?.launch(intent)
        }
    }

    @Subscribe
    fun selectGameFollowing(event: FollowGameEvent) {
        followingAdapter?.clear()
        applyGameData(event.game)
        skipFollowToast = true
        bindGameInfo()
        bindHeader()
        // The pager is rebuilt so the feed page is created for the newly selected game.
        setupPager()
        setupTabs()
        loadGameFeed()
        publishGameIdSlug()
    }

    @Subscribe
    fun gotoAddOtherGamePage(event: AddOtherGameEvent) {
        // A new game is not saved, so cancelling can only return to a followed game.
        if (!isNewGame) pendingGameData = gameData
        val intent = Intent(
            requireContext(),
            MiviVelAddOtherGamesActivity::class.java
        )
        addGameLauncher?.launch(intent)
    }

    @Subscribe
    fun unfollow(event: GameUnfollowConfirmEvent) {
        followDialog?.dismiss()
        unfollowGame()
    }

    @Subscribe
    fun cancelUnfollow(event: CancelUnfollowEvent) {
        followDialog?.dismiss()
    }

    // ---- Presenter flow ----

    override fun showProfileComplete() {
        // Throws if no game is set or it has no gameId.
        presenter.loadGameStatus(true, gameData?.gameId!!)
    }

    override fun showProfileIncomplete() {
        presenter.loadGameStatus(false, gameData?.gameId!!)
    }

    override fun showProfileError(message: String) {
        ToastHelper.showToast(
            activity,
            ToastType.ERROR,
            ContentHelper.getTranslation("error_something_retry")
        )
    }

    override fun showFollowing(hasGameInfo: Boolean) {
        if (!hasGameInfo) {
            // No game info opens the teammate search directly, with no result expected; otherwise
            // the setup page runs and its result rebuilds this screen.
            val intent = Intent(
                requireContext(),
                IxdeMexActivity::class.java
            ).apply {
                putExtra("id.co.obrolia.extra_is_from_setup", false)
                putExtra("id.co.obrolia.extra_game_data", gameData)
            }
            startActivity(intent)
        } else {
            gameData?.hasGameInfo = true
            val intent = Intent(
                requireContext(),
                IxdeMexProfileSetupActivity::class.java
            ).apply {
                putExtra("id.co.obrolia.extra_game_data", gameData)
                putExtra("id.co.obrolia.extra_first_time_teammate", true)
            }
            setupLauncher?.launch(intent)
        }
    }

    override fun showNotFollowing(hasGameInfo: Boolean) {
        gameData?.hasGameInfo = false
        val intent = Intent(
            requireContext(),
            IxdeMexProfileSetupActivity::class.java
        ).apply {
            putExtra("id.co.obrolia.extra_game_data", gameData)
            // The first-time flag takes the hasGameInfo argument, though gameData.hasGameInfo was
            // just set to false.
            putExtra("id.co.obrolia.extra_first_time_teammate", hasGameInfo)
        }
        setupLauncher?.launch(intent)
    }

    override fun showLoading(loading: Boolean) {
        if (loading) {
            // The follow button is disabled while loading and enabled when loading ends.
            setFollowButtonState(!loading, view?.findViewById(ViewIds.buttonMiviVelDetailFollow))
        } else {
            setFollowButtonState(!loading, view?.findViewById(ViewIds.buttonMiviVelDetailFollow))
        }
    }

    override fun showError(message: String) {
        skipFollowToast = true
        toggleFollowingList(isFollowing)
        // Left disabled after an error until a later showLoading(false) enables it again.
        setFollowButtonState(false, view?.findViewById(ViewIds.buttonMiviVelDetailFollow))
    }

    override fun showGameList(games: List<GameData>?) {
        if (isFollowing) {
            view?.findViewById<RecyclerView>(ViewIds.listGameFollowing)?.fadeIn()
            followingAdapter?.let {
                it.clear()
                it.addAll(games)
                // Fewer than 5 entries get an extra item with view type 404 at the end; a full
                // list of 5 gets none.
                if (it.contents.size < 5) {
                    val empty = GameData().apply {
                        itemViewType = 404
                    }
                    it.add(empty)
                }
                // Throws if the shown game has no slug.
                it.setFollowedBySlug(gameData?.slug!!)
            }
            // With more than one followed game the showcase is skipped and the first-time flag is
            // cleared. With only the first one, the flag is kept until the item is laid out.
            if (games!!.size > 1) {
                userPrefs.setUserGameFirstTimeFollowStatus(false)
                shouldRefresh = userPrefs.isUserGameFirstTimeFollowStatus()
            } else {
                onFollowingListReady()
            }
        } else {
            // Limit of 5 followed games: a null list counts as 0 and allows the follow, and 5 or
            // more shows the limit error.
            if ((games?.size ?: 0) < 5) {
                requestFollowGame()
            } else {
                ToastHelper.showToast(
                    activity,
                    ToastType.ERROR,
                    ContentHelper.getTranslation("game_feed_label_game_follow_failed_limit")
                )
            }
        }
    }

    /**
     * The argument shadows the field; only isFollowing is copied into this.gameData.
     */
    override fun showGameStatus(gameData: GameData) {
        skipFollowToast = false
        this.gameData?.isFollowing = gameData.isFollowing
        isFollowing = gameData.isFollowing
        bindFollowButton()
        showFollowStatusToast(isFollowing)
        if (!isFollowing) {
            followingAdapter?.removeBySlug(this.gameData?.slug)
            val size = followingAdapter?.contents?.size ?: 0
            // After an unfollow with at least two items left, the screen moves to item 0.
            // Otherwise the strip is cleared and hidden.
            if (size >= 2) {
                selectGameFollowing(FollowGameEvent(followingAdapter?.contents?.get(0)!!))
            } else {
                followingAdapter?.clear()
                toggleFollowingList(isFollowing)
            }
        } else {
            toggleFollowingList(isFollowing)
        }
        EventBus.getDefault().post(EnabledEvent(isFollowing))
    }

    override fun showListLoading(loading: Boolean) {
        if (loading) {
            view?.findViewById<ShimmerFrameLayout>(ViewIds.shimmerGameFollowing)?.fadeIn()
            view?.findViewById<TextView>(ViewIds.textGameFollowingFailure)?.fadeOut()
            view?.findViewById<RecyclerView>(ViewIds.listGameFollowing)?.fadeOut()
        } else {
            view?.findViewById<ShimmerFrameLayout>(ViewIds.shimmerGameFollowing)?.fadeOut()
        }
        // Called at the start and at the end of every list load.
        getPostFragment().setRefreshGame()
    }

    override fun showGameDetail(gameData: GameData) {
        applyGameData(gameData)
        publishGameIdSlug()
        getPostFragment().setRefreshPostGameFeed()
        isFollowing = this.gameData?.isFollowing == true
        bindFollowButton()
        bindGameInfo()
        bindHeader()
        toggleFollowingList(isFollowing)
        EventBus.getDefault().post(EnabledEvent(isFollowing))
    }

    override fun showListError(message: String) {
        view?.findViewById<TextView>(ViewIds.textGameFollowingFailure)?.apply {
            fadeIn()
            text = ContentHelper.getTranslation("error_something_tap_to_retry")
            setOnClickListener { reloadFollowing() }
        }
    }

    // ---- UI helpers ----

    private fun toggleFollowingList(checked: Boolean) {
        if (checked) {
            view?.findViewById<View>(ViewIds.layoutMiviVelDetailFollowingList)?.fadeIn()
            view?.findViewById<View>(ViewIds.layoutMiviVelBack)?.fadeOut()
            // Showing the strip always reloads it from the presenter.
            reloadFollowing()
        } else {
            view?.findViewById<View>(ViewIds.layoutMiviVelBack)?.fadeIn()
            followingAdapter?.clear()
            view?.findViewById<View>(ViewIds.layoutMiviVelDetailFollowingList)?.fadeOut()
        }
    }

    private fun showFollowStatusToast(isFollowed: Boolean) {
        if (!skipFollowToast) {
            if (isFollowed) {
                SnackbarHelper.createSnackbar(
                    requireContext(),
                    requireActivity().findViewById(android.R.id.content),
                    ContentHelper.getTranslation("game_feed_label_game_followed_statement_success"),
                    com.peldavik.forum.R.color.green_0b982a,
                    Gravity.TOP
                ).show()
            } else {
                SnackbarHelper.createSnackbar(
                    requireContext(),
                    requireActivity().findViewById(android.R.id.content),
                    ContentHelper.getTranslation("game_feed_label_game_unfollowed_statement_success"),
                    R.color.red_ed3a3a,
                    Gravity.TOP
                ).show()
            }
        }
    }

    private fun setFollowButtonState(enable: Boolean, button: Button?) {
        button?.isEnabled = enable
        // A disabled button is dimmed to 30% opacity.
        if (enable) button?.alpha = 1f else button?.alpha = 0.3f
    }

    private fun showUnfollowSheet() {
        val fragment = GameUnfollowConfirmationFragment.newInstance(gameData)
        fragment.show(requireActivity().supportFragmentManager, fragment.tag)
        // Kept so the confirm and cancel events can dismiss it.
        followDialog = fragment
    }

    private fun reloadFollowing() {
        view?.findViewById<ShimmerFrameLayout>(ViewIds.shimmerGameFollowing)?.fadeIn()
        view?.findViewById<TextView>(ViewIds.textGameFollowingFailure)?.fadeOut()
        view?.findViewById<RecyclerView>(ViewIds.listGameFollowing)?.fadeOut()
        presenter.loadGameList()
    }

    private fun unfollowGame() {
        presenter.unfollowGame(gameData?.slug)
    }

    private fun requestFollowGame() {
        presenter.followGame(gameData?.slug)
    }

    private fun loadGameFeed() {
        presenter.loadGameDetail(gameData?.slug)
    }

    private fun publishGameIdSlug() {
        // A null gameId, or one whose conversion throws, becomes 0; for a String, "12" gives 12
        // and "abc" gives 0.
        val id = try {
            gameData?.gameId?.toInt() ?: 0
        } catch (_: Exception) {
            0
        }
        val slug = try {
            gameData?.slug ?: ""
        } catch (_: Exception) {
            ""
        }
        getPostFragment().setGameIdAndSlug(id, slug)
    }

    private fun onFollowingListReady() {
        view?.findViewById<RecyclerView>(ViewIds.listGameFollowing)?.viewTreeObserver
            ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // Waits for layout, because position 0 has no view until the list is laid out.
                override fun onGlobalLayout() {
                    if (shouldRefresh && isFollowing) {
                        val rv = view?.findViewById<RecyclerView>(ViewIds.listGameFollowing)
                        if (rv?.layoutManager?.findViewByPosition(0) != null) {
                            ShowCaseView.ShowCaseViewBuilder(requireContext())
                                .setTarget(rv.layoutManager?.findViewByPosition(0))
                                .build()
                                .show()
                            // Clearing the preference means the showcase appears at most once.
                            userPrefs.setUserGameFirstTimeFollowStatus(false)
                            shouldRefresh = userPrefs.isUserGameFirstTimeFollowStatus()
                        }
                    }
                    // Removed after the first layout even if item 0 was not there yet, so the
                    // showcase is skipped in that case.
                    view?.findViewById<RecyclerView>(ViewIds.listGameFollowing)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
    }
}
