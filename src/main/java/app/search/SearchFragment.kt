/*
 * Shows search results for one keyword in five sections (games, articles, top-up vouchers, videos
 * and tournaments) by starting five presenter searches and reacting to their callbacks.
 * onViewCreated reads the keyword and two GameData values from the arguments, creates and attaches
 * the presenter, then starts every search. onRefresh clears the adapters and repeats the same five
 * calls. A section's results callback builds a fresh adapter for its list, while its empty or
 * error callback hides the section and marks it finished. Game taps arrive as EventBus GameItem
 * events and open MiviVelActivity.
 */
package app.search

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import id.co.obrolia.R.id as ViewIds
import app.search.articles.NewsUpdateAdapter
import app.search.product.ProductListAdapter
import app.search2.GameItem
import app.tournament.TournamentAdapter
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.constants.AdapterLayoutType
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.model.product.ProductData
import id.co.obrolia.model.search_global.SearchGameData
import id.co.obrolia.model.tournament_v3.TournamentData
import id.co.obrolia.page.game_feed_v3.MiviVelActivity
import videosearch.NewsUpdateAdapter as VideoAdapter
import org.greenrobot.eventbus.Subscribe

/**
 * Runs five independent searches for one keyword and shows each result in its own section. All
 * sections share one shimmer, shimmerMiviVel.
 */
class SearchFragment : BaseFragment(), SearchPageView {

    /**
     * Adapters start null. Only the game adapter is created in onViewCreated; the others are made
     * when their results arrive, and each results callback replaces the adapter held here.
     */
    private var gameFeedAdapter: SearchGameAdapter? = null
    private var latestArticleAdapter: NewsUpdateAdapter? = null
    private var topUpVoucherAdapter: ProductListAdapter? = null
    private var videoAdapter: VideoAdapter? = null
    private var tournamentAdapter: TournamentAdapter? = null
    /**
     * Per-section finish flags read by hideLoadingWhenAllLoaded: an empty or error callback sets
     * its flag true and a results callback sets it false. reloadData does not reset them.
     */
    private var gameFeedLoaded = false
    private var latestArticleLoaded = false
    private var topUpVoucherLoaded = false
    private var videoLoaded = false
    private var tournamentLoaded = false
    /**
     * Filled from the arguments in initArgs. tournamentData is passed to searchTournaments and
     * gameFeedData to searchArticles, the same values on every reload.
     */
    private var tournamentData: GameData? = null
    private var gameFeedData: GameData? = null
    private lateinit var presenter : SearchPresenter2
    /**
     * Stays empty if the fragment has no arguments. It becomes null when arguments exist without
     * the keyword entry, because Bundle.getString returns null for a missing key.
     */
    private var searchKeyword : String? = ""
    /**
     * Acts only once all five flags are true, meaning every section last reported empty or error.
     * The shared shimmer then fades out and the not-found layout fades in; if any section last
     * delivered results, nothing happens.
     */
    private fun hideLoadingWhenAllLoaded() {
        if (gameFeedLoaded && latestArticleLoaded && topUpVoucherLoaded && videoLoaded && tournamentLoaded) {
            requireView().findViewById<View>(ViewIds.shimmerMiviVel).fadeOut()
            requireView().findViewById<View>(ViewIds.layoutSearchGamesNotFound).fadeIn()
        }
    }

    /**
     * Builds a new adapter with a vertical layout manager on rvLatestArticle. It runs on each
     * showLatestArticles, so the previous adapter and its items are dropped.
     */
    private fun setupLatestArticleList() {
        NewsUpdateAdapter().also { adapter ->
            requireView().findViewById<RecyclerView>(ViewIds.rvLatestArticle).apply {
                layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(context, false)
                this.adapter = adapter
            }
            latestArticleAdapter = adapter
        }

    }

