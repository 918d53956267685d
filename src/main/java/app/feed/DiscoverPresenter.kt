/*
 * Drives the discover screen. It loads a limited-offer banner through an injected coroutine
 * collector, and news, tournaments and product items through three interactors that report back to
 * this presenter. The load methods only fire requests. Every result returns through the shared
 * onSuccess, onLoading, onFailure and onClientFailure overrides, which pick the view section by
 * the runtime type of the payload. The handlers then turn null or empty payloads into that
 * section's empty state.
 */
package app.feed

import app.interactor.ContentInteractor
import app.alvano.banner.LimitedOfferBannerFlowCollector
import app.result.Result
import id.co.obrolia.base.BaseInteractorContract
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.constants.TournamentType
import id.co.obrolia.data.remote.request.news_update.NewsUpdateCollectionRequest
import id.co.obrolia.data.remote.request.product.item.ProductItemGameFeedRequest
import id.co.obrolia.data.remote.request.tournament.game_feed.TournamentByGameFeedRequest
import id.co.obrolia.model.flash_sale.FlashSaleProductData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateData
import id.co.obrolia.model.newsupdate_v3.NewsUpdateListData
import id.co.obrolia.model.product.product_detail.ProductDetail
import id.co.obrolia.model.product.product_item.ProductItem
import id.co.obrolia.model.product.product_item.ProductItems
import id.co.obrolia.model.tournament_v3.TournamentListData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import network2.ProductCallback
import network2.ProductInteractor
import promotion.PromotionCardListCallback
import tournament3.DiscoverInteractor
import app.collection.InteractorCallback
import javax.inject.Inject

