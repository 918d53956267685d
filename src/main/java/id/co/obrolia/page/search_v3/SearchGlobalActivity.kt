/*
 * Runs a global search screen that moves between a recent-search list, live suggestions, and a
 * tabbed result pager. Text typed into the search field is debounced through a Timer; after a
 * pause, a query of three or more characters goes to SearchSuggestionPresenter, which calls back
 * through the SearchSuggestionView methods to fill the suggestion list. EventBus subscriber
 * methods react to clicks from lists and fragments: they open a result tab, open a game page, or
 * edit the recent-search history. Recent searches live in the Room-style AppDatabase and are read
 * and written in coroutines on the main dispatcher, tied to one Job that is cancelled in
 * onDestroy. The show* methods each fade in one group of views and fade out every other group, so
 * only one content state is visible at a time.
 */
package id.co.obrolia.page.search_v3

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.AppDatabase
import id.co.obrolia.base.BaseActivity
import id.co.obrolia.constants.SearchGlobalType
import id.co.obrolia.helper.custom_view.ResponsiveTabLayout
import id.co.obrolia.helper.custom_view.TranslationEditText
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.helper.view.setFaded
import id.co.obrolia.helper.view.styleTab
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.search_global.SearchSuggestedData
import id.co.obrolia.page.game_feed_v3.MiviVelActivity
import java.util.Timer
import java.util.TimerTask
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import recentsearch.RecentSearch
import ui.recentsearch.RecentSearchAdapter
import app.search.articles.ArticleSearchFragment
import app.searchgames.SearchGameFragment
import app.search2.LoadMoreEvent
import app.search2.SearchQuery
import app.search2.RecentSearchItem
import app.search2.SearchGameRoute
import app.search2.SearchKeyword
import app.search2.SearchResultAdapter
import app.search2.SearchSuggestionPresenter
import app.search2.SearchSuggestionView
import app.search2.SearchTabAdapter
import app.search2.ViewAllClickEvent
import app.search2.ViewAllClickEvent2
import searchglobal.ViewAllTournamentEvent
import events.ViewAllEvent
import app.search.SearchFragment
import app.tournament.SearchTournamentsFragment
import videosearch.SearchVideosFragment
import app.search.product.SearchVoucherFragment