    /**
     * Horizontal list for game results. It runs in onViewCreated and again on every showGameFeeds,
     * each time installing a new empty adapter.
     */
    private fun setupGameFeedList() {
        SearchGameAdapter().also { adapter ->
            requireView().findViewById<RecyclerView>(ViewIds.rvMiviVel).apply {
                layoutManager = RecyclerViewHelper.createHorizontalLinearLayoutManager(context, false)
                this.adapter = adapter
            }
            gameFeedAdapter = adapter
        }
    }

    /**
     * The adapter gets the horizontal layout type before being attached, matching the horizontal
     * layout manager.
     */
    private fun setupTournamentList() {
        TournamentAdapter().also { adapter ->
            adapter.layoutType = AdapterLayoutType.HORIZONTAL
            requireView().findViewById<RecyclerView>(ViewIds.rvTournament).apply {
                layoutManager = RecyclerViewHelper.createHorizontalLinearLayoutManager(context, false)
                this.adapter = adapter
            }
            tournamentAdapter = adapter
        }
    }

    /**
     * Vertical list for video results, rebuilt on every showVideos.
     */
    private fun setupVideoList() {
        VideoAdapter().also { adapter ->
            requireView().findViewById<RecyclerView>(ViewIds.rvVideo).apply {
                layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(context, false)
                this.adapter = adapter
            }
            videoAdapter = adapter
        }
    }

    /**
     * Like the tournament list, this sets the horizontal layout type before attaching to a
     * horizontal layout manager.
     */
    private fun setupTopUpVoucherList() {
        ProductListAdapter().also { adapter ->
            adapter.layoutType = AdapterLayoutType.HORIZONTAL
            requireView().findViewById<RecyclerView>(ViewIds.rvTopUpVoucher).apply {
                layoutManager = RecyclerViewHelper.createHorizontalLinearLayoutManager(context, false)
                this.adapter = adapter
            }
            topUpVoucherAdapter = adapter
        }
    }

    companion object {
        /**
         * The keys written here must match those read in initArgs; a null argument is stored as a
         * null entry.
         */
        fun newInstance(keyword: String?, gameTournamentData: GameData?, gameFeedData: GameData?): SearchFragment {
            return SearchFragment().apply {
                arguments = bundleOf(
                    "id.co.obrolia.extra_search_keyword" to keyword,
                    "id.co.obrolia.extra_game_tournament_data" to gameTournamentData,
                    "id.co.obrolia.extra_game_feed_data" to gameFeedData
                )
            }
        }
    }

    override fun getContentViewResource(): Int
        = R.layout.fragment_v3_search_top

    /**
     * Order matters here. initArgs must fill searchKeyword and the GameData fields before the
     * searches read them, and initPresenter must run before any search because presenter is
     * lateinit and reading it earlier throws UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSwipeRefreshLayout()
        initArgs()
        initPresenter()
        setupGameFeedList()
        presenter.searchGames(searchKeyword)
        presenter.searchArticles(searchKeyword, gameFeedData)
        presenter.searchProducts(searchKeyword)
        presenter.searchVideos(searchKeyword)
        presenter.searchTournaments(searchKeyword, tournamentData)
    }

    /**
     * Clears whichever adapters exist (null ones are skipped) and reruns the same five searches
     * with the stored arguments.
     */
    private fun reloadData() {
        gameFeedAdapter?.clear()
        latestArticleAdapter?.clear()
        topUpVoucherAdapter?.clear()
        videoAdapter?.clear()
        tournamentAdapter?.clear()
        presenter.searchGames(searchKeyword)
        presenter.searchArticles(searchKeyword, gameFeedData)
        presenter.searchProducts(searchKeyword)
        presenter.searchVideos(searchKeyword)
        presenter.searchTournaments(searchKeyword, tournamentData)
    }

    override fun onRefresh() {
        super.onRefresh()
        reloadData()
    }

    private fun initArgs() {
        // Without arguments, the fields keep their defaults: an empty keyword and null GameData.
        val args=arguments ?: return
        searchKeyword = args.getString("id.co.obrolia.extra_search_keyword")
        tournamentData = args.getParcelable("id.co.obrolia.extra_game_tournament_data")
        gameFeedData = args.getParcelable("id.co.obrolia.extra_game_feed_data")
    }

