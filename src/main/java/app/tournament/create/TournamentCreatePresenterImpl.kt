/*
 * Loads the data the tournament-create screen needs through three use cases and pushes successful
 * results to the attached view. Each fetch method calls cancel on its use case, then calls execute
 * with a new scope on the main dispatcher and a success callback that acts only on Result.Success.
 * The view is held in a nullable field set by setView, so results that arrive after setView(null)
 * reach nothing. fetchProductDetail and fetchPayments skip empty results, while fetchProducts
 * passes the list on even when it is empty.
 */
package app.tournament.create

import app.auth.state.PaymentCollectionUseCase
import app.product.usecase.GetProductCollectionUseCase
import app.product.usecase.ProductDetailUseCase
import app.result.Result
import kotlinx.coroutines.Dispatchers
import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.request.payment.PaymentCollectionFetchingRequest
import id.co.obrolia.domain.model.request.product.ProductCollectionFetchingRequest
import id.co.obrolia.domain.model.request.product.ProductDetailFetchingRequest
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope

class TournamentCreatePresenterImpl @Inject constructor(
    private val getProductCollectionUseCase: GetProductCollectionUseCase,
    private val getProductDetailUseCase: ProductDetailUseCase,
    @Named("get_tournament_create_payment_collection_use_case")
    private val getPaymentCollectionUseCase: PaymentCollectionUseCase
) : TournamentCreatePresenter {

    private var view: TournamentCreateView? = null


    override fun setView(view: TournamentCreateView?) {

        this.view = view

    }

    override fun attachView(view: TournamentCreateView) {
        super.attachView(view)
    }

    /**
     * productId is sent as the slug, and include asks for item data; only regularItems is passed
     * on, to setProductItems.
     */
    fun fetchProductDetail(productId: String) {
        getProductDetailUseCase.cancel()
        getProductDetailUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            param = ProductDetailFetchingRequest(slug = productId, include = "item"),
            onSuccess = { result ->
            if (result is Result.Success) {
                val data = result.data
                if (data.regularItems.isNotEmpty()) {
                    view?.setProductItems(data.regularItems)
                }
            }
        })

        // Logs the id once execute returns, whatever the result turns out to be.
        timber.log.Timber.d(productId)
    }

    /**
     * Requests the payment methods for one item and product type, with the request's criteriaId
     * fixed at "2".
     */
    fun fetchPayments(itemId: String, productType: ProductType) {
        getPaymentCollectionUseCase.cancel()
        getPaymentCollectionUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            param = PaymentCollectionFetchingRequest(itemId = itemId, criteriaId = "2", productType = productType),
            onSuccess = { result ->
            if (result is Result.Success) {
                if (result.data.isNotEmpty()) view?.setPaymentMethods(result.data)
            }
        })
    }

    fun fetchProducts() {
        getProductCollectionUseCase.cancel()
        getProductCollectionUseCase.execute(
            scope = CoroutineScope(Dispatchers.Main),
            param = ProductCollectionFetchingRequest(productType = ProductType.ALL.type),
            onSuccess = { result ->
            if (result is Result.Success) {
                view?.setProducts(result.data)
            }
        })
    }
}
