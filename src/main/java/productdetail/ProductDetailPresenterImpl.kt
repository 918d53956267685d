/*
 * Drives the product detail screen: each public method builds a request around the current access
 * token, passes it to a use case with a new Main-dispatcher scope, and forwards loading, success,
 * message and error callbacks to the view. The view is a nullable field set through setView, and
 * every callback reaches it through a safe call, so results that arrive without a view are
 * dropped. Product items are cached together with the target value that produced them, so
 * loadProductItems can redraw without a request when the target is unchanged. detachView cancels
 * the asynchronous use cases before the inherited detach runs.
 */
package productdetail

import authentication.usecase.AuthenticationTokenFetcher
import app.config.LanguageCodeUseCase
import app.config.StringFlowUseCase
import id.co.obrolia.AppApplication
import id.co.obrolia.constants.PrefixProviderKey
import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.entity.product.ProductDetailData
import id.co.obrolia.domain.model.entity.product.item.ProductItemCollectionData
import id.co.obrolia.domain.model.entity.product.item.ProductItemV2Data
import id.co.obrolia.domain.model.entity.transaction.inquiry.TransactionInquiryV3TelcoData
import id.co.obrolia.domain.model.request.product.ProductDetailFetchingRequest
import id.co.obrolia.domain.model.request.product.item.ProductItemFetchingRequest
import id.co.obrolia.domain.model.request.transaction.inquiry.TransactionInquiryTelcoV3SubmittingRequest
import id.co.obrolia.model.PurchaseData
import id.co.obrolia.model.product.product_payment_method.ProductPaymentMethodListMapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.preference.AppPreference
import app.content2.PrefixRegexUseCase
import app.product.usecase.ProductCollectionUseCase
import app.product.usecase.ProductDetailUseCase
import app.product.usecase.ProductItemCollectionUseCase
import app.profile.usecase.ProfileDataFlowUseCase
import app.result.Result
import app.product.state.TransactionInquirySubmitter

