/*
 * Presenter for a home screen that asks loaders and coroutine use cases for data and turns each
 * outcome into calls on an optional view. The four loader interactors get this object as both
 * presenter and callback. Their results come back through onLoading, onSuccess, onFailure and
 * onClientFailure, which pick the view call by the runtime type of the state object. Banner,
 * voucher and balance loads each cancel their use case's previous run, then execute again on a new
 * main-thread scope. doDetachView cancels those five use cases before the base detach.
 */
package app.home.presenter2

import app.config.AppMaintenanceSource
import app.content.ContentCallback
import app.content.ContentInteractor
import app.veldetec.DgPointBalanceUseCase
import app.diamond.history2.DgDiamondBalanceUseCase
import app.alvano.banner.LimitedOfferBannerCollector
import app.alvano.banner.LimitedOfferBannerFlowCollector
import app.preference.AppPreference
import app.result.Result
import app.session.state.RedeemVoucherUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.domain.model.entity.config.maintenance.AppConfigMaintenanceData
import id.co.obrolia.domain.model.entity.limited_offer.LimitedOfferBannerData
import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.request.redeem_voucher_dg_rings.RedeemVoucherRequest
import id.co.obrolia.helper.brand_platform.BrandStoreNameType
import id.co.obrolia.model.flash_sale.FlashSaleProductData
import id.co.obrolia.model.merchandise.MerchandiseListData
import id.co.obrolia.model.product.ProductListData
import id.co.obrolia.model.promotion.PromotionCardListData
import id.co.obrolia.model.topup_footer.TopupFooterListData
import merchandise.MerchandiseListCallback
import merchandise.MerchandiseListInteractor
import network2.ProductCallback
import network2.ProductInteractor
import promotion.PromotionCardListCallback
import promotion.PromotionCardListLoader
import javax.inject.Inject

/**
 * Implements the four callback interfaces so the loaders report back here. The constructor takes
 * only the use cases; the loaders are built below, and preferences are read from the application
 * component.
 */
