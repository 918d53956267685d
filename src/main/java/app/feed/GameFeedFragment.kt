package app.feed

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.preference.AppPreference
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.chip.ChipGroup
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.constants.ArticleType
import id.co.obrolia.constants.SearchGlobalType
import id.co.obrolia.constants.TournamentType
import id.co.obrolia.domain.model.entity.limited_offer.LimitedOfferBannerData
import id.co.obrolia.domain.model.entity.limited_offer.LimitedOfferData
import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.helper.custom_view.TranslationChipView
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.RecyclerViewHelper.createHorizontalLinearLayoutManager
import id.co.obrolia.helper.view.RecyclerViewHelper.createVerticalLinearLayoutManager
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.fadeOut
import id.co.obrolia.helper.view.hide
import id.co.obrolia.helper.view.styleTab
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.model.product.ProductData
import id.co.obrolia.model.product.product_detail.ProductDetail
import id.co.obrolia.model.product.product_item.ProductItem
import id.co.obrolia.model.tournament_v3.TournamentData
import id.co.obrolia.page.discover.detail.activity.DiscoverArticleActivity
import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity
import id.co.obrolia.page.search_v3.SearchGlobalActivity
import id.co.obrolia.page.shop.purchase.disable.PurchaseDisableActivity
import id.co.obrolia.page.shop.purchase.maintenance.PurchaseMaintenanceActivity
import id.co.obrolia.page.video_v3.detail.VideoDetailActivity
import id.co.obrolia.presentation.page.top_up.landing.TopupV3Activity
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneData
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneNewActivity
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity
import id.co.obrolia.presentation.utils.view.flash_sale_slider.FlashSaleSliderView
import app.home.presenter2.EndlessScrollListener
import app.tournament.mvp.TournamentAdapter
import timber.log.Timber
import org.greenrobot.eventbus.Subscribe
import org.apache.commons.lang3.StringUtils
import javax.inject.Inject

class GameFeedFragment : BaseFragment(), DiscoverView {

    @Inject
    lateinit var presenter: DiscoverPresenter

    private var tournamentAdapter: TournamentAdapter? = null
    private var dailyUpdateAdapter: NewsUpdateAdapter? = null
    private var topupAdapter: ProductAdapter? = null

    /**
     * Once true, the daily-update button reads "view all" and opens search instead of loading
     * more.
     */
    private var isEndReached = false
    private var forceReload = false

    private var selectedProduct: ProductData? = null

    private var gameData: GameData? = null

    private var purchaseLauncher: ActivityResultLauncher<Intent>? = null
    private var settlementLauncher: ActivityResultLauncher<Intent>? = null

    private var videoLauncher: ActivityResultLauncher<Intent>? = null
    private var articleLauncher: ActivityResultLauncher<Intent>? = null

    private val session: AppPreference = AppApplication.getAppComponent().getAppPreference()

    private var tournamentTabTag = "tab_upcoming"

    private val topupRefreshHandler = Handler(Looper.getMainLooper())
    private val topupRefreshTask = Runnable { presenter.loadLimitedOfferBanner() }

    /**
     * 1-based page index; a chip change resets it to 1.
     */
    private var currentPage = 1
    private var pageSize = 5

    companion object {

        fun newInstance(gameData: GameData?): GameFeedFragment {
            val fragment = GameFeedFragment()

            // The key must match the one read in initArgs; a null gameData is stored as-is.
            fragment.arguments = bundleOf("id.co.obrolia.extra_game_data" to gameData)

            return fragment
        }
    }

    override fun getContentViewResource(): Int = R.layout.fragment_game_feed_feeds_v3

    override fun onDestroyView() {
        // These calls run before super.onDestroyView() while requireView() still returns the view.
        // Detaching stops presenter callbacks, which all call requireView().
        setEventBusEnabled(false)
        requireView().findViewById<FlashSaleSliderView>(R.id.flashSaleSliderMiviVel).stopTimer()
        topupRefreshHandler.removeCallbacks(topupRefreshTask)
        presenter.doDetachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must come before initPresenter, which reads the lateinit presenter and would
        // throw if it were unset.
        AppApplication.getAppComponent().inject(this)
        super.onViewCreated(view, savedInstanceState)
        setEventBusEnabled(true)
        // Arguments are read before initView because every load passes gameData's gameId or slug;
        // without arguments these are null.
        initArgs()
        initPresenter()
        // Launchers are registered before any click can call launch(). Until then each launcher
        // field is null and its ?.launch call does nothing.
        registerActivityLaunchers()
        initView()

        // Checks the same flag initView used, so the top-up tabs and adapter exist before product
        // and banner results arrive.
        if (session.loadVersionConfigurable().openFeatureTopUp) {
            loadProducts()
            scheduleTopupRefresh()
        }
    }