    private fun initPresenter() {
        presenter = SearchPresenter2()
        presenter.doAttachView(this)
    }

    /**
     * Setting the flag false stops hideLoadingWhenAllLoaded from firing while this section shows
     * results. The shimmer shared by all sections fades out as soon as any section delivers
     * results.
     */
    override fun showGameFeeds(list: List<SearchGameData>) {
        gameFeedLoaded = false
        setupGameFeedList()
        requireView().findViewById<View>(ViewIds.layoutMiviVelResult).fadeIn()
        requireView().findViewById<View>(ViewIds.shimmerMiviVel).fadeOut()
        gameFeedAdapter?.let { adapter->
            adapter.addAll(list)
            // The view-all item is added only when exactly three items are present. For example, 3
            // results give 4 rows ending in view-all, while 2 or 4 results get none.
            if(adapter.itemCount == 3){
                // 501 marks the trailing "view all" item
                SearchGameData().also { item->
                    item.viewType = 501
                    adapter.add(item)
                }
            }
        }
    }

    override fun setGameFeedVisible(visible: Boolean) {
        if (visible) requireView().findViewById<View>(ViewIds.layoutMiviVelResult).fadeOut()
    }

    /**
     * On an error or empty result the game section fades the shimmer out itself before the shared
     * check; the other four sections leave that to hideLoadingWhenAllLoaded or to another
     * section's results.
     */
    override fun showGameFeedError(msg: String) {
        gameFeedLoaded = true
        requireView().findViewById<View>(ViewIds.shimmerMiviVel).fadeOut()
        requireView().findViewById<View>(ViewIds.layoutMiviVelResult).fadeOut()
        hideLoadingWhenAllLoaded()
    }

    override fun showGameFeedEmpty() {
        gameFeedLoaded = true
        requireView().findViewById<View>(ViewIds.layoutMiviVelResult).fadeOut()
        requireView().findViewById<View>(ViewIds.shimmerMiviVel).fadeOut()
        hideLoadingWhenAllLoaded()
    }

    /**
     * Follows the same steps as showGameFeeds, including the three-item view-all rule. The article
     * adapter exists only after this runs.
     */
    override fun showLatestArticles(list: List<NewsUpdateData>) {
        latestArticleLoaded = false
        setupLatestArticleList()
        requireView().findViewById<View>(ViewIds.layoutLatestArticleResult).fadeIn()
        requireView().findViewById<View>(ViewIds.shimmerMiviVel).fadeOut()
        latestArticleAdapter?.let { adapter->
            adapter.addAll(list)
            if(adapter.itemCount == 3){
                NewsUpdateData().also { item->
                    item.viewType = 501
                    adapter.add(item)
                }
            }
        }
    }

    override fun setLatestArticleVisible(visible: Boolean) {
        if (visible) requireView().findViewById<View>(ViewIds.layoutLatestArticleResult).fadeOut()
    }

    /**
     * The error message is not shown. The call only hides the section and records it as finished.
     */
    override fun showLatestArticleError(msg: String) {
        latestArticleLoaded = true
        requireView().findViewById<View>(ViewIds.layoutLatestArticleResult).fadeOut()
        hideLoadingWhenAllLoaded()
    }

    override fun showLatestArticleEmpty() {
        latestArticleLoaded = true
        requireView().findViewById<View>(ViewIds.layoutLatestArticleResult).fadeOut()
        hideLoadingWhenAllLoaded()
    }

    override fun showTopUpVouchers(list: List<ProductData>) {
        topUpVoucherLoaded = false
        setupTopUpVoucherList()
        requireView().findViewById<View>(ViewIds.layoutTopUpVoucherResult).fadeIn()
        requireView().findViewById<View>(ViewIds.shimmerMiviVel).fadeOut()
        topUpVoucherAdapter?.let { adapter->
            adapter.addAll(list)
            if(adapter.itemCount == 3){
                ProductData().also { item->
                    item.itemViewType = 501
                    adapter.add(item)
                }
            }
        }
    }