class SearchGlobalActivity : BaseActivity(), CoroutineScope,
    SearchSuggestionView {

    companion object {
    }

    override fun getContentViewResource(): Int
        = R.layout.activity_v3_search_global

    /**
     * Set from the launch intent and later replaced by each debounced query of three or more
     * characters; it is passed to every result fragment when the pager is rebuilt.
     */
    private var keyword: String? = null
    /**
     * Cleared together with gameFeed on every new typed search, so rebuilt fragments no longer
     * carry the game context the screen was opened with.
     */
    private var tournamentGame: GameData? = null
    private var gameFeed: GameData? = null
    /**
     * Only read once in restoreSearchState to choose the first result tab to show.
     */
    private var searchType: SearchGlobalType? = null

    private lateinit var job: Job
    /**
     * Coroutines launched here run on the main thread and are all cancelled when job is cancelled
     * in onDestroy.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    private lateinit var presenter: SearchSuggestionPresenter
    private lateinit var suggestesResultAdapter: SearchResultAdapter
    private lateinit var recentSearchAdapter: RecentSearchAdapter
    private lateinit var pagerAdapter: SearchTabAdapter

    private val database: AppDatabase =
        AppApplication.getAppComponent().getDatabaseHolder().appDatabase

    /**
     * Replaced rather than reused after each cancel, because a cancelled java.util.Timer cannot
     * schedule new tasks.
     */
    private var searchTimer = Timer()

    // Delay before a typed keyword is searched
    private var searchDelay = 750L

    /**
     * The order matters: job must exist before any launch, the adapters must exist before
     * restoreSearchState may fill them, and the pager must be set before the tabs attach to it.
     * The text watcher is added last, so the setText inside restoreSearchState does not start a
     * debounced search.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = Job()
        setEventBusEnabled(true)
        initArgs()
        setupPresenter()
        setupRecentSearchList()
        setupSuggestedResultList()
        initComponentClick()
        setupPager()
        setupTabs()
        restoreSearchState()
        setupSearchInput()
    }

    /**
     * Hides every content group, leaving only the shimmer that the presenter toggles through
     * showLoading while suggestions load.
     */
    private fun hideAllContent() {

        findViewById<View>(R.id.layoutEmptyState).fadeOut()
        findViewById<TranslationTextView>(R.id.tvSearchMessage).fadeOut()

        findViewById<View>(R.id.rvRecentSearch).fadeOut()
        findViewById<View>(R.id.rvSuggestedResult).fadeOut()
        findViewById<TranslationTextView>(R.id.tvSuggestedResult).fadeOut()

        findViewById<View>(R.id.tabSearch).fadeOut()
        findViewById<View>(R.id.lineTabSearch).fadeOut()
        findViewById<View>(R.id.pagerSearch).fadeOut()
    }

    /**
     * With no keyword from the intent, the recent searches are loaded. Otherwise the keyword is
     * treated as an immediate search, skipping the suggestion step, and goes straight to the tabs.
     */
    private fun restoreSearchState() {

        if (keyword.isNullOrEmpty()) {
            loadRecentSearch()
            return
        }

        findViewById<ImageButton>(R.id.btnClose).visibility = View.VISIBLE
        findViewById<TranslationEditText>(R.id.edtSearch).setText(keyword)

        // Called directly rather than through EventBus, so the keyword is stored in history and
        // the pager is rebuilt with the current arguments.
        onSearchMoreSuggestedResult(SearchKeyword(keyword!!))

        // The type string is matched against the translated tab titles; if nothing matches,
        // indexOf gives -1, getTabAt returns null and the default tab stays selected.
        searchType?.let { type ->
            val tab = findViewById<ResponsiveTabLayout>(R.id.tabSearch)
                .getTabAt(getTabTitles().indexOf(type.type))
            tab?.select()
        }
    }

    /**
     * The order of fragments must match getTabTitles, because TabLayoutMediator names each tab by
     * its pager position.
     */
    private fun createFragments(): List<Fragment> {
        val list = ArrayList<Fragment>()
        list.add(SearchFragment.newInstance(keyword, tournamentGame, gameFeed))
        list.add(SearchGameFragment.newInstance(keyword))
        list.add(ArticleSearchFragment.newInstance(keyword, gameFeed))
        list.add(SearchVideosFragment.newInstance(keyword))
        list.add(SearchTournamentsFragment.newInstance(keyword, tournamentGame))
        list.add(SearchVoucherFragment.createWithKeyword(keyword))
        return list
    }

    /**
     * Reads the launch extras. A game feed overrides any keyword extra with the game's name, so
     * opening with a game named "Chess" searches for "Chess".
     */
    private fun initArgs() {
        intent?.apply {
            keyword = getStringExtra("id.co.obrolia.page.search_v3.search_keyword")
            searchType =
                getSerializableExtra("id.co.obrolia.page.search_v3.search_type") as SearchGlobalType?
            tournamentGame =
                getParcelableExtra<GameData>("id.co.obrolia.page.search_v3.search_tournament_game")
            gameFeed =
                getParcelableExtra<GameData>("id.co.obrolia.page.search_v3.search_game_feed")

            gameFeed?.let {
                keyword = it.name
            }
        }
    }

    /**
     * Wires the clear and back buttons.
     */
    private fun initComponentClick() {

        findViewById<ImageButton>(R.id.btnClose).setOnClickListener {
            clearSearchInput(it)
        }

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            onBackClick(it)
        }
    }

    /**
     * Also reached from restoreSearchState. Saves the query to history, then shows the tabs, which
     * rebuilds the pager.
     */
    @Subscribe
    fun onSearchMoreSuggestedResult(event: SearchKeyword) {
        insertSearchToDatabase(event.query)
        showTabs()
    }

    /**
     * Records the game title as a recent search before opening the game page with a GameData that
     * holds only the id, slug and name from the event.
     */
    @Subscribe
    fun onSuggestedResultGamesClick(event: SearchGameRoute) {
        insertSearchToDatabase(event.title)

        val intent = Intent(this@SearchGlobalActivity, MiviVelActivity::class.java)
        val data = GameData().apply {
            gameId = event.gameId
            slug = event.slug
            name = event.title
        }
        intent.putExtra("id.co.obrolia.extra_game_data", data)
        startActivity(intent)
    }

    /**
     * The six titles are looked up by translation key each time, in the same order as
     * createFragments.
     */
    private fun getTabTitles(): List<String> {
        val list = ArrayList<String>()
        list.add(ContentHelper.getTranslation("tab_label_search_top"))
        list.add(ContentHelper.getTranslation("tab_label_search_games"))
        list.add(ContentHelper.getTranslation("tab_label_search_articles"))
        list.add(ContentHelper.getTranslation("tab_label_search_videos"))
        list.add(ContentHelper.getTranslation("tab_label_tournaments"))
        list.add(ContentHelper.getTranslation("tab_label_vouchers"))
        return list
    }

    /**
     * Clearing the text fires the watcher. With a zero delay the empty-text branch reloads recent
     * searches at once, and the timer task then restores the 750 ms delay.
     */
    private fun clearSearchInput(v: View) {
        // Clearing the input reloads the recent searches without the typing delay
        searchDelay = 0L
        findViewById<TranslationEditText>(R.id.edtSearch).text?.clear()
        findViewById<ImageButton>(R.id.btnClose).visibility = View.GONE
    }

    /**
     * Called on every showTabs, so each search gets fresh fragments built from the current
     * keyword, tournamentGame and gameFeed.
     */
    private fun setupPager() {

        val adapter = SearchTabAdapter(
            this,
            createFragments()
        )

        findViewById<ViewPager2>(R.id.pagerSearch).apply {
            this.adapter = adapter
            // Swiping is disabled, so pages change only through tab selection.
            isUserInputEnabled = false
            // Keeps all six pages alive once created, so switching tabs does not recreate their
            // fragments.
            offscreenPageLimit = 6
        }

        pagerAdapter = adapter
    }

    private fun setupPresenter() {
        // The presenter calls back into this activity through the SearchSuggestionView methods
        // until doDetachView in onDestroy.
        presenter = SearchSuggestionPresenter()
        presenter.doAttachView(this)
    }

    private fun setupRecentSearchList() {

        val adapter = RecentSearchAdapter()

        val recyclerView = findViewById<RecyclerView>(R.id.rvRecentSearch)
        recyclerView.layoutManager =
            RecyclerViewHelper.createVerticalLinearLayoutManager(recyclerView.context, false)
        recyclerView.adapter = adapter

        recentSearchAdapter = adapter
    }

    private fun setupSuggestedResultList() {

        val adapter = SearchResultAdapter()

        val recyclerView = findViewById<RecyclerView>(R.id.rvSuggestedResult)
        recyclerView.layoutManager =
            RecyclerViewHelper.createVerticalLinearLayoutManager(recyclerView.context, false)
        recyclerView.adapter = adapter

        suggestesResultAdapter = adapter
    }


    /**
     * Attaches the tabs to the pager and keeps the custom style in step with the selection: styled
     * as selected on select and as unselected on unselect.
     */
    private fun setupTabs() {

        val tabLayout = findViewById<ResponsiveTabLayout>(R.id.tabSearch)

        TabLayoutMediator(
            tabLayout,
            findViewById(R.id.pagerSearch)
        ) { tab, position ->
            bindTabTitle(tab, position)
        }.attach()

        /**
         * Set the default selected tab index to 0
         */
        tabLayout.styleTab(true, 0)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabLayout = findViewById<ResponsiveTabLayout>(R.id.tabSearch)
                tabLayout.styleTab(true, tab!!.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabLayout = findViewById<ResponsiveTabLayout>(R.id.tabSearch)
                tabLayout.styleTab(false, tab!!.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Shown when the presenter reports any failure; the failure message is not displayed.
     */
    private fun showEmptyState() {

        findViewById<View>(R.id.layoutEmptyState).fadeIn()
        findViewById<TranslationTextView>(R.id.tvSearchMessage).fadeOut()

        findViewById<View>(R.id.rvRecentSearch).fadeOut()
        findViewById<View>(R.id.rvSuggestedResult).fadeOut()
        findViewById<TranslationTextView>(R.id.tvSuggestedResult).fadeOut()

        findViewById<View>(R.id.tabSearch).fadeOut()
        findViewById<View>(R.id.lineTabSearch).fadeOut()
        findViewById<View>(R.id.pagerSearch).fadeOut()
    }

    /**
     * Shows the recent-search list alone; loadRecentSearch calls this after filling the adapter.
     */
    private fun showRecentSearch() {

        findViewById<View>(R.id.layoutEmptyState).fadeOut()
        findViewById<TranslationTextView>(R.id.tvSearchMessage).fadeOut()

        findViewById<View>(R.id.rvRecentSearch).fadeIn()
        findViewById<TranslationTextView>(R.id.tvSuggestedResult).fadeOut()
        findViewById<View>(R.id.rvSuggestedResult).fadeOut()

        findViewById<View>(R.id.tabSearch).fadeOut()
        findViewById<View>(R.id.lineTabSearch).fadeOut()
        findViewById<View>(R.id.pagerSearch).fadeOut()
    }

    /**
     * Shows the suggestion list with its header text, used when the presenter returns suggestions.
     */
    private fun showSuggestedLayout() {

        findViewById<View>(R.id.layoutEmptyState).fadeOut()
        findViewById<TranslationTextView>(R.id.tvSearchMessage).fadeOut()

        findViewById<View>(R.id.rvRecentSearch).fadeOut()

        findViewById<View>(R.id.rvSuggestedResult).fadeIn()
        findViewById<TranslationTextView>(R.id.tvSuggestedResult).fadeIn()

        findViewById<View>(R.id.tabSearch).fadeOut()
        findViewById<View>(R.id.lineTabSearch).fadeOut()
        findViewById<View>(R.id.pagerSearch).fadeOut()
    }

    /**
     * Shows the suggestion list without its header, used by showEmpty for the single keyword row.
     */
    private fun showSuggestedResultsOnly() {

        findViewById<View>(R.id.layoutEmptyState).fadeOut()
        findViewById<TranslationTextView>(R.id.tvSearchMessage).fadeOut()

        findViewById<View>(R.id.rvRecentSearch).fadeOut()

        findViewById<View>(R.id.rvSuggestedResult).fadeIn()

        findViewById<TranslationTextView>(R.id.tvSuggestedResult).fadeOut()

        findViewById<View>(R.id.tabSearch).fadeOut()
        findViewById<View>(R.id.lineTabSearch).fadeOut()
        findViewById<View>(R.id.pagerSearch).fadeOut()
    }

    /**
     * Unlike the other show methods, this one also rebuilds the pager adapter.
     */
    private fun showTabs() {

        findViewById<View>(R.id.layoutEmptyState).fadeOut()
        findViewById<TranslationTextView>(R.id.tvSearchMessage).fadeOut()

        findViewById<View>(R.id.rvRecentSearch).fadeOut()
        findViewById<View>(R.id.rvSuggestedResult).fadeOut()
        findViewById<TranslationTextView>(R.id.tvSuggestedResult).fadeOut()

        findViewById<View>(R.id.tabSearch).fadeIn()
        findViewById<View>(R.id.lineTabSearch).fadeIn()
        findViewById<View>(R.id.pagerSearch).fadeIn()

        setupPager()
    }

    /**
     * Shown when the recent-search history is empty, whether at load time or after the last entry
     * is deleted.
     */
    private fun showSearchMessage() {

        findViewById<View>(R.id.layoutEmptyState).fadeOut()
        findViewById<TranslationTextView>(R.id.tvSearchMessage).fadeIn()

        findViewById<View>(R.id.rvRecentSearch).fadeOut()
        findViewById<TranslationTextView>(R.id.tvSuggestedResult).fadeOut()
        findViewById<View>(R.id.rvSuggestedResult).fadeOut()

        findViewById<View>(R.id.tabSearch).fadeOut()
        findViewById<View>(R.id.lineTabSearch).fadeOut()
        findViewById<View>(R.id.pagerSearch).fadeOut()
    }

    /**
     * Putting the query into the field fires the text watcher, so a query of three or more
     * characters is searched after the normal debounce.
     */
    @Subscribe
    fun onRecentSearchClick(event: SearchQuery) {
        findViewById<TranslationEditText>(R.id.edtSearch).setText(event.query)
    }

    /**
     * Deletes the row, removes it from the adapter by the position carried in the event, then
     * queries again so the message view replaces an emptied list.
     */
    @Subscribe
    fun onRecentSearchDeleted(event: RecentSearchItem) {

        launch {
            database.recentSearchDao().deleteRecentSearch(event.recentSearch)
            recentSearchAdapter.remove(event.position)

            val data = database.recentSearchDao().getRecentSearches()
            if (data.isNullOrEmpty()) {
                showSearchMessage()
                return@launch
            }
        }
    }

    /**
     * Each view-all handler below selects the matching tab through getTabIndex, and does nothing
     * when the title is not found.
     */
    @Subscribe
    fun onViewAllSearchTopArticle(event: ViewAllClickEvent) {
        val tab = findViewById<ResponsiveTabLayout>(R.id.tabSearch)
            .getTabAt(getTabIndex("tab_label_search_articles"))
        tab?.select()
    }


    @Subscribe
    fun onViewAllSearchTopGameFeed(event: ViewAllClickEvent2) {
        val tab = findViewById<ResponsiveTabLayout>(R.id.tabSearch)
            .getTabAt(getTabIndex("tab_label_search_games"))
        tab?.select()
    }

    @Subscribe
    fun onViewAllSearchTopTournament(event: ViewAllTournamentEvent) {
        val tab = findViewById<ResponsiveTabLayout>(R.id.tabSearch)
            .getTabAt(getTabIndex("tab_label_tournaments"))
        tab?.select()
    }

    @Subscribe
    fun onViewAllSearchTopVideos(event: ViewAllEvent) {
        val tab = findViewById<ResponsiveTabLayout>(R.id.tabSearch)
            .getTabAt(getTabIndex("tab_label_search_videos"))
        tab?.select()
    }

    @Subscribe
    fun onViewAllSearchTopVoucher(event: LoadMoreEvent) {
        val tab = findViewById<ResponsiveTabLayout>(R.id.tabSearch)
            .getTabAt(getTabIndex("tab_label_vouchers"))
        tab?.select()
    }

    /**
     * Works because the titles are translations of the same keys; if two keys translated to the
     * same text, indexOf would return the first of them.
     */
    private fun getTabIndex(id: String): Int =
        getTabTitles().indexOf(ContentHelper.getTranslation(id))

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Shows the message view when the history is empty. Otherwise the adapter is refilled in the
     * reverse of the order the DAO returns, then the list is shown.
     */
    private fun loadRecentSearch() {

        launch {

            val data = database.recentSearchDao().getRecentSearches()

            if (data.isNullOrEmpty()) {
                showSearchMessage()
                return@launch
            }

            recentSearchAdapter.clear()

            val arrData = database.recentSearchDao().getRecentSearches()
            recentSearchAdapter.addAll(arrData.reversed())

            showRecentSearch()
        }
    }


    /**
     * Debounces typing: each change cancels the pending task and schedules a new one after
     * searchDelay. Typing "a", "ab", "abc" within 750 ms of each other therefore runs only one
     * task, for "abc".
     */
    private fun setupSearchInput() {

        findViewById<TranslationEditText>(R.id.edtSearch)
            .addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(editable: Editable?) {

                    // The close button shows whenever the field has text, independent of the
                    // debounce.
                    if (editable?.isNotEmpty()!!) {
                        findViewById<ImageButton>(R.id.btnClose).visibility = View.VISIBLE
                    } else {
                        findViewById<ImageButton>(R.id.btnClose).visibility = View.GONE
                    }

                    searchTimer.cancel()
                    searchTimer = Timer()

                    searchTimer.schedule(object : TimerTask() {
                        // Runs on the Timer's background thread, so view and presenter calls are
                        // posted with runOnUiThread. loadRecentSearch needs no posting because its
                        // coroutine runs on the main dispatcher.
                        override fun run() {

                            if (editable.isNotEmpty()) {

                                // One or two characters do nothing: the previous screen stays and
                                // no request is sent.
                                if (editable.length >= 3) {

                                    // The presenter's paging restarts for each new keyword.
                                    presenter.resetPage()
                                    keyword = editable.toString()

                                    tournamentGame = null
                                    gameFeed = null

                                    runOnUiThread {
                                        presenter.search(keyword!!)
                                        hideAllContent()
                                    }
                                }

                            } else {
                                loadRecentSearch()
                            }

                            // Restores the normal delay after a zero-delay run started by
                            // clearSearchInput.
                            searchDelay = 750L
                        }
                    }, searchDelay)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
    }

    /**
     * Called by TabLayoutMediator for each pager position; the position indexes the same six-title
     * list.
     */
    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = getTabTitles()[position]
    }

    /**
     * Caps the history by wiping it: when it holds exactly 10 entries, all are cleared before the
     * insert, so the eleventh search leaves a history of one.
     */
    private fun insertSearchToDatabase(data: String) {
        launch {

            val arrData = database.recentSearchDao().getRecentSearches()

            if (arrData.size == 10) {
                database.recentSearchDao().clearRecentSearches()
            }

            database.recentSearchDao().insertRecentSearches(
                arrayOf(RecentSearch(data))
            )
        }
    }

    /**
     * Stops any pending debounce task, detaches the presenter and cancels all coroutines launched
     * by this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        searchTimer.cancel()
        presenter.doDetachView()
        job.cancel()
    }

    /**
     * Replaces the list with the presenter's suggestions and appends one extra row of viewType 500
     * that carries the current keyword.
     */
    override fun showSuggestions(data: List<SearchSuggestedData>) {

        showSuggestedLayout()

        suggestesResultAdapter.clear()
        suggestesResultAdapter.addAll(data)

        val suggestedData = SearchSuggestedData()
        suggestedData.apply {
            searchKeyword = keyword
            viewType = 500
        }

        suggestesResultAdapter.add(suggestedData)
    }

    /**
     * With no suggestions, the list holds only the viewType 500 keyword row, shown without the
     * suggestion header.
     */
    override fun showEmpty() {

        showSuggestedResultsOnly()
        suggestesResultAdapter.clear()

        val data = SearchSuggestedData()
        data.apply {
            searchKeyword = keyword
            viewType = 500
        }

        suggestesResultAdapter.add(data)
    }

    /**
     * Only the shimmer's fade is toggled; the content groups are handled by the show methods.
     */
    override fun showLoading(isShow: Boolean) {
        findViewById<ShimmerFrameLayout>(R.id.shimmerSuggestedResult).setFaded(isShow)
    }

    /**
     * Client and server failures are handled the same way, with the empty state.
     */
    override fun showClientFailure(message: String?) {
        showEmptyState()
    }

    override fun showFailure(message: String?) {
        showEmptyState()
    }
}