    private fun initPresenter() {
        presenter.doAttachView(this)
    }

    override fun showNewsLoading(isLoading: Boolean) {
        if (isLoading) {
            // Hidden while a page loads. Loading ends after the result has been shown, so
            // showNewsUpdates, showNewsError and showNewsEmpty bring the button back when needed.
            requireView().findViewById<Group>(R.id.groupDailyUpdateMoreButton).fadeOut()
            // The first page shows a shimmer in place of the list, while later pages append a
            // loading row to the list.
            if (currentPage == 1) {
                requireView().findViewById<RecyclerView>(R.id.listDailyUpdate).hide()
                requireView().findViewById<TextView>(R.id.textDailyUpdateFailed).fadeOut()
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerDailyUpdate).fadeIn()
            } else {
                // 404 marks the loading row of the news list
                dailyUpdateAdapter?.addLoading(NewsUpdateData().also {
                    it.viewType = 404
                })
            }
        } else {
            if (currentPage == 1) {
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerDailyUpdate).fadeOut()
            }
        }
    }

    @Subscribe
    fun onClickNewsUpdate(holder: NewsUpdateHolder) {
        if (ArticleType.ARTICLE.type == holder.newsUpdate.type) {
            openArticle(holder.newsUpdate.slug)
        } else {
            openVideo(holder.newsUpdate.slug)
        }
    }

    /**
     * Only a first-page response advances currentPage, from 1 to 2, and every later response marks
     * the end. So at most two pages load: page 1, then one "view more" load, after which the
     * button reads "view all". For example, with pageSize 5, a first page with count 5 and
     * pageLimit 5 shows "view more"; if count is 3, the end is reached at once. A null pagination
     * also counts as the end.
     */
    override fun showNewsUpdates(news: List<NewsUpdateData>?, pagination: PaginationData?) {
        requireView().findViewById<Group>(R.id.groupDailyUpdateMoreButton).fadeIn()
        if (pagination != null && pagination.currentPage == 1) {
            requireView().findViewById<RecyclerView>(R.id.listDailyUpdate).fadeIn()
            currentPage += 1
            requireView().findViewById<ShapeableImageView>(R.id.iconDailyUpdateMore).fadeIn()
            val viewMore = requireView().findViewById<TextView>(R.id.textDailyUpdateMore)
            if (pagination.count < pagination.pageLimit) {
                isEndReached = true
                viewMore.text = ContentHelper.getTranslation("view_all")
                requireView().findViewById<ShapeableImageView>(R.id.iconDailyUpdateMore).fadeOut()
            } else {
                viewMore.text = ContentHelper.getTranslation("view_more")
                requireView().findViewById<ShapeableImageView>(R.id.iconDailyUpdateMore).fadeIn()
            }
        } else {
            isEndReached = true
            dailyUpdateAdapter?.removeLoadMore()
            requireView().findViewById<TextView>(R.id.textDailyUpdateMore).text = ContentHelper.getTranslation("view_all")
            requireView().findViewById<ShapeableImageView>(R.id.iconDailyUpdateMore).fadeIn()
        }

        // Runs in every branch, after the loading row has been removed on later pages, so the new
        // items go at the list's end.
        dailyUpdateAdapter?.addAll(news)
    }

    override fun showNewsError(error: String?) {
        Timber.d("onFailureGetNewsUpdate: $error")
        // The page-1 retry reloads page 1, because currentPage only advances after a successful
        // first page.
        if (currentPage == 1) {
            requireView().findViewById<RecyclerView>(R.id.listDailyUpdate).hide()
            val errorText = requireView().findViewById<TextView>(R.id.textDailyUpdateFailed)
            errorText.fadeIn()
            errorText.text = ContentHelper.getTranslation("error_something_tap_to_retry")
            errorText.setOnClickListener {
                errorText.fadeOut()
                loadDailyUpdateByChip(requireView().findViewById<ChipGroup>(R.id.chipDailyUpdateGroup).checkedChipId)
            }
        } else {
            // On a later page, currentPage stays at 2 and isEndReached stays false, so tapping the
            // more button retries that same page.
            dailyUpdateAdapter?.removeLoadMore()
            requireView().findViewById<Group>(R.id.groupDailyUpdateMoreButton).fadeIn()
            requireView().findViewById<ShapeableImageView>(R.id.iconDailyUpdateMore).fadeOut()
        }
    }

    override fun showNewsEmpty() {
        // An empty later page ends paging and turns the button into "view all". An empty first
        // page shows the empty message instead of the list.
        if (currentPage == 1) {
            requireView().findViewById<RecyclerView>(R.id.listDailyUpdate).hide()
            requireView().findViewById<Group>(R.id.groupDailyUpdateMoreButton).fadeOut()
            val emptyText = requireView().findViewById<TextView>(R.id.textDailyUpdateFailed)
            emptyText.fadeIn()
            emptyText.text = ContentHelper.getTranslation("news_update_list_empty")
        } else {
            requireView().findViewById<Group>(R.id.groupDailyUpdateMoreButton).fadeIn()
            requireView().findViewById<ShapeableImageView>(R.id.iconDailyUpdateMore).fadeOut()
            requireView().findViewById<TextView>(R.id.textDailyUpdateMore).text = ContentHelper.getTranslation("view_all")
            dailyUpdateAdapter?.removeLoadMore()
            isEndReached = true
        }
    }

    override fun showTournamentList(data: List<TournamentData>?) {
        requireView().findViewById<RecyclerView>(R.id.listTournament).fadeIn()
        // Each response replaces the whole list.
        tournamentAdapter?.clear()
        tournamentAdapter?.addAll(data)
        // The count is taken after addAll and before the marker is added, so the view-all row
        // appears only with at least five real tournaments.
        if ((tournamentAdapter?.itemCount ?: 0) >= 5) {
            // 500 marks the "view all" item at the end of the tournament list
            tournamentAdapter?.addMoreData(TournamentData().also {
                it.viewType = 500
            })
        }
    }

    override fun showEmptyState() {
        showFlashSaleOff()
    }

    override fun showProductDetailLoading(isLoading: Boolean) {
        if (isLoading) {
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerTopup).fadeIn()
            requireView().findViewById<TranslationTextView>(R.id.tvErrorTopup).fadeOut()
        } else {
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerTopup).fadeOut()
        }
    }

    override fun showProductItems(list: List<ProductItem>?) {
        requireView().findViewById<RecyclerView>(R.id.rvTopup).fadeIn()
        // An empty error text tells the regular-tab handler that the last product load succeeded,
        // so the error view stays hidden there.
        requireView().findViewById<TranslationTextView>(R.id.tvErrorTopup).text = ""
        // The top-up list holds at most three products plus the view-all row. For example, an
        // empty adapter and a list of 8 add 3 items and the 501 row, giving size 4; later calls
        // add nothing because the size is already at least 3. A list shorter than 3 is added
        // whole, with no view-all row.
        if ((topupAdapter?.contents?.size ?: 0) < 3) {
            if (list != null && list.isNotEmpty() && list.count() >= 3) {
                topupAdapter?.addMoreData(list.take(3 - (topupAdapter?.contents?.size ?: 0)))
                // 501 marks the "view all" item at the end of the top-up list
                topupAdapter?.add(ProductItem().also {
                    it.viewType = 501
                })
            } else {
                topupAdapter?.addMoreData(list)
            }
        }
    }

    override fun showProductDetail(productDetail: ProductDetail) {
        topupAdapter?.run {
            voucherBackgroundUrl = productDetail.imageDisplay
            voucherLogoUrl = productDetail.image
        }
        // Kept for onClickProductItem. The numeric product id is stored as a string in id3.
        selectedProduct = ProductData().apply {
            id = productDetail.id.toString()
            name = productDetail.name
            slug = productDetail.slug
            productType = productDetail.productType
        }
    }

    override fun showProductDetailError(error: String?) {
        val errorText = requireView().findViewById<TranslationTextView>(R.id.tvErrorTopup)
        errorText.fadeIn()
        errorText.text = ContentHelper.getTranslation("error_something_tap_to_retry")
        // The adapter is cleared before retrying so the three-item cap in showProductItems starts
        // again from zero.
        errorText.setOnClickListener {
            topupAdapter?.clear()

            loadProducts()
        }
    }

    override fun showProductDetailEmpty() {
        val errorText = requireView().findViewById<TranslationTextView>(R.id.tvErrorTopup)
        errorText.fadeIn()
        errorText.text = ContentHelper.getTranslation("store_label_empty_product_list")
    }

    override fun showTournamentLoading(isLoading: Boolean) {
        if (isLoading) {
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerTournamentList).fadeIn()
            requireView().findViewById<RecyclerView>(R.id.listTournament).hide()
            requireView().findViewById<TextView>(R.id.textTournamentListFailure).fadeOut()
        } else {
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerTournamentList).fadeOut()
        }
    }

    override fun showTournamentError(error: String?) {
        val errorView = requireView().findViewById<TextView>(R.id.textTournamentListFailure)
        errorView.fadeIn()
        errorView.text = ContentHelper.getTranslation("error_something_tap_to_retry")
        errorView.setOnClickListener {
            loadTournamentByChip(
                requireView().findViewById<ChipGroup>(R.id.chipTournamentListGroup).checkedChipId
            )
        }
    }

    override fun showTournamentEmpty() {
        val emptyView = requireView().findViewById<TextView>(R.id.textTournamentListFailure)
        emptyView.fadeIn()

        val emptyText = when (requireView().findViewById<ChipGroup>(R.id.chipTournamentListGroup).checkedChipId) {
            R.id.chipTournamentListUpcoming -> ContentHelper.getTranslation("tournament_label_upcoming_tournament_list_empty")
            R.id.chipTournamentListOngoing -> ContentHelper.getTranslation("tournament_label_ongoing_tournament_list_empty")
            R.id.chipTournamentListCompleted -> ContentHelper.getTranslation("tournament_label_completed_tournament_list_empty")
            else -> ContentHelper.getTranslation("tournament_label_upcoming_tournament_list_empty")
        }
        emptyView.text = emptyText
    }

    @Subscribe
    fun onClickProductItem(holder: ProductItemHolder) {
        val intent = Intent(requireContext(), PurchaseActivity::class.java)
        // Writes the tapped item id into the shared selectedProduct. If no product detail has
        // arrived yet, selectedProduct is null and the extra is null.
        selectedProduct?.itemId = holder.productItem.itemId
        intent.putExtra("id.co.obrolia.extra_product", selectedProduct)

        purchaseLauncher?.launch(intent)
    }

    @Subscribe
    fun onClickTournament(holder: TournamentItem) {
        val intent = Intent(requireContext(), TournamentDetailActivity::class.java).apply {
            putExtra("id.co.obrolia.extra_tournament_slug", holder.tournament.slug)
        }
        startActivity(intent)
    }

    @Subscribe
    fun onClickTournamentViewAll(placeholder: FeedPlaceholder) {
        val intent = Intent(requireContext(), SearchGlobalActivity::class.java).apply {
            putExtra("id.co.obrolia.page.search_v3.search_type", SearchGlobalType.TOURNAMENT)
            putExtra("id.co.obrolia.page.search_v3.search_tournament_game", tournamentAdapter?.contents?.get(0)?.game)
            putExtra("id.co.obrolia.page.search_v3.search_game_feed", gameData)
        }
        startActivity(intent)
    }

    @Subscribe
    fun onClickFlashSaleViewAll(placeholder: EndlessScrollListener) {
        startActivity(Intent(requireContext(), TopupV3Activity::class.java))
    }

    private fun setupDailyUpdate() {
        requireView().findViewById<TranslationTextView>(R.id.textDailyUpdateMore).text = ContentHelper.getTranslation("view_more")
        val dailyUpdateAdapter = NewsUpdateAdapter().apply {
            setContext(requireContext())
        }

        requireView().findViewById<RecyclerView>(R.id.listDailyUpdate).run {
            layoutManager =
                createVerticalLinearLayoutManager(requireContext(), false)
            adapter = dailyUpdateAdapter
        }

        this@GameFeedFragment.dailyUpdateAdapter = dailyUpdateAdapter

        // Before the end is reached the button loads the next page with the current chip. After
        // that it opens global search for this game, adding the first tournament's game only when
        // tournaments are loaded.
        requireView().findViewById<View>(R.id.viewDailyUpdateMoreButton).setOnClickListener {
            if (isEndReached) {
                val intent = Intent(requireContext(), SearchGlobalActivity::class.java).apply {
                    putExtra("id.co.obrolia.page.search_v3.search_game_feed", gameData)
                    if ((tournamentAdapter?.contents?.size ?: 0) > 0) {
                        putExtra(
                            "id.co.obrolia.page.search_v3.search_tournament_game",
                            tournamentAdapter?.contents?.get(0)?.game
                        )
                    }
                }
                startActivity(intent)
            } else {
                loadDailyUpdateByChip(requireView().findViewById<ChipGroup>(R.id.chipDailyUpdateGroup).checkedChipId)
            }
        }
        setupDailyUpdateChips()
    }

    private fun setupDailyUpdateChips() {
        // Chips are checked before the listener is attached, so these changes trigger no load.
        // initView then loads the first page explicitly.
        requireView().findViewById<TranslationChipView>(R.id.chipDailyUpdateTrending).isChecked = false
        requireView().findViewById<TranslationChipView>(R.id.chipDailyUpdateLatest).isChecked = true
        // A chip change restarts paging: it clears the list, returns to page 1, clears the end
        // flag and forceReload, then loads the first page for the new chip.
        requireView().findViewById<ChipGroup>(R.id.chipDailyUpdateGroup).setOnCheckedChangeListener { _, checkedId ->
            dailyUpdateAdapter?.clear()
            forceReload = false
            isEndReached = false
            currentPage = 1
            loadDailyUpdateByChip(checkedId)
        }
    }

    private fun setupTopupList() {
        val adapter = ProductAdapter()
        requireView().findViewById<RecyclerView>(R.id.rvTopup).run {
            layoutManager =
                createHorizontalLinearLayoutManager(requireContext(), false)
            this.adapter = adapter
        }

        this@GameFeedFragment.topupAdapter = adapter
    }

    // Tab id 100 is the flash sale tab, 101 the regular top-up tab
    private fun setupTopupTabs() {
        requireView().findViewById<TabLayout>(R.id.tabTopup).run {
            // Removes any flash-sale tab left at position 0, so the regular tab is the only one
            // until a banner with offers arrives.
            showFlashSaleOff()
            addTab(newTab().setText(R.string.navigation_top_up).setId(101))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {

                        when (it.id) {
                            100 -> {
                                requireView().findViewById<RecyclerView>(R.id.rvTopup).fadeOut()
                                requireView().findViewById<TranslationTextView>(R.id.tvErrorTopup).fadeOut()
                                requireView().findViewById<ConstraintLayout>(R.id.containerFlashSale).fadeIn()
                            }
                            101 -> {
                                requireView().findViewById<RecyclerView>(R.id.rvTopup).fadeIn()
                                requireView().findViewById<ConstraintLayout>(R.id.containerFlashSale).hide()
                                val errorText = requireView().findViewById<TranslationTextView>(R.id.tvErrorTopup)
                                // A non-empty error text means the last product load failed or
                                // came back empty. It is cleared only in showProductItems.
                                if (errorText.text.isNullOrEmpty()) {
                                    errorText.fadeOut()
                                } else {
                                    errorText.fadeIn()
                                }
                                val shimmerTopup = requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerTopup)
                                // The shimmer shows only while no products have loaded and no
                                // error text is set, which is the state of a load still in
                                // progress.
                                if (topupAdapter?.contents.isNullOrEmpty()) {
                                    if (errorText.text.isNullOrEmpty()) {
                                        shimmerTopup.fadeIn()
                                    } else {
                                        shimmerTopup.fadeOut()
                                    }
                                } else {
                                    shimmerTopup.fadeOut()
                                }
                            }
                        }
                    }
                    requireView().findViewById<TabLayout>(R.id.tabTopup).styleTab(true, tab!!.position)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    requireView().findViewById<TabLayout>(R.id.tabTopup).styleTab(false, tab!!.position)
                }
            })
        }
    }

    private fun setupTournamentList() {
        requireView().findViewById<TranslationTextView>(R.id.labelTournamentListSectionTitle).text = ContentHelper.getTranslation("game_feed_label_join_tournament")
        val tournamentAdapter = app.game2.TournamentAdapter().apply {
            context = requireContext()
        }
        requireView().findViewById<RecyclerView>(R.id.listTournament).run {
            layoutManager = createHorizontalLinearLayoutManager(requireContext(), false)
            adapter = tournamentAdapter
        }
        this@GameFeedFragment.tournamentAdapter = tournamentAdapter
    }

    private fun setupTournamentChips() {
        requireView().findViewById<TranslationChipView>(R.id.chipTournamentListUpcoming).isChecked = true
        requireView().findViewById<TranslationChipView>(R.id.chipTournamentListOngoing).isChecked = false
        requireView().findViewById<TranslationChipView>(R.id.chipTournamentListCompleted).isChecked = false

        loadTournaments(TournamentType.UPCOMING)

        // The listener is attached after the initial checks and the explicit UPCOMING load, so
        // setup loads tournaments only once.
        requireView().findViewById<ChipGroup>(R.id.chipTournamentListGroup).setOnCheckedChangeListener { _, checkedId ->
            loadTournamentByChip(checkedId)
        }
    }

    private fun openArticle(slug: String?) {
        val intent = Intent(requireContext(), DiscoverArticleActivity::class.java).apply {
            putExtra("id.co.obrolia.extra_slug", slug)
        }

        articleLauncher?.launch(intent)
    }

    private fun openVideo(slug: String?) {
        val intent = Intent(requireContext(), VideoDetailActivity::class.java).apply {
            putExtra("id.co.obrolia.extra_slug", slug)
        }

        videoLauncher?.launch(intent)
    }

    private fun showFlashSaleOff() {
        // Removes a tab only when the one at position 0 has id 100, so repeated calls change
        // nothing more.
        if (requireView().findViewById<TabLayout>(R.id.tabTopup)
                .getTabAt(0)?.id == 100
        ) {
            requireView().findViewById<TabLayout>(R.id.tabTopup).removeTabAt(0)
        }
        requireView().findViewById<ConstraintLayout>(R.id.containerFlashSale).fadeOut()
        requireView().findViewById<RecyclerView>(R.id.rvTopup).fadeIn()
    }

    private fun registerActivityLaunchers() {
        purchaseLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> handlePurchaseResult(result) }

        settlementLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> handleTournamentJoinResult(result) }

        articleLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> handleArticleResult(result) }

        videoLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> handleVideoResult(result) }
    }

    private fun initArgs() {
        arguments?.let {
            gameData = it.getParcelable("id.co.obrolia.extra_game_data")
        }
    }

    private fun initView() {
        setupTournamentList()
        setupTournamentChips()

        setupDailyUpdate()
        loadDailyUpdateByChip(requireView().findViewById<ChipGroup>(R.id.chipDailyUpdateGroup).checkedChipId)

        if (session.loadVersionConfigurable().openFeatureTopUp) {
            requireView().findViewById<View>(R.id.layoutGameFeedsTopUp).fadeIn()
            setupTopupTabs()

            setupTopupList()
        } else {
            requireView().findViewById<View>(R.id.layoutGameFeedsTopUp).fadeOut()
        }
    }

    private fun trackFlashSaleLoad(content: List<LimitedOfferData>) {
        initHuaweiAnalytic()
        content.forEachIndexed { index, limitedOfferData ->
            val bundle = Bundle().apply {
                putString("promotion_name", limitedOfferData.title)
                putString("promotion_list_name", "Flash Sale")
                putString("promotion_detail", "${limitedOfferData.item.name} IDR ${limitedOfferData.item.discountPrice}")
                // Positions are 1-based; for example, three offers are logged as "1", "2" and "3".
                putString("promotion_position", "${index+1}")
            }
            addLogEvent(null, "promotion_load", bundle)
        }
    }

    private fun showFlashSaleTab() {
        // The guard keeps a second flash-sale tab from being added when a banner arrives again.
        // The tab is inserted at position 0 and selected.
        if (requireView().findViewById<TabLayout>(R.id.tabTopup)
                .getTabAt(0)?.id != 100
        ) {
            requireView().findViewById<TabLayout>(R.id.tabTopup).addTab(
                requireView().findViewById<TabLayout>(R.id.tabTopup).newTab()
                    .setText(R.string.store_label_flash_sale).setId(100), 0, true
            )
        }
        requireView().findViewById<ConstraintLayout>(R.id.containerFlashSale).fadeIn()
    }

    private fun handlePurchaseResult(result: ActivityResult) {
        // Only result code 200 with non-null data continues to the settlement screen.
        if (result.resultCode == 200) {
            result.data?.let { intent ->
                openSettlementDone(intent)
            }
        }
    }

    private fun handleVideoResult(result: ActivityResult) {
        // Result code 301 opens the returned slug in the same launcher, so one detail screen can
        // lead straight into another.
        if (result.resultCode == 301) {
            openVideo(result.data?.getStringExtra("slug"))
        }
    }

    private fun handleArticleResult(result: ActivityResult) {
        if (result.resultCode == 301) {
            openArticle(result.data?.getStringExtra("slug"))
        }
    }

    /**
     * Only the Latest and Trending chip ids trigger a load. Any other id, such as -1 when no chip
     * is checked, loads nothing.
     */
    private fun loadDailyUpdateByChip(checkedId: Int) {
        // The failure text and list are hidden only on page 1. Later pages keep the visible list
        // and append to it.
        if (currentPage == 1) {
            requireView().findViewById<TextView>(R.id.textDailyUpdateFailed).fadeOut()
            requireView().findViewById<RecyclerView>(R.id.listDailyUpdate).hide()
        }
        when (checkedId) {
            requireView().findViewById<TranslationChipView>(R.id.chipDailyUpdateLatest).id -> loadDailyUpdateNext()
            requireView().findViewById<TranslationChipView>(R.id.chipDailyUpdateTrending).id -> loadDailyUpdate()
        }
    }

    private fun loadDailyUpdate() {
        presenter.loadNewsUpdateCollection(
            currentPage,
            pageSize,
            refresh = forceReload,
            gameSlug = gameData?.gameId
        )
    }

    private fun loadDailyUpdateNext() {
        presenter.loadNewsUpdates(currentPage, pageSize, refresh = forceReload, gameSlug = gameData?.gameId)
    }

    private fun loadTournaments(type: TournamentType) {
        presenter.loadTournamentsByGame(type, gameData?.slug)
    }

    private fun loadTournamentByChip(checkedId: Int) {
        requireView().findViewById<TextView>(R.id.textTournamentListFailure).fadeOut()
        requireView().findViewById<RecyclerView>(R.id.listTournament).hide()

        // A fresh adapter is created and attached on every chip change, so the previous
        // tournaments disappear before the new load returns.
        setupTournamentList()

        // An id that matches no chip leaves the list hidden with an empty adapter and starts no
        // load.
        when (checkedId) {
            requireView().findViewById<TranslationChipView>(R.id.chipTournamentListUpcoming).id -> {
                loadTournaments(TournamentType.UPCOMING)
                tournamentAdapter?.filterLabel = TournamentType.UPCOMING.string
                tournamentTabTag = "tab_upcoming"
            }
            requireView().findViewById<TranslationChipView>(R.id.chipTournamentListOngoing).id -> {
                loadTournaments(TournamentType.ONGOING)
                tournamentAdapter?.filterLabel = TournamentType.ONGOING.string
                tournamentTabTag = "tab_ongoing"
            }
            requireView().findViewById<TranslationChipView>(R.id.chipTournamentListCompleted).id -> {
                loadTournaments(TournamentType.COMPLETED)
                tournamentAdapter?.filterLabel = TournamentType.COMPLETED.string
                tournamentTabTag = "tab_past"
            }
        }
    }

    private fun handleTournamentJoinResult(result: ActivityResult) {
        // Acts only on result code 200 with data whose join flag is true; any other result is
        // ignored.
        if (result.resultCode == 200) {
            result.data?.let {
                if (it.getBooleanExtra("id.co.obrolia.extra_join_tournament", false)) {
                    val intent = Intent(requireContext(), TournamentDetailActivity::class.java)
                    val settlementData = result.data?.getParcelableExtra<SettlementDoneData>(
                        "id.co.obrolia.extra_settlement"
                    )
                    intent.putExtra(
                        "id.co.obrolia.extra_tournament_slug",
                        settlementData?.bankAccount
                    )
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * The transaction-done parcelable is forwarded under the settlement key. The settlement
     * screen's result then comes back through handleTournamentJoinResult.
     */
    private fun openSettlementDone(intent: Intent?) {
        intent?.let {
            if (it.hasExtra("id.co.obrolia.extra_transaction_done")) {
                val transactionDone = Intent(
                    requireContext(),
                    SettlementDoneNewActivity::class.java
                )
                transactionDone.putExtra(
                    "id.co.obrolia.extra_settlement",
                    intent.getParcelableExtra<Parcelable>(
                        "id.co.obrolia.extra_transaction_done"
                    )
                )
                settlementLauncher?.launch(transactionDone)
            }
        }
    }

    private fun loadProducts() {
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerTopup).fadeIn()
        presenter.loadProductItemsByGame(gameSlug = gameData?.slug)
    }

    /**
     * Checks run in a fixed order. Maintenance comes first. A non-empty productType then picks its
     * own switch: "telco" uses canPurchaseTelco, "other" uses canPurchaseOthers, and DG
     * diamond (matched case-insensitively) is blocked while isMaintenanceDgRings holds. Any other
     * type uses openFeatureTopUp. An empty type also falls back to openFeatureTopUp.
     */
    private fun navigateToPurchase(data: ProductData, itemId: String?) {
        if (data.isMaintenance!!) {
            Intent(
                requireContext(),
                PurchaseMaintenanceActivity::class.java
            ).also { intent ->
                intent.putExtra("id.co.obrolia.extra_product_id", data.slug)
                startActivity(intent)
            }
        } else {
            when {
                StringUtils.isNotEmpty(data.productType) -> {
                    if (StringUtils.equals(data.productType, "telco")) {
                        if (session.loadVersionConfigurable().canPurchaseTelco) {
                            val intent = Intent(
                                requireContext(),
                                PurchaseActivity::class.java
                            )
                            intent.putExtra("id.co.obrolia.extra_product", data)
                            intent.putExtra("id.co.obrolia.extra_selected_item_id", itemId)
                            // Purchase screens go through purchaseLauncher so their result reaches
                            // handlePurchaseResult. The disable and maintenance screens use
                            // startActivity and return nothing here.
                            purchaseLauncher?.launch(intent)
                        } else {
                            val intent = Intent(
                                requireContext(),
                                PurchaseDisableActivity::class.java
                            )
                            intent.putExtra("id.co.obrolia.extra_product", data)
                            startActivity(intent)
                        }
                    } else if (StringUtils.equals(data.productType, "other")) {
                        if (session.loadVersionConfigurable().canPurchaseOthers) {
                            val intent = Intent(
                                requireContext(),
                                PurchaseActivity::class.java
                            )
                            intent.putExtra("id.co.obrolia.extra_product", data)
                            intent.putExtra("id.co.obrolia.extra_selected_item_id", itemId)
                            purchaseLauncher?.launch(intent)
                        } else {
                            val intent = Intent(
                                requireContext(),
                                PurchaseDisableActivity::class.java
                            )
                            intent.putExtra("id.co.obrolia.extra_product", data)
                            startActivity(intent)
                        }
                    } else {
                        if (data.productType?.lowercase() == ProductType.DG_DIAMOND.type.lowercase()) {
                            if (session.isMaintenanceDgRings()){
                                val intent = Intent(
                                    context,
                                    PurchaseDisableActivity::class.java
                                )
                                intent.putExtra("id.co.obrolia.extra_product", data)
                                startActivity(intent)
                            } else {
                                val intent = Intent(
                                    context,
                                    PurchaseActivity::class.java
                                )
                                intent.putExtra("id.co.obrolia.extra_product", data)
                                intent.putExtra("id.co.obrolia.extra_selected_item_id", itemId)
                                purchaseLauncher?.launch(intent)
                            }
                        } else {
                            if (session.loadVersionConfigurable().openFeatureTopUp) {
                                val intent = Intent(
                                    requireContext(),
                                    PurchaseActivity::class.java
                                )
                                intent.putExtra("id.co.obrolia.extra_product", data)
                                intent.putExtra("id.co.obrolia.extra_selected_item_id", itemId)
                                purchaseLauncher?.launch(intent)
                            } else {
                                val intent = Intent(
                                    requireContext(),
                                    PurchaseDisableActivity::class.java
                                )
                                intent.putExtra("id.co.obrolia.extra_product", data)
                                startActivity(intent)
                            }
                        }
                    }
                }
                session.loadVersionConfigurable().openFeatureTopUp -> {
                    val intent = Intent(
                        requireContext(),
                        PurchaseActivity::class.java
                    )
                    intent.putExtra("id.co.obrolia.extra_product", data)
                    intent.putExtra("id.co.obrolia.extra_selected_item_id", itemId)
                    purchaseLauncher?.launch(intent)
                }
                else -> {
                    val intent = Intent(
                        requireContext(),
                        PurchaseDisableActivity::class.java
                    )
                    intent.putExtra("id.co.obrolia.extra_product", data)
                    startActivity(intent)
                }
            }
        }
    }

    private fun scheduleTopupRefresh() {
        // Runs once on the main thread, 3000 ms after the view is created. It does not repeat.
        topupRefreshHandler.postDelayed(topupRefreshTask, 3000)
    }

    override fun showLimitedOfferBanner(limitedOfferBanner: LimitedOfferBannerData) {
        // An empty offer list hides the flash-sale tab instead of showing an empty slider.
        if (limitedOfferBanner.limitedOffers.isNotEmpty()) {
            // The tab is added before the slider is configured. If refresh reports the sale
            // already ended, it is removed again just below.
            showFlashSaleTab()
            requireView().findViewById<FlashSaleSliderView>(R.id.flashSaleSliderMiviVel).run {
                startTime = limitedOfferBanner.getDisplayEndTime()
                endTime = limitedOfferBanner.getEarliestEndTime()
                items = limitedOfferBanner.limitedOffers
                limitItem = 3
                setOnItemSelectedListener { item, position ->
                    val bundle = Bundle().apply {
                        putString("promotion_name", item.title)
                        putString("promotion_list_name", "Flash Sale")
                        putString("promotion_detail", "${item.item.name} IDR ${item.item.discountPrice}")
                        putString("promotion_position", "${position}")
                    }
                    addLogEvent(null, "promotion_click", bundle)

                    navigateToPurchase(ProductData().apply {
                        id = item.product.id
                        slug = item.product.slug
                        productType = item.product.productType.type
                    }, item.item.id)
                }
                setOnViewAllClickListener {
                    startActivity(Intent(requireContext(), TopupV3Activity::class.java))
                }
                refresh()
                if (isEnded()) {
                    showFlashSaleOff()
                } else {
                    // Loads are tracked only while the sale is still running, never for an ended
                    // one.
                    trackFlashSaleLoad(items!!)
                    val selectedTab =
                        requireView().findViewById<TabLayout>(R.id.tabTopup).getTabAt(
                            requireView().findViewById<TabLayout>(R.id.tabTopup).selectedTabPosition
                        )
                    // Re-applies the selected style to position 0 only when the flash-sale tab is
                    // the selected one.
                    if (selectedTab?.id == 100) {
                        requireView().findViewById<TabLayout>(R.id.tabTopup).styleTab(
                            true,
                            0
                        )
                    }
                }
            }
        } else {
            showFlashSaleOff()
        }
    }
}