    override fun setTopUpVoucherVisible(visible: Boolean) {
        if (visible) requireView().findViewById<View>(ViewIds.layoutTopUpVoucherResult).fadeOut()
    }

    override fun showTopUpVoucherError(msg: String) {
        topUpVoucherLoaded = true
        requireView().findViewById<View>(ViewIds.layoutTopUpVoucherResult).fadeOut()
        hideLoadingWhenAllLoaded()
    }

    override fun showTopUpVoucherEmpty() {
        topUpVoucherLoaded = true
        requireView().findViewById<View>(ViewIds.layoutTopUpVoucherResult).fadeOut()
        hideLoadingWhenAllLoaded()
    }

    /**
     * Here the shimmer fades before the result section fades in; the order has no effect on the
     * final state.
     */
    override fun showVideos(list: List<NewsUpdateData>) {
        videoLoaded = false
        setupVideoList()
        requireView().findViewById<View>(ViewIds.shimmerMiviVel).fadeOut()
        requireView().findViewById<View>(ViewIds.layoutVideoResult).fadeIn()
        videoAdapter?.let { adapter->
            adapter.addAll(list)
            if(adapter.itemCount == 3){
                NewsUpdateData().also { item->
                    item.viewType = 501
                    adapter.add(item)
                }
            }
        }
    }

    override fun setVideoVisible(visible: Boolean) {
        if (visible) requireView().findViewById<View>(ViewIds.layoutVideoResult).fadeOut()
    }

    override fun showVideoError(msg: String) {
        videoLoaded = true
        requireView().findViewById<View>(ViewIds.layoutVideoResult).fadeOut()
        hideLoadingWhenAllLoaded()
    }

    override fun showVideoEmpty() {
        videoLoaded = true
        requireView().findViewById<View>(ViewIds.layoutVideoResult).fadeOut()
        hideLoadingWhenAllLoaded()
    }

    override fun showTournaments(list: List<TournamentData>) {
        tournamentLoaded = false
        setupTournamentList()
        requireView().findViewById<View>(ViewIds.shimmerMiviVel).fadeOut()
        requireView().findViewById<View>(ViewIds.layoutTournamentResult).fadeIn()
        tournamentAdapter?.let { adapter->
            adapter.addAll(list)
            if(adapter.itemCount == 3){
                TournamentData().also { item->
                    item.viewType = 501
                    adapter.add(item)
                }
            }
        }
    }

    override fun setTournamentVisible(visible: Boolean) {
        if (visible) requireView().findViewById<View>(ViewIds.layoutTournamentResult).fadeOut()
    }

    override fun showTournamentError(msg: String) {
        tournamentLoaded = true
        requireView().findViewById<View>(ViewIds.layoutTournamentResult).fadeOut()
        hideLoadingWhenAllLoaded()
    }

    override fun showTournamentEmpty() {
        tournamentLoaded = true
        requireView().findViewById<View>(ViewIds.layoutTournamentResult).fadeOut()
        hideLoadingWhenAllLoaded()
    }

    /**
     * Receives the GameItem events that SearchGameAdapter posts when a game tile is tapped. It
     * copies id, slug, name, logo and banner into a new GameData and opens MiviVelActivity with
     * it.
     */
    @Subscribe
    fun onClickGame(event: GameItem) {
        Intent(requireContext(), MiviVelActivity::class.java).let {
            val gameData = GameData().apply {
                gameId = event.game.id
                slug = event.game.slug
                name = event.game.name
                logo = event.game.logo
                banner = event.game.banner
            }
            // The cast picks the Parcelable overload of putExtra.
            it.putExtra("id.co.obrolia.extra_game_data", gameData as Parcelable)
            startActivity(it)
        }
    }
    /**
     * Detaches the presenter before the view goes away. The show callbacks call requireView(),
     * which throws IllegalStateException once the fragment has no view.
     */
    override fun onDestroyView() {
        setEventBusEnabled(false)
        presenter.doDetachView()
        super.onDestroyView()
    }
}
