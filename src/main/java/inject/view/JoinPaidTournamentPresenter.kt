/*
 * Checks product and invoice parameters and runs the matching use case, then passes the outcome to
 * the attached TournamentView. Each request runs in a new CoroutineScope on the main dispatcher. A
 * Result.Success goes to showProduct or navigateToPayment, and messages and errors go to their own
 * callbacks. Only invoice submission is cancelled: before each new submit and again on detach.
 */
package inject.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import id.co.obrolia.domain.model.request.tournament.join_paid_tournament.TournamentInvoiceRequest
import id.co.obrolia.domain.model.request.tournament.join_paid_tournament.TournamentProductItemRequest
import javax.inject.Inject
import app.result.Result
import tournament2.TournamentInvoiceUseCase
import tournament2.TournamentProductItemUseCase

class JoinPaidTournamentPresenter @Inject constructor(
    private val getProductItemTournamentUseCase: TournamentProductItemUseCase,
    private val submitInvoiceTournamentUseCase: TournamentInvoiceUseCase
) : TournamentPresenter {

    private var view: TournamentView? = null

    /**
     * An empty productId returns without any feedback, and an empty itemId shows a generic error.
     * For example, ("p1", "") calls showGenericError and sends no request.
     */
    fun loadProduct(productId: String?, itemId: String?) {
        if (productId.isNullOrEmpty()) return
        if (itemId.isNullOrEmpty()) {
            view?.showGenericError()
            return
        }

        // Asks for the product with include set to "item". Success values that are not
        // Result.Success are dropped without telling the view.
        return getProductItemTournamentUseCase.execute(scope = CoroutineScope(Dispatchers.Main),
            param = TournamentProductItemRequest(productId = productId,
                itemId = itemId,
                include = "item"),
            onSuccess = { data ->
                if (data is Result.Success) {
                    view?.showProduct(data.data)
                }
            }, onMessage = {
                view?.showProductErrorMessage(it)
            }, onError = {
                view?.showProductError()
            })

    }

    /**
     * Checks run in order: an empty purchase code returns silently, then paymentType, productId
     * and itemId each report their own error. For example, ("slug", "join", "", "i1") shows the
     * invalid product id message.
     */
    fun submitInvoice(
        purchaseCode: String?, paymentType: String?, productId: String?, itemId: String?,
        tournamentMemberId: String?
    ) {
        if (purchaseCode.isNullOrEmpty()) return
        if (paymentType.isNullOrEmpty()) {
            view?.showInvalidPaymentChannel()
            return
        }
        if (productId.isNullOrEmpty()) {
            view?.showInvalidProductId()
            return
        }
        if (itemId.isNullOrEmpty()) {
            view?.showGenericError()
            return
        }
        // Calls cancel on the use case before each new execute, the same call detachView makes.
        submitInvoiceTournamentUseCase.cancel()
        return submitInvoiceTournamentUseCase.execute(scope = CoroutineScope(Dispatchers.Main),
            onLoading = { view?.setLoadingVisible(it) },
            param = TournamentInvoiceRequest(slug = purchaseCode,
                productId = productId,
                invoiceType = paymentType,
                itemId = itemId).also { it.memberId = tournamentMemberId },
            onSuccess = { data ->
                if (data is Result.Success) {
                    view?.navigateToPayment(data.data)
                }
            }, onMessage = {
                view?.showInvoiceErrorMessage(it)
            }, onError = {
                view?.showInvoiceError()
            })
    }

    /**
     * Cancels invoice submission and then uses the default detach; product loads are not cancelled
     * here.
     */
    override fun detachView() {
        submitInvoiceTournamentUseCase.cancel()
        super.detachView()
    }

    override fun setView(view: TournamentView?) {
        this.view = view
    }
}
