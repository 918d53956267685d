package app.home.presenter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.HomeBinding
import app.chat.ChatSessionHelper
import app.home.adapter.HomeMenuAdapter
import app.home.adapter.NewsHighlightAdapter
import app.home.presenter2.HomePresenterImpl
import app.home.presenter2.MerchandiseView
import app.home.presenter2.ProductAdapter
import app.home.presenter2.ProductSelectedEvent
import app.home.presenter2.PromoBannerAdapter
import app.home.presenter2.PromoSelectedEvent
import app.home2.NewsUpdateDataHolder
import app.result.Result
import app.tournament.mvp.DashboardPresenter
import app.tournament.mvp.HomeView
import app.tournament.mvp.TournamentAdapter
import app.tournament.mvp.TournamentClickEvent
import app.tournament.mvp.ViewAllTournamentsEvent
import com.peldavik.chat.app.ui.components.OfficialRoomsView
import com.peldavik.chat.app.ui.v2.activities.FindRoomsV2Activity
import com.peldavik.chat.app.ui.v2.fragments.gate_room.GateEnterRoomDialogFragment
import com.peldavik.chat.domain.ChatRoom
import home.menu.HomeMenuUseCase
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.constants.ArticleType
import id.co.obrolia.constants.HomeMenuType
import id.co.obrolia.constants.TournamentType
import id.co.obrolia.data.remote.response.product.ProductResponse
import id.co.obrolia.domain.model.entity.limited_offer.LimitedOfferBannerData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.RedeemVoucherData
import id.co.obrolia.helper.view.ContentHelper
import id.co.obrolia.helper.view.ImageLoader
import id.co.obrolia.helper.view.RecyclerViewHelper
import id.co.obrolia.helper.view.VideoNavigator
import id.co.obrolia.helper.view.fadeIn
import id.co.obrolia.helper.view.hide
import id.co.obrolia.helper.view.setFaded
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.leaderboard_v3.LeaderboardPointData
import id.co.obrolia.model.merchandise.MerchandiseListData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.model.newsupdate_v3.per_topic.NewsUpdatePerTopicListData
import id.co.obrolia.model.product.ProductData
import id.co.obrolia.model.promotion.PromotionCardData
import id.co.obrolia.model.topic_v3.NewsUpdateTopicData
import id.co.obrolia.model.topup_footer.TopupFooterData
import id.co.obrolia.model.tournament_v3.TournamentData
import id.co.obrolia.page.discover.detail.activity.DiscoverArticleActivity
import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity
import id.co.obrolia.page.esport.detail.activity.TournamentListActivity
import id.co.obrolia.page.garviria.my_games.GarviRiaLandingGamesActivity
import id.co.obrolia.page.news_update_v3.NewsUpdateActivity
import id.co.obrolia.page.shop.purchase.disable.PurchaseDisableActivity
import id.co.obrolia.page.shop.purchase.maintenance.PurchaseMaintenanceActivity
import id.co.obrolia.page.tournament_v3.TournamentActivity
import id.co.obrolia.page.video_v3.landing.VideoLandingActivity
import id.co.obrolia.presentation.page.booster.BoosterLandingActivity
import id.co.obrolia.presentation.page.top_up.landing.TopupV3Activity
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneNewActivity
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity
import id.co.obrolia.presentation.utils.view.web_view.WebViewActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import newsupdate.NewsUpdateAdapter
import newsupdate.NewsUpdatePresenterImpl
import newsupdate.NewsUpdateSelectedEvent
import newsupdate.NewsUpdateView
import org.greenrobot.eventbus.Subscribe
import presentation.adapter.ListItem
import verse.VerseContract
import javax.inject.Inject

/**
 * The main screen's home page, each section filled by the code the app has for it: the super-app
 * menu (HomeMenuUseCase, HomeMenuAdapter), the highlight slider (promotion banners through
 * HomePresenterImpl, then the news highlights through NewsUpdatePresenterImpl and
 * NewsHighlightAdapter), the daily news with its latest/trending chips (NewsUpdatePresenterImpl,
 * as the news page loads it), the top-up products (HomePresenterImpl), the tournaments with their
 * status chips (DashboardPresenter and its TournamentAdapter, as the tournament page loads them),
 * the official chat rooms (ChatSessionHelper) and the floating button (VerseContract). The welcome
 * header has no views and nothing loads it: it stays hidden.
 */
