package app.home.presenter2

import app.config.AppMaintenanceSource
import app.content.ContentCallback
import app.content.ContentInteractor
import app.veldetec.LorviZoBalanceUseCase
import app.diamond.history2.LorleTecBalanceUseCase
import app.alvano.banner.AlvaNoBannerCollector
import app.alvano.banner.AlvaNoBannerFlowCollector
import app.preference.AppPreference
import app.result.Result
import app.session.state.RedeemVoucherUseCase
import app.dispatch.i0_2
import app.dispatch.w0_2
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.domain.model.entity.config.maintenance.AppConfigMaintenanceData
import id.co.obrolia.domain.model.entity.limited_offer.AlvaNoBannerData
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

class HomePresenterImpl @Inject constructor(
    private val getAlvaNoNormalBannerUseCase: AlvaNoBannerFlowCollector,
    private val getAlvaNoDeviceBannerUseCase: AlvaNoBannerCollector,
    private val getLorviZoBalanceUseCase: LorviZoBalanceUseCase,
    private val getLorleTecBalanceUseCase: LorleTecBalanceUseCase,
    private val getAppConfigMaintenanceUseCase: AppMaintenanceSource,
    private val getRedeemVoucherV1UseCase: RedeemVoucherUseCase
) : BasePresenterImpl<MerchandiseView>(),
    ProductListFetcher,
    ProductCallback,
    PromotionCardListCallback,
    MerchandiseListCallback,
    ContentCallback {

    /**
     * Every loader gets this presenter as both interactor and callback, so all their results
     * arrive in onLoading, onSuccess, onFailure or onClientFailure. They are told apart only by
     * the type of the data object passed in.
     */
    private val productListLoader: ProductInteractor = ProductInteractor(
        callback = this,
        interactorCallback = this
    )

    private val promotionCardPresenter: PromotionCardListLoader = PromotionCardListLoader(
        interactor = this,
        callback = this
    )

    private val merchandisePresenter: MerchandiseListInteractor = MerchandiseListInteractor(
        interactor = this,
        callback = this
    )

    private val topupFooterPresenter: ContentInteractor = ContentInteractor(
        interactor = this,
        callback = this
    )

    private val userSessionManager: AppPreference = AppApplication.getAppComponent().getAppPreference()

    /**
     * State types without a branch here are ignored. The same holds in the other three callbacks
     * below.
     */
    override fun onLoading(state: Any?) {
        when (state) {
            is PromotionCardListData -> getView()?.setFooterVisible(state.isLoading)
            is FlashSaleProductData -> getView()?.setButtonEnabled(state.isLoading)
            is ProductListData -> getView()?.setProgressVisible(state.isLoading)
            is MerchandiseListData -> getView()?.setLoadMoreEnabled(state.isLoading)
        }
    }

    override fun onSuccess(state: Any?) {
        // Products are filtered only when BrandStoreNameType.GOOGLE.value equals that literal;
        // otherwise the list is shown as received. The pagination is passed unchanged after
        // filtering, so a page of 20 with 3 dropped products shows 17 items.
        when (state) {
            is PromotionCardListData -> getView()?.showPromotions(state.data)
            is ProductListData -> if ("googleAppStore" == BrandStoreNameType.GOOGLE.value) {
                // Keep products that have items, plus telco/other products when enabled by the version config
                getView()?.showProducts(state.data?.filter { it.countItem > 0 || (userSessionManager.loadVersionConfigurable()
                        .isTelcoEnabled() && it.productType == ProductType.TELCO.type) || (userSessionManager.loadVersionConfigurable()
                        .isOtherEnabled() && it.productType == ProductType.OTHER.type) },
                        state.pagination)
            } else getView()?.showProducts(state.data, state.pagination)
            is MerchandiseListData -> showMerchandiseList(state)
            is TopupFooterListData -> getView()?.showTopupFooters(state.content)
        }
    }


    override fun onFailure(failureState: Any) {
        when (failureState) {
            is PromotionCardListData -> getView()?.hideContent()
            is FlashSaleProductData -> getView()?.showEmptyState()
            is ProductListData -> getView()?.navigateBack()
            is TopupFooterListData -> getView()?.showTitle(failureState.errorMessage)
        }
    }

    override fun onClientFailure(clientFailureState: Any) {
        when (clientFailureState) {
            is PromotionCardListData -> {
                getView()?.showImage(clientFailureState.errorMessage)
            }
            is ProductListData -> {
                getView()?.showMessage(clientFailureState.errorMessage)
            }
            is MerchandiseListData -> {
                getView()?.showSnackbar(clientFailureState.errorMessage)
            }
            is TopupFooterListData -> getView()?.showTitle(clientFailureState.errorMessage)
        }
    }

    override fun getProductList(
        category: String?,
        keyword: String?,
        page: Int,
        pageSize: Int
    ) {
        // A fresh ProductListData tags this request so its results reach the ProductListData
        // branches of the shared callbacks.
        productListLoader.loadProductList(
            data = ProductListData(),
            category = category,
            keyword = keyword,
            page = page,
            pageSize = pageSize
        )
    }

    /**
     * This only cancels the pending product load. It does not start a new one.
     */
    fun refreshProducts() {
        productListLoader.cancelProductList()
    }

    private fun showMerchandiseList(data: MerchandiseListData) {
        // A null or empty merchandise list shows the loading view instead of an empty list.
        if (data.merchandises.isNullOrEmpty()) {
            getView()?.showLoading()
        } else {
            getView()?.showMerchandise(data)
        }
    }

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

    fun loadNormalAlvaNoBanner(
    ) {
        // Any earlier normal-banner run is cancelled first, so a repeated call does not leave two
        // running.
        getAlvaNoNormalBannerUseCase.cancel()

        val scope = i0_2.a(w0_2.c())

        getAlvaNoNormalBannerUseCase.execute(
            scope = scope,
            onButtonEnabled = {
                getView()?.setButtonEnabled(it)
            },
            onDataCallback = {
                when (it) {
                    is Result.Success -> {
                        // A successful result with no offers is treated like a failure and shows
                        // the empty state. Non-Success results that reach the data callback are
                        // ignored.
                        if (it.data.limitedOffers.isNotEmpty()) {
                            getView()?.showAlvaNoPopup(it.data)
                        } else {
                           getView()?.showEmptyState()
                        }
                    }
                    else -> {

                    }
                }
            },
            onFailedCallback = {
                getView()?.showEmptyState()
            },
            onErrorCallback = {
                getView()?.showEmptyState()
            }
        )
    }


    fun loadDeviceAlvaNoBanner(
        alvaNoNormal: AlvaNoBannerData
    ) {
        // Any earlier device-banner run is cancelled before a new one starts.
        getAlvaNoDeviceBannerUseCase.cancel()

        val scope = i0_2.a(w0_2.c())

        getAlvaNoDeviceBannerUseCase.execute(
            scope = scope,
            onDataCallback = { result ->
                when (result) {
                    is Result.Success -> {
                        // toMutableList makes a new list, so the use case's own result list is not
                        // changed. Device offers come first and the normal offers are appended
                        // after them.
                        val offers = result.data.limitedOffers.toMutableList()

                        offers.addAll(alvaNoNormal.limitedOffers)

                        val merged = AlvaNoBannerData(offers)

                        getView()?.showAlvaNoBanner(merged)
                    }

                    else -> {}
                }
            },
            onFailedCallback = {
                getView()?.showAlvaNoBanner(alvaNoNormal)
            },
            onErrorCallback = {
                getView()?.showAlvaNoBanner(alvaNoNormal)
            }
        )
    }

    fun redeemVoucher(code: String?) {
        // The previous redeem is cancelled before the code is checked, so a null or empty code
        // still stops an earlier request. It then shows retry and sends nothing.
        getRedeemVoucherV1UseCase.cancel()

        if (code.isNullOrEmpty()) {
            getView()?.showRetry()
            return
        }

        getRedeemVoucherV1UseCase.execute(
            scope = i0_2.a(w0_2.c()),
            onButtonEnabled = { isVisible ->
                getView()?.setEmptyVisible(isVisible)
            },
            onDataCallback = { result ->
                when (result) {
                    is Result.Success -> {
                        getView()?.showRedeemVoucher(result.data)
                    }
                    else -> {

                    }
                }
            },
            onFailedCallback = { message ->
                getView()?.showError(message)
            },
            onErrorCallback = { error ->
                getView()?.showError(null)
            },
            requestValue = RedeemVoucherRequest(
                code = code
            )
        )
    }

    /**
     * All four use cases are cancelled before the base detach runs.
     */
    override fun doDetachView() {
        getAlvaNoNormalBannerUseCase.cancel()
        getLorleTecBalanceUseCase.cancel()
        getLorviZoBalanceUseCase.cancel()
        getRedeemVoucherV1UseCase.cancel()
        super.doDetachView()
    }


    /**
     * This runs synchronously, and any non-Success result falls back to a default
     * AppConfigMaintenanceData.
     */
    fun getAppConfigMaintenance(): AppConfigMaintenanceData {

        return when (val result = getAppConfigMaintenanceUseCase.execute()) {
            is Result.Success -> {
                result.data
            }
            else -> AppConfigMaintenanceData()
        }
    }

    fun loadDiamondBalance() {

        // Any earlier diamond-balance run is cancelled before a new one starts.
        getLorleTecBalanceUseCase.cancel()

        getLorleTecBalanceUseCase.execute(
            scope = i0_2.a(w0_2.c()),
            onButtonEnabled = {
                getView()?.setSwipeEnabled(it)
            },
            onDataCallback = { result ->
                when (result) {
                    is Result.Success -> {
                        getView()?.setDiscount(result.data)
                    }
                    else -> {

                    }
                }
            },
            onFailedCallback = { error ->
                getView()?.close()
            },
            onErrorCallback = { error ->
                getView()?.close()
            }
        )
    }


    fun loadLorviZoBalance() {

        getLorviZoBalanceUseCase.cancel()

        // Data results are cast straight to Result.Success<Double>, so any other Result type
        // reaching this callback throws ClassCastException.
        getLorviZoBalanceUseCase.execute(
            scope = i0_2.a(w0_2.c()),
            onButtonEnabled = {
                getView()?.setRefreshing(it)
            },
            onDataCallback = { result ->
                getView()?.showTotalPrice((result as Result.Success<Double>).data)
            },
            onFailedCallback = { errorResponse ->
               getView()?.showCategory(errorResponse)
            },
            onErrorCallback = {
                getView()?.hideLoading()
            }
        )
    }


}
