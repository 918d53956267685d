/*
 * Presenter for a prepaid purchase screen: it loads a bonus note label for non-telco products and
 * fetches a transaction receipt, then reports the outcomes to the attached PurchaseView. The view
 * sits in a nullable field set by setView, so every outcome is dropped while no view is attached.
 * detachView cancels the label fetch before it runs the inherited detach.
 */
package purchase.prepaid

import app.result.Result
import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.request.purchase.PurchasePrepaidLabelRequest
import id.co.obrolia.domain.model.request.transaction.receipt.TransactionReceiptFetchingRequest
import javax.inject.Inject

class PurchasePrepaidPresenter @Inject constructor(
    private val getTransactionReceiptUseCase: app.product.state.TransactionReceiptFetcher,
    private val getPurchaseItemBonusNoteLabelUseCase: app.purchase.label.PurchasePrepaidLabelFetcher
) : PurchasePresenter {
    private var view: PurchaseView? = null

    fun fetchPrepaidLabel(productType: String?) {
        if (productType.isNullOrEmpty()) {
            return
        }

        // Labels apply only to NON_TELCO products; any other type that fromType returns ends the
        // call here.
        if (ProductType.fromType(productType) != ProductType.NON_TELCO) {
            return
        }

        // Any earlier label request is cancelled before a new one starts.
        getPurchaseItemBonusNoteLabelUseCase.cancel()
        getPurchaseItemBonusNoteLabelUseCase.execute(
            scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO),
            param = PurchasePrepaidLabelRequest("googleAppStore"),
            onSuccess = { result ->
                if (result is Result.Success) {
                    // Only a result marked as shown reaches the view: isShown false gives no
                    // callback, and a null or empty label becomes showEmptyLabel. Results that are
                    // not Success are ignored.
                    if (result.data.isShown) {
                        if (result.data.label.isNullOrEmpty()) {
                            view?.showEmptyLabel()
                        } else {
                            view?.showPrepaidLabel(result.data.label!!)
                        }
                    }
                }
            }
        )
    }

    fun fetchTransactionReceipt(
        transactionCode: String,
        title: String,
        uuid: String
    ) {
        // Success is reported as soon as execute returns without throwing; any Exception it throws
        // is printed and reported as a fetch error instead.
        try {
            getTransactionReceiptUseCase.execute(
                TransactionReceiptFetchingRequest(
                    transactionCode = transactionCode,
                    title = title,
                    xDevice = uuid
                )
            )

            view?.showReceiptSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
            view?.showFetchError()
        }
    }

    override fun detachView() {
        getPurchaseItemBonusNoteLabelUseCase.cancel()
        super.detachView()
    }

    override fun setView(view: PurchaseView?) {
        this.view = view
    }
}