class HomeFragment : BaseFragment(), MerchandiseView {

    @Inject
    lateinit var presenter: HomePresenterImpl

    @Inject
    lateinit var menuUseCase: HomeMenuUseCase

    @Inject
    lateinit var verseUseCase: VerseContract

    private var binding: HomeBinding? = null
    private val productAdapter by lazy { ProductAdapter(requireContext()) }
    private val promoAdapter = PromoBannerAdapter()
    private val menuAdapter = HomeMenuAdapter(::openMenu)
    private val highlightAdapter = NewsHighlightAdapter()
    private val newsAdapter = NewsUpdateAdapter()
    private val tournamentAdapter = TournamentAdapter()
    private val newsPresenter = NewsUpdatePresenterImpl()
    private val tournamentPresenter = DashboardPresenter()
    private var officialRooms: Disposable? = null
    private var tournamentTab = "tab_upcoming"

    override fun getContentViewResource(): Int = R.layout.fragment_v3_navigation_home

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppApplication.getAppComponent().inject(this)
        super.onViewCreated(view, savedInstanceState)
        setEventBusEnabled(true)
        highlightAdapter.context = requireContext()
        newsAdapter.setContext(requireContext())
        tournamentAdapter.context = requireContext()
        binding = HomeBinding.bind(view).apply {
            layoutSuperApp.rvHomeMenu.layoutManager = GridLayoutManager(requireContext(), 5)
            layoutSuperApp.rvHomeMenu.adapter = menuAdapter
            layoutHomeHighlight.bannerSlider.adapter = ConcatAdapter(promoAdapter, highlightAdapter)
            layoutHomeHighlight.bannerIndicator.setViewPager(layoutHomeHighlight.bannerSlider)
            with(layoutHomeNewsUpdate) {
                listDailyUpdate.layoutManager = RecyclerViewHelper.createVerticalLinearLayoutManager(requireContext(), false)
                listDailyUpdate.adapter = newsAdapter
                chipDailyUpdateLatest.isChecked = true
                chipDailyUpdateGroup.setOnCheckedChangeListener { _, _ -> loadNews() }
                textDailyUpdateMore.text = ContentHelper.getTranslation("view_all")
                viewDailyUpdateMoreButton.setOnClickListener {
                    startActivity(Intent(requireContext(), NewsUpdateActivity::class.java))
                }
            }
            layoutHomeTopUp.rvTopup.layoutManager = GridLayoutManager(requireContext(), 2)
            layoutHomeTopUp.rvTopup.adapter = productAdapter
            with(layoutHomeTournament) {
                tournamentList.layoutManager = RecyclerViewHelper.createHorizontalLinearLayoutManager(requireContext(), false)
                tournamentList.adapter = tournamentAdapter
                chipUpcoming.isChecked = true
                chipGroup.setOnCheckedChangeListener { _, _ ->
                    tournamentPresenter.stop()
                    loadTournaments()
                }
            }
            layoutOfficialRoom.addListener(officialRoomListener)
        }
        initSwipeRefreshLayout()
        presenter.doAttachView(this)
        newsPresenter.doAttachView(newsView)
        tournamentPresenter.doAttachView(tournamentView)
        load()
    }

    override fun onDestroyView() {
        presenter.doDetachView()
        newsPresenter.doDetachView()
        tournamentPresenter.doDetachView()
        menuUseCase.cancel()
        verseUseCase.cancel()
        officialRooms?.dispose()
        binding = null
        super.onDestroyView()
    }

    override fun onRefresh() {
        super.onRefresh()
        load()
    }

    private fun load() {
        menuUseCase.cancel()
        menuUseCase.execute(CoroutineScope(Dispatchers.Main), onSuccess = { result ->
            if (result is Result.Success) menuAdapter.setItems(result.data)
        })
        presenter.loadPromotionCards()
        newsPresenter.loadHighlightNews()
        loadNews()
        presenter.getProductList("", null, presenter.page, presenter.pageLimit)
        loadTournaments()
        loadOfficialRooms()
        verseUseCase.cancel()
        verseUseCase.execute(CoroutineScope(Dispatchers.Main), onSuccess = { result ->
            if (result is Result.Success && result.data.isActive) showVerse(result.data.image, result.data.name, result.data.url)
        })
    }

    /** The checked chip's feed, the first five, as the news page loads it. */
    private fun loadNews() {
        val section = binding?.layoutHomeNewsUpdate ?: return
        section.textDailyUpdateFailed.hide()
        if (section.chipDailyUpdateTrending.isChecked) newsPresenter.getTrending(1, 0, 5) else newsPresenter.getLatest(1, 0, 5)
    }

    /** The checked chip's tournaments, as the tournament page loads them. */
    private fun loadTournaments() {
        val section = binding?.layoutHomeTournament ?: return
        section.failureText.hide()
        val status = when {
            section.chipOngoing.isChecked -> TournamentType.ONGOING.also { tournamentTab = "tab_ongoing" }
            section.chipCompleted.isChecked -> TournamentType.COMPLETED.also { tournamentTab = "tab_past" }
            else -> TournamentType.UPCOMING.also { tournamentTab = "tab_upcoming" }
        }
        tournamentAdapter.filterLabel = status.string
        tournamentPresenter.searchTournaments(status.string)
    }

    private fun loadOfficialRooms() {
        officialRooms?.dispose()
        officialRooms = ChatSessionHelper.fetchOfficialRooms()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ binding?.layoutOfficialRoom?.bind(it.data) }, { binding?.layoutOfficialRoom?.setError() })
    }

    private fun showVerse(image: String?, name: String?, url: String?) {
        val fab = binding?.fabDgVerse ?: return
        fab.fadeIn()
        ImageLoader.loadUrl(requireContext(), image, fab)
        fab.setOnClickListener {
            startActivity(Intent(requireContext(), WebViewActivity::class.java)
                .putExtra(WebViewActivity.INTENT_EXTRA_URL, url)
                .putExtra(WebViewActivity.INTENT_EXTRA_ACTION_BAR_TITLE, name))
        }
    }

    /** A menu item opens the page its key names; one under maintenance opens nothing. */
    private fun openMenu(key: String, isMaintenance: Boolean) {
        if (isMaintenance) return
        val page = when (key) {
            HomeMenuType.TOPUP.value -> TopupV3Activity::class.java
            HomeMenuType.NEWS_UPDATE.value -> NewsUpdateActivity::class.java
            HomeMenuType.TOURNAMENT.value -> TournamentActivity::class.java
            HomeMenuType.VIDEOS.value -> VideoLandingActivity::class.java
            HomeMenuType.BOOSTER.value -> BoosterLandingActivity::class.java
            HomeMenuType.CLOUD_GAMING.value -> GarviRiaLandingGamesActivity::class.java
            else -> return
        }
        startActivity(Intent(requireContext(), page))
    }

    private fun openNews(news: NewsUpdateData) {
        if (news.type == ArticleType.ARTICLE.type) {
            startActivity(Intent(requireContext(), DiscoverArticleActivity::class.java)
                .putExtra("id.co.obrolia.extra_slug", news.slug))
        } else {
            VideoNavigator.startVideoDetail(requireActivity(), news.slug)
        }
    }

    @Subscribe
    fun onNewsSelected(event: NewsUpdateSelectedEvent) = openNews(event.newsUpdate)

    @Subscribe
    fun onHighlightSelected(event: NewsUpdateDataHolder) = openNews(event.data)

    @Subscribe
    fun onTournamentSelected(event: TournamentClickEvent) {
        startActivity(Intent(requireContext(), TournamentDetailActivity::class.java)
            .putExtra("id.co.obrolia.extra_tournament_slug", event.tournament.slug))
    }

    @Subscribe
    fun onTournamentViewAll(event: ViewAllTournamentsEvent) {
        startActivity(Intent(requireContext(), TournamentListActivity::class.java)
            .putExtra("id.co.obrolia.extra_tournament_type", tournamentTab))
    }

    /** A paid purchase (result 200) opens its done screen, as the product search does; the other screens return nothing. */
    private val purchaseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val done = result.data?.getParcelableExtra<Parcelable>("id.co.obrolia.extra_transaction_done")
        if (result.resultCode == 200 && done != null) {
            startActivity(Intent(requireContext(), SettlementDoneNewActivity::class.java).putExtra("id.co.obrolia.extra_settlement", done))
        }
    }

    /** The same rules as the product search: redirect, maintenance, then the purchase switch of its type. */
    @Subscribe
    fun onProductSelected(event: ProductSelectedEvent) {
        val product = event.product
        val config = AppApplication.getAppComponent().getAppPreference().loadVersionConfigurable()
        val open = when (product.productType) {
            "telco" -> config.canPurchaseTelco
            "other" -> config.canPurchaseOthers
            else -> config.openFeatureTopUp
        }
        purchaseLauncher.launch(when {
            product.isHaveRedirectPage == true -> Intent(Intent.ACTION_VIEW, Uri.parse(product.urlRedirect))
            product.isMaintenance == true -> Intent(requireContext(), PurchaseMaintenanceActivity::class.java)
                .putExtra("id.co.obrolia.extra_product_id", product.slug)
            open -> Intent(requireContext(), PurchaseActivity::class.java).putExtra("id.co.obrolia.extra_product", product)
            else -> Intent(requireContext(), PurchaseDisableActivity::class.java).putExtra("id.co.obrolia.extra_product",
                ProductResponse.Product().also { it.id = product.id; it.slug = product.slug; it.productType = product.productType })
        })
    }

    /** A promotion banner opens its card's product as a product tap does. */
    @Subscribe
    fun onPromoSelected(event: PromoSelectedEvent) {
        event.data.product?.let { onProductSelected(ProductSelectedEvent(it, event.index)) }
    }

    /** The highlight slider shows while either the banners or the news highlights have items. */
    private fun showHighlights() {
        binding?.layoutHomeHighlight?.failureText.hide()
        binding?.layoutHomeHighlight?.sliderGroup.fadeIn()
    }

    /** One of the two slider loads failed or came back empty: the failure shows once both are empty. */
    private fun highlightsFailed() {
        if (promoAdapter.isNotEmpty || highlightAdapter.isNotEmpty) return
        binding?.layoutHomeHighlight?.sliderGroup.hide()
        binding?.layoutHomeHighlight?.failureText?.setOnClickListener {
            presenter.loadPromotionCards()
            newsPresenter.loadHighlightNews()
        }
        binding?.layoutHomeHighlight?.failureText.fadeIn()
    }

    override fun showProducts(products: List<ProductData?>?, pagination: PaginationData?) {
        productAdapter.clear()
        productAdapter.addAll(ListItem.factory.toContentItems(products.orEmpty().filterNotNull()))
        if (productAdapter.isEmpty) showTopupError("store_label_empty_product_list")
    }

    private fun showTopupError(key: String) {
        val error = binding?.layoutHomeTopUp?.tvErrorTopup ?: return
        error.text = ContentHelper.getTranslation(key)
        error.setOnClickListener { presenter.getProductList("", null, presenter.page, presenter.pageLimit) }
        error.fadeIn()
    }

    override fun setProgressVisible(visible: Boolean) {
        binding?.layoutHomeTopUp?.shimmerTopup.setFaded(visible)
        if (visible) binding?.layoutHomeTopUp?.tvErrorTopup.hide()
    }

    /** The product list failed. */
    override fun navigateBack() = showTopupError("error_something_tap_to_retry")

    override fun showMessage(message: String) = navigateBack()

    override fun showPromotions(rows: List<PromotionCardData?>?) {
        promoAdapter.clear()
        promoAdapter.addAll(rows.orEmpty().filterNotNull())
        showHighlights()
    }

    override fun setFooterVisible(visible: Boolean) {
        binding?.layoutHomeHighlight?.shimmerLayout.setFaded(visible)
    }

    /** The promotions failed. */
    override fun hideContent() = highlightsFailed()

    override fun showImage(photoUrl: String) = hideContent()

    // The home page loads no merchandise, footers, balances, offers or vouchers.
    override fun showTitle(title: String) {}
    override fun showLoading() {}
    override fun hideLoading() {}
    override fun showTopupFooters(rows: List<TopupFooterData?>?) {}
    override fun setEmptyVisible(visible: Boolean) {}
    override fun showTotalPrice(totalPrice: Double) {}
    override fun setRefreshing(refreshing: Boolean) {}
    override fun setButtonEnabled(enabled: Boolean) {}
    override fun setSwipeEnabled(enabled: Boolean) {}
    override fun setLoadMoreEnabled(enabled: Boolean) {}
    override fun showSnackbar(errorMessage: String) {}
    override fun showEmptyState() {}
    override fun showCategory(categoryType: String) {}
    override fun showRetry() {}
    override fun close() {}
    override fun showError(message: String?) {}
    override fun showRedeemVoucher(redeemVoucherData: RedeemVoucherData) {}
    override fun showLimitedOfferBanner(data: LimitedOfferBannerData) {}
    override fun showLimitedOfferPopup(data: LimitedOfferBannerData) {}
    override fun setDiscount(discount: Double) {}
    override fun showMerchandise(merchandiseList: MerchandiseListData) {}

    /** The news highlights and the daily news, as NewsUpdatePresenterImpl reports them; the home page has no topics. */
    private val newsView = object : NewsUpdateView, BasePresenterViewApi<Any> by this {
        override fun showHeaderNews(headerNews: List<NewsUpdateData>?) {
            highlightAdapter.clear()
            highlightAdapter.addAll(headerNews)
            showHighlights()
        }

        override fun showMessage(msg: String) = highlightsFailed()

        override fun showEmptyState() = highlightsFailed()

        override fun setRefreshing(enable: Boolean) {
            binding?.layoutHomeHighlight?.shimmerLayout.setFaded(enable)
        }

        override fun setLoading(enable: Boolean) {
            val section = binding?.layoutHomeNewsUpdate ?: return
            if (enable) section.listDailyUpdate.hide()
            section.shimmerDailyUpdate.setFaded(enable)
        }

        override fun showNewsList(newsUpdateList: List<NewsUpdateData>?, pagination: PaginationData) {
            val section = binding?.layoutHomeNewsUpdate ?: return
            newsAdapter.clear()
            newsAdapter.addAll(newsUpdateList)
            section.textDailyUpdateFailed.hide()
            section.listDailyUpdate.fadeIn()
            section.groupDailyUpdateMoreButton.fadeIn()
        }

        override fun showErrorMessage(errMsg: String) = showNewsFailure("error_something_tap_to_retry")

        /** The trending feed came back empty. */
        override fun showLoadingState() = showNewsFailure("news_update_trending_list_empty")

        /** The latest feed came back empty. */
        override fun hideLoadingState() = showNewsFailure("news_update_latest_list_empty")

        override fun hideEmptyState() {}
        override fun showTopicNewsList(newsUpdateListPerTopic: NewsUpdatePerTopicListData?) {}
        override fun setLoadMoreVisible(isLastPage: Boolean) {}
        override fun showTopicsAndHeaders(listTopic: List<NewsUpdateTopicData?>, headerNews: List<NewsUpdateTopicData?>) {}
        override fun showTitle(title: String) {}
    }

    private fun showNewsFailure(key: String) {
        val section = binding?.layoutHomeNewsUpdate ?: return
        newsAdapter.clear()
        section.listDailyUpdate.hide()
        section.groupDailyUpdateMoreButton.hide()
        section.textDailyUpdateFailed.text = ContentHelper.getTranslation(key)
        section.textDailyUpdateFailed.setOnClickListener { loadNews() }
        section.textDailyUpdateFailed.fadeIn()
    }

    /** The tournament list, as DashboardPresenter reports it to the tournament page; the home page shows no other part. */
    private val tournamentView = object : HomeView, BasePresenterViewApi<Any> by this {
        override fun showUpcomingTournaments(tournaments: List<TournamentData>) {
            tournamentAdapter.clear()
            tournamentAdapter.addAll(tournaments)
            binding?.layoutHomeTournament?.tournamentList.fadeIn()
        }

        /** DashboardPresenter reports the tournament list's loading through this call (as on the tournament page). */
        override fun setPopularGamesLoading(status: Boolean) {
            val section = binding?.layoutHomeTournament ?: return
            if (status) section.tournamentList.hide()
            section.shimmerList.setFaded(status)
        }

        /** The list came back empty. */
        override fun hideLoading() {
            val section = binding?.layoutHomeTournament ?: return
            tournamentAdapter.clear()
            section.failureText.text = ContentHelper.getTranslation(when {
                section.chipOngoing.isChecked -> "tournament_label_ongoing_tournament_list_empty"
                section.chipCompleted.isChecked -> "tournament_label_completed_tournament_list_empty"
                else -> "tournament_label_upcoming_tournament_list_empty"
            })
            section.failureText.setOnClickListener(null)
            section.failureText.fadeIn()
        }

        override fun onFailureGetTournamentList() {
            val section = binding?.layoutHomeTournament ?: return
            section.failureText.text = ContentHelper.getTranslation("error_something_tap_to_retry")
            section.failureText.setOnClickListener { loadTournaments() }
            section.failureText.fadeIn()
        }

        override fun showTournaments(tournaments: List<TournamentData>) {}
        override fun showPopularGames(popularGames: List<GameData>) {}
        override fun showLeaderboard(topMembers: List<LeaderboardPointData>) {}
        override fun showLeaderboardPoint(leaderboardPointData: LeaderboardPointData) {}
        override fun setTournamentsLoading(status: Boolean) {}
        override fun setTournamentsEmpty(status: Boolean) {}
        override fun setPopularGamesEmpty(status: Boolean) {}
        override fun setLeaderboardLoading(status: Boolean) {}
        override fun setLeaderboardEmpty(status: Boolean) {}
        override fun showSkeleton() {}
        override fun hideSkeleton() {}
        override fun showEmptyState() {}
        override fun hideAll() {}
        override fun onFailureGetLeaderboardRank(message: String?) {}
        override fun onFailureGetLeaderboardUserPoint(message: String?) {}
        override fun showPopularGamesError(message: String?) {}
        override fun onFailureGetPopularGames(message: String?) {}
        override fun setRefreshing(refreshing: Boolean) {}
        override fun onFailureGetCalendar(message: String?) {}
        override fun hideRefreshing() {}
        override fun showAlertMessage(message: String?) {}
    }

    /** An official room opens through the chat's room gate (as the chat's own room finder does); "view all" opens the finder. */
    private val officialRoomListener = object : OfficialRoomsView.OnOfficialRoomListener {
        override fun gotoRoomDiscovery() = FindRoomsV2Activity.launch(requireContext())

        override fun onItemClick(room: ChatRoom) {
            val gate = GateEnterRoomDialogFragment()
            gate.setData(room, true, listener = object : GateEnterRoomDialogFragment.OnGateEnterRoomListener {
                override fun onError(error: app.error.AppError) {}
                override fun onDismiss() {
                    if (gate.isAdded) gate.dismiss()
                }
                override fun onItemChange(item: ChatRoom, position: Int) {}
                override fun showSuspendedOrBanned(status: com.peldavik.chat.domain.StatusRoomJoinedItem, room: ChatRoom?) {
                    onDismiss()
                    gate.showSuspendedOrBanned(childFragmentManager, status, room)
                }
            })
            gate.show(childFragmentManager, gate.tag)
        }

        override fun onReloadRooms() = loadOfficialRooms()
    }
}