class ProductDetailPresenterImpl @Inject constructor(
    private val getProviderRegexUseCase: PrefixRegexUseCase,
    private val getAppConfigMSISDNUseCase: StringFlowUseCase,
    private val getProfileUseCase: ProfileDataFlowUseCase,
    private val getProductCollectionUseCase: ProductCollectionUseCase,
    private val getProductDetailUseCase: ProductDetailUseCase,
    private val getProductItemUseCase: ProductItemCollectionUseCase,
    private val submitTransactionInquiryUseCase: TransactionInquirySubmitter,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val getAppLanguageDiscoverUseCase: LanguageCodeUseCase
) : ProductDetailPresenter {

    private var view: ProductDetailView? = null


    override fun setView(view: ProductDetailView?) {

        this.view = view

    }

    /**
     * Resolved from the application component when the presenter is constructed; only
     * showPaymentMethods reads it.
     */
    private val sessionPreference: AppPreference = AppApplication.getAppComponent().getAppPreference()


    private val paymentMethodListMapper = ProductPaymentMethodListMapper()

    /**
     * Target of the last item request, which loadProductItems compares against to choose between
     * fetching and redrawing; it is reset to null when a null collection is rendered, so the same
     * target then fetches again.
     */
    private var lastPhoneNumber: String? = null

    private var productItemCollection: ProductItemCollectionData? = null

    /**
     * Stores a non-null collection, then sends each non-empty list in the order flash sale,
     * forYou, promo, regular, with clearProductItems before each one; forYou goes to
     * showFeaturedItems, promo to showTopUpItems and regular to showVoucherItems. A null
     * collection shows the empty state and keeps the stored collection.
     */
    private fun renderProductCollection(productItemCollection: ProductItemCollectionData?) {
        if (productItemCollection != null) {
            this.productItemCollection = productItemCollection

            if (productItemCollection.flashSale.isNotEmpty()) {
                view?.clearProductItems()
                view?.showFlashSaleItems(productItemCollection.flashSale)
            }

            if (productItemCollection.forYou.isNotEmpty()) {
                view?.clearProductItems()
                view?.showFeaturedItems(productItemCollection.forYou)
            }

            if (productItemCollection.promo.isNotEmpty()) {
                view?.clearProductItems()
                view?.showTopUpItems(productItemCollection.promo)
            }

            if (productItemCollection.regular.isNotEmpty()) {
                view?.clearProductItems()
                view?.showVoucherItems(productItemCollection.regular)
            }
        } else {
            lastPhoneNumber = null
            view?.showEmptyState()
        }
    }


    /**
     * Ignores a null or empty slug; otherwise cancels any pending detail request and asks for the
     * product with its items included, in the app language.
     */
    override fun getProductDetail(slug: String?, paymentType: String?) {
        if (!slug.isNullOrEmpty()) {
            getProductDetailUseCase.cancel()

            // Null when the token lookup is not a Success; the request is sent with it anyway.
            val token = ((getAuthenticationSessionTokenUseCase.build() as? Result.Success)?.data?.accessToken)

            // "en" when the language lookup fails or yields null.
            val locale = (getAppLanguageDiscoverUseCase.build() as? Result.Success)?.data ?: "en"

            val request = ProductDetailFetchingRequest(token,
                slug = slug,
                include = "item",
                productType = paymentType,
                language = locale)

            getProductDetailUseCase.execute(
                scope = CoroutineScope(Dispatchers.Main),
                onLoading = { view?.showProductDetailLoading(it) },
                param = request,
                onSuccess = { result ->
                    if(result is Result.Success) { view?.showProductDetail(result.data) }
                },
                onMessage = { message -> view?.showProductDetailMessage(message) },
                onError = { view?.showProductDetailError() }
            )
        }
    }

    /**
     * Cancels every use case this class runs asynchronously; the token and language use cases are
     * not among them.
     */
    override fun detachView() {
        getProviderRegexUseCase.cancel()
        getAppConfigMSISDNUseCase.cancel()

        getProductItemUseCase.cancel()
        getProfileUseCase.cancel()

        getProductCollectionUseCase.cancel()
        getProductDetailUseCase.cancel()
        submitTransactionInquiryUseCase.cancel()
        super.detachView()
    }

    /**
     * Starts a telco transaction inquiry after cancelling any previous one. item, paymentData and
     * productDetail must be non-null, because the request uses non-null assertions on them; a
     * successful result is cast to TransactionInquiryV3TelcoData before it reaches the view.
     */
    fun submitTransactionInquiry(
        productDetail: ProductDetailData?,
        item: ProductItemV2Data?,
        paymentData: PaymentData?,
        phoneNumber: String
    ) {
        // cancel last request
        submitTransactionInquiryUseCase.cancel()
        val token = ((getAuthenticationSessionTokenUseCase.build() as? Result.Success)?.data?.accessToken)
        val paymentMethod = paymentData?.config?.type?.paymentMethodName
        val request = TransactionInquiryTelcoV3SubmittingRequest(
            token,
            itemId = item?.id!!,
            paymentId = paymentData?.id!!,
            productId = productDetail?.id!!,
            productType = productDetail.productType,
            bId = item.bId,
            phoneNumber = phoneNumber)
        submitTransactionInquiryUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            onLoading = { view?.showInquiryLoading(it) },
            param = request,
            onSuccess = {
                if(it is Result.Success) { view?.showInquiryResult(it.data as TransactionInquiryV3TelcoData) }
            },
            onMessage = { view?.showInquiryError(it) },
            onError = { view?.showInquiryFailure() }
        )
    }

    /**
     * Maps the given configs, PurchaseData's tertiary payment methods and the telco payment saved
     * in preferences into the list the view shows; list must be non-null.
     */
    fun showPaymentMethods(list: List<PaymentData>?) {
        view?.showPaymentMethods(
            paymentMethodListMapper.mapFromPaymentMethodConfigV2(
                list!!,
                PurchaseData.getTertiaryPaymentMethods(),
                sessionPreference.loadTelcoPayment()
            )
        )
    }

    /**
     * Passes the configured default value to showDefaultValue; a message and an error both end in
     * showDefaultValueError, and no loading state is reported.
     */
    fun fetchDefaultValue() {
        getAppConfigMSISDNUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            onSuccess = { result ->
                if(result is Result.Success) {
                    view?.showDefaultValue(result.data)
                }
            },
            onMessage = { view?.showDefaultValueError() },
            onError = { view?.showDefaultValueError() }
        )
    }

    /**
     * Fetches only when targetValue differs from the last target; an equal one re-renders
     * productItemCollection. For example, two calls with the same target send one request and
     * redraw the cache on the second, and a first call with a null target, with nothing cached,
     * shows the empty state.
     */
    fun loadProductItems(productDetailSlug: String?, serviceCode: String?, targetValue: String?) {
        if (targetValue != lastPhoneNumber) {
            // Set before the request runs, so a repeat call with this target redraws the stored
            // collection even while this request is pending or after it fails.
            lastPhoneNumber = targetValue
            getProductItemUseCase.cancel()

            val token =
                ((getAuthenticationSessionTokenUseCase.build() as? Result.Success)?.data?.accessToken)

            // productDetailSlug and serviceCode must be non-null here.
            val request = ProductItemFetchingRequest(
                token,
                productDetailSlug!!, targetValue, serviceCode!!, 2
            )
            getProductItemUseCase.execute(
                scope = CoroutineScope(Dispatchers.Main),
                onLoading = { view?.showProductItemLoading(it) },
                param = request,
                onSuccess = {
                    when (it) {
                        is Result.Success -> renderProductCollection(it.data)
                        else -> {}
                    }
                },
                onMessage = { view?.showProductItemMessage(it) },
                onError = { view?.showProductItemError() })
        } else {
            renderProductCollection(productItemCollection)
        }
    }

    /**
     * Only a Success reaches the view; loading, messages and errors are not forwarded, and an
     * earlier profile request is not cancelled.
     */
    fun fetchProfile() {
        getProfileUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            onSuccess = {
                if (it is Result.Success)
                    view?.showProfile(it.data)
            })
    }

    /**
     * Cancels any earlier regex lookup before starting one for providerKey; a Success with null
     * data does not reach the view.
     */
    fun fetchProviderRegex(providerKey: PrefixProviderKey) {
        getProviderRegexUseCase.cancel()
        getProviderRegexUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            param = providerKey,
            onSuccess = { result ->
                if(result is Result.Success) { result.data?.let { view?.showProviderRegex(it) } }
            }
        )
    }

    /**
     * True only for a Success whose token has an access token and is not expired; this calls
     * execute, while the request builders call build.
     */
    fun isAuthenticatedUser(): Boolean {
        val result = getAuthenticationSessionTokenUseCase.execute()
        return (result is Result.Success) && result.data.hasAccessToken() && !(result.data.isExpired())
    }
}