class DiscoverPresenter @Inject constructor(
    private val getLimitedOfferNormalBannerUseCase: LimitedOfferBannerFlowCollector
) : BasePresenterImpl<app.feed.DiscoverView>(), InteractorCallback, ProductCallback,
    PromotionCardListCallback, BaseInteractorContract.Callback {
    /**
     * Each interactor gets this presenter as both host and callback, so all of their results land
     * in the overrides below.
     */
    private val tournamentInteractor = DiscoverInteractor(this, this)
    private val productInteractor = ProductInteractor(this, this)
    private val newsUpdateInteractor = ContentInteractor(this, this)

    override fun doDetachView() {
        // The banner collector runs in a scope created per call, so it is cancelled explicitly
        // before the base detach.
        getLimitedOfferNormalBannerUseCase.cancel()
        super.doDetachView()
    }

    fun loadLimitedOfferBanner() {
        // Any earlier banner collection is cancelled before a new one is started.
        getLimitedOfferNormalBannerUseCase.cancel()

        getLimitedOfferNormalBannerUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            onSuccess = { result ->
                if (result is Result.Success) {
                    if (result.data.limitedOffers.isNotEmpty()) {
                        view?.showLimitedOfferBanner(result.data)
                    } else {
                        view?.showEmptyState()
                    }
                }
            },
            onMessage = {
                view?.showEmptyState()
            },
            onError = {
                view?.showEmptyState()
            }
        )
    }

    fun loadNewsUpdates(page: Int, limit: Int, refresh: Boolean, gameSlug: String?) {
        val resource = NewsUpdateListData()
        val request = NewsUpdateCollectionRequest()
        request.limit = limit
        request.page = page
        request.gameId = gameSlug

        newsUpdateInteractor.fetchNewsUpdateCollectionPage(resource, request)
    }

    fun loadNewsUpdateCollection(page: Int, limit: Int, refresh: Boolean, gameSlug: String?) {
        val resource = NewsUpdateListData()
        val request = NewsUpdateCollectionRequest()
        request.limit = limit
        request.page = page
        request.gameId = gameSlug

        newsUpdateInteractor.fetchNewsUpdateCollection(resource, request)
    }

    fun loadTournamentsByGame(status: TournamentType, gameSlug: String?) {
        val resource = TournamentListData()
        val request = TournamentByGameFeedRequest()
        // Always requests the first page of five tournaments for the given status and game.
        request.limit = 5
        request.page = 1
        request.gameSlug = gameSlug
        request.status = status

        tournamentInteractor.fetchTournamentsByGame(request, resource)
    }

    fun loadProductItemsByGame(gameSlug: String?) {
        val request = ProductItemGameFeedRequest()
        request.slug = gameSlug
        productInteractor.getGameFeed(request)
    }

    /**
     * The type checks are independent, so a payload of any unlisted type is dropped without a view
     * call.
     */
    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is NewsUpdateListData) {
            view?.showNewsError(clientFailureState.errorMessage)
        }

        if (clientFailureState is TournamentListData) {
            view?.showTournamentError(clientFailureState.errorMessage)
        }

        if (clientFailureState is ProductDetail) {
            view?.showProductDetailError(clientFailureState.errorMessage)
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is NewsUpdateListData) {
            view?.showNewsError(failureState.errorMessage)
        }

        if (failureState is TournamentListData) {
            view?.showTournamentError(failureState.errorMessage)
        }

        if (failureState is ProductDetail) {
            view?.showProductDetailError(failureState.errorMessage)
        }

        // Flash-sale data appears only here, where a failure clears to the generic empty state.
        if (failureState is FlashSaleProductData) {
            view?.showEmptyState()
        }
    }

    /**
     * Each section's loading indicator follows the isLoading flag carried inside its own data
     * object.
     */
    override fun onLoading(data: Any?) {
        if (data is NewsUpdateListData) {
            view?.showNewsLoading(data.isLoading)
        }

        if (data is TournamentListData) {
            view?.showTournamentLoading(data.isLoading)
        }

        if (data is ProductDetail) {
            view?.showProductDetailLoading(data.isLoading)
        }
    }

    override fun onSuccess(data: Any?) {
        if (data is NewsUpdateListData) {
            handleNewsUpdates(data)
        }

        if (data is TournamentListData) {
            handleTournaments(data)
        }

        if (data is ProductDetail) {
            handleProductDetail(data)
        }
    }

    private fun handleProductDetail(data: ProductDetail) {
        // A missing id or missing product items both give the empty state, so a detail is shown
        // only when both are present.
        if (data.id == null) {
            view?.showProductDetailEmpty()
            return
        }

        if (data.productItems == null) {
            view?.showProductDetailEmpty()
            return
        }

        view?.showProductDetail(data)
        handleProductItems(data.productItems)
    }

    private fun handleProductItems(productItems: ProductItems?) {
        // Each non-empty group gets its own showProductItems call, in the order for-you, normal
        // promo, regular. A null or empty group is skipped.
        if (!productItems?.productItemForYou.isNullOrEmpty()) {
            view?.showProductItems(productItems?.productItemForYou)
        }
        if (!productItems?.productItemNormalPromo.isNullOrEmpty()) {
            view?.showProductItems(productItems?.productItemNormalPromo)
        }
        if (!productItems?.productItemRegular.isNullOrEmpty()) {
            view?.showProductItems(productItems?.productItemRegular as List<ProductItem>?)
        }
    }

    private fun handleNewsUpdates(data: NewsUpdateListData) {
        if (data.list.isNullOrEmpty()) {
            view?.showNewsEmpty()
            return
        }

        // The first item of the first page gets view type 101
        data.list?.mapIndexed { index, newsUpdate ->
            if (index == 0 && data.pagination?.currentPage == 1) newsUpdate?.viewType =
                101
        }

        // The result of mapIndexed is discarded. It only sets viewType on the existing items,
        // which are then passed on unchanged.
        view?.showNewsUpdates(data.list as List<NewsUpdateData>?, data.pagination)
    }

    private fun handleTournaments(data: TournamentListData) {
        // A null or empty list shows the tournament empty state instead of the list.
        if (data.tournamentList.isNullOrEmpty()) {
            view?.showTournamentEmpty()
            return
        }

        view?.showTournamentList(data.tournamentList)
    }

}