class HomePresenterImpl @Inject constructor(
    private val getLimitedOfferNormalBannerUseCase: LimitedOfferBannerFlowCollector,
    private val getLimitedOfferDeviceBannerUseCase: LimitedOfferBannerCollector,
    private val getDgPointBalanceUseCase: DgPointBalanceUseCase,
    private val getDgDiamondBalanceUseCase: DgDiamondBalanceUseCase,
    private val getAppConfigMaintenanceUseCase: AppMaintenanceSource,
    private val getRedeemVoucherV1UseCase: RedeemVoucherUseCase
) : BasePresenterImpl<MerchandiseView>(),
    ProductListFetcher,
    ProductCallback,
    PromotionCardListCallback,
    MerchandiseListCallback,
    ContentCallback {

    /**
     * Created with this as both presenter and callback, so product pages arrive in onSuccess as
     * ProductListData.
     */
    private val productListLoader: ProductInteractor = ProductInteractor(
        presenter = this,
        callback = this
    )

    private val promotionCardPresenter: PromotionCardListLoader = PromotionCardListLoader(
        presenter = this,
        callback = this
    )

    private val merchandisePresenter: MerchandiseListInteractor = MerchandiseListInteractor(
        presenter = this,
        callback = this
    )

    /**
     * Footer content arrives in onSuccess as TopupFooterListData; onLoading has no branch for that
     * type, so footer loads show no loading state.
     */
    private val topupFooterPresenter: ContentInteractor = ContentInteractor(
        presenter = this,
        callback = this
    )

    /**
     * Read again for each product item during filtering, so the version flags are fetched up to
     * twice per item rather than cached.
     */
    private val userSessionManager: AppPreference = AppApplication.getAppComponent().getAppPreference()

    /**
     * A state of any type not listed here is ignored, as it is in the other three callbacks.
     */
    override fun onLoading(state: Any?) {
        when (state) {
            is PromotionCardListData -> view?.setFooterVisible(state.isLoading)
            is FlashSaleProductData -> view?.setButtonEnabled(state.isLoading)
            is ProductListData -> view?.setProgressVisible(state.isLoading)
            is MerchandiseListData -> view?.setLoadMoreEnabled(state.isLoading)
        }
    }

    /**
     * Example for the filtering branch: an item with countItem 3 is always kept, while one with
     * countItem 0 and the TELCO type is kept only if getCanPurchaseTelco() is true. Null items are
     * dropped only in that branch; the else branch passes the list unchanged.
     */
    override fun onSuccess(state: Any?) {
        when (state) {
            is PromotionCardListData -> view?.showPromotions(state.data)
            is ProductListData -> if ("googleAppStore" == BrandStoreNameType.GOOGLE.value) {
                // Keep products that have items, plus telco/other products when enabled by the version config
                view?.showProducts(state.data?.filterNotNull()?.filter { it.countItem > 0 || (userSessionManager.loadVersionConfigurable()
                        .getCanPurchaseTelco() && it.productType == ProductType.TELCO.type) || (userSessionManager.loadVersionConfigurable()
                        .getCanPurchaseOthers() && it.productType == ProductType.OTHER.type) },
                        state.pagination)
            } else view?.showProducts(state.data, state.pagination)
            is MerchandiseListData -> showMerchandiseList(state)
            is TopupFooterListData -> view?.showTopupFooters(state.content)
        }
    }


    /**
     * A merchandise failure has no branch here, so the view does not change.
     */
    override fun onFailure(failureState: Any) {
        when (failureState) {
            is PromotionCardListData -> view?.hideContent()
            is FlashSaleProductData -> view?.showEmptyState()
            is ProductListData -> view?.navigateBack()
            is TopupFooterListData -> view?.showTitle(failureState.errorMessage.orEmpty())
        }
    }

    /**
     * A null errorMessage is shown as an empty string; FlashSaleProductData has no branch here.
     */
    override fun onClientFailure(clientFailureState: Any) {
        when (clientFailureState) {
            is PromotionCardListData -> {
                view?.showImage(clientFailureState.errorMessage.orEmpty())
            }
            is ProductListData -> {
                view?.showMessage(clientFailureState.errorMessage.orEmpty())
            }
            is MerchandiseListData -> {
                view?.showSnackbar(clientFailureState.errorMessage.orEmpty())
            }
            is TopupFooterListData -> view?.showTitle(clientFailureState.errorMessage.orEmpty())
        }
    }

    /**
     * Each call sends a fresh ProductListData. A null keyword is passed through as the query, and
     * pageSize becomes the limit.
     */
    override fun getProductList(
        category: String,
        keyword: String?,
        page: Int,
        pageSize: Int
    ) {
        productListLoader.getProductList(
            productListData = ProductListData(),
            category = category,
            query = keyword,
            page = page,
            limit = pageSize
        )
    }

    /**
     * Only cancels the product request in flight; it does not load a page itself, so
     * getProductList must be called again.
     */
    fun refreshProducts() {
        productListLoader.cancelProductList()
    }

    private fun showMerchandiseList(data: MerchandiseListData) {
        // An empty or null list shows the loading view instead of an empty list.
        if (data.data.isNullOrEmpty()) {
            view?.showLoading()
        } else {
            view?.showMerchandise(data)
        }
    }

    /**
     * A fresh state object is passed for each load; the result comes back through the callbacks
     * above.
     */
    fun loadMerchandise() {
        val data = MerchandiseListData()
        merchandisePresenter.fetchMerchandise(data)
    }

    fun loadPromotionCards() {
        promotionCardPresenter.loadPromotionCards(
            PromotionCardListData()
        )
    }

    fun loadTopupFooter() {
        topupFooterPresenter.getTopupFooter(TopupFooterListData())
    }

    fun loadNormalLimitedOfferBanner(
    ) {
        // Cancels any earlier banner run first, so only the latest call reaches the view. The
        // scope created below is not kept here, so stopping a run goes through cancel().
        getLimitedOfferNormalBannerUseCase.cancel()

        val scope = CoroutineScope(Dispatchers.Main)

        getLimitedOfferNormalBannerUseCase.execute(
            scope = scope,
            onLoading = {
                view?.setButtonEnabled(it)
            },
            onSuccess = {
                when (it) {
                    is Result.Success -> {
                        // An empty offer list shows the empty state; a result that is not Success
                        // does nothing.
                        if (it.data.limitedOffers.isNotEmpty()) {
                            view?.showLimitedOfferPopup(it.data)
                        } else {
                           view?.showEmptyState()
                        }
                    }
                    else -> {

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


    /**
     * Expects the normal banner data already loaded, usually from loadNormalLimitedOfferBanner. On
     * a message or an error, only that normal data is shown.
     */
    fun loadDeviceLimitedOfferBanner(
        limitedOfferNormal: LimitedOfferBannerData
    ) {
        getLimitedOfferDeviceBannerUseCase.cancel()

        val scope = CoroutineScope(Dispatchers.Main)

        getLimitedOfferDeviceBannerUseCase.execute(
            scope = scope,
            onSuccess = { result ->
                when (result) {
                    is Result.Success -> {
                        // toMutableList makes a new list, so adding the normal offers leaves
                        // result.data unchanged.
                        val offers = result.data.limitedOffers.toMutableList()

                        // Device offers come first. Example: device [A, B] plus normal [C] gives
                        // [A, B, C].
                        offers.addAll(limitedOfferNormal.limitedOffers)

                        val merged = LimitedOfferBannerData(offers)

                        view?.showLimitedOfferBanner(merged)
                    }

                    else -> {}
                }
            },
            onMessage = {
                view?.showLimitedOfferBanner(limitedOfferNormal)
            },
            onError = {
                view?.showLimitedOfferBanner(limitedOfferNormal)
            }
        )
    }

    fun redeemVoucher(code: String?) {
        // The cancel runs before the check, so a null or empty code still stops a pending redeem.
        // No request is sent in that case; the retry view is shown instead.
        getRedeemVoucherV1UseCase.cancel()

        if (code.isNullOrEmpty()) {
            view?.showRetry()
            return
        }

        getRedeemVoucherV1UseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            onLoading = { isVisible ->
                view?.setEmptyVisible(isVisible)
            },
            onSuccess = { result ->
                when (result) {
                    is Result.Success -> {
                        view?.showRedeemVoucher(result.data)
                    }
                    else -> {

                    }
                }
            },
            onMessage = { message ->
                view?.showError(message)
            },
            onError = { error ->
                view?.showError(null)
            },
            param = RedeemVoucherRequest(
                code = code
            )
        )
    }

    /**
     * All five use cases are cancelled before the base detach runs.
     */
    override fun doDetachView() {
        getLimitedOfferNormalBannerUseCase.cancel()
        getLimitedOfferDeviceBannerUseCase.cancel()
        getDgDiamondBalanceUseCase.cancel()
        getDgPointBalanceUseCase.cancel()
        getRedeemVoucherV1UseCase.cancel()
        // Called after all five cancels. The maintenance source has no cancel here because it is
        // called synchronously.
        super.doDetachView()
    }


    fun getAppConfigMaintenance(): AppConfigMaintenanceData {

        // Blocks until the result is available. Any non-Success result returns a default
        // AppConfigMaintenanceData().
        return when (val result = getAppConfigMaintenanceUseCase.execute()) {
            is Result.Success -> {
                result.data
            }
            else -> AppConfigMaintenanceData()
        }
    }

    fun loadDiamondBalance() {

        getDgDiamondBalanceUseCase.cancel()

        // The loading flag controls swipe. Both a message and an error close the view.
        getDgDiamondBalanceUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            onLoading = {
                view?.setSwipeEnabled(it)
            },
            onSuccess = { result ->
                when (result) {
                    is Result.Success -> {
                        view?.setDiscount(result.data)
                    }
                    else -> {

                    }
                }
            },
            onMessage = { error ->
                view?.close()
            },
            onError = { error ->
                view?.close()
            }
        )
    }


    fun loadDgPointBalance() {

        getDgPointBalanceUseCase.cancel()

        // A successful result is read as Result.Success<Double>, and its amount goes to
        // showTotalPrice. A message is passed to showCategory, and an error only hides the loading
        // indicator.
        getDgPointBalanceUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            onLoading = {
                view?.setRefreshing(it)
            },
            onSuccess = { result ->
                view?.showTotalPrice((result as Result.Success<Double>).data)
            },
            onMessage = { errorResponse ->
               view?.showCategory(errorResponse)
            },
            onError = {
                view?.hideLoading()
            }
        )
    }


}
