/*
 * Drives a payment-settlement view. It picks a progress display for each payment method and
 * fetches transaction status through injected use cases, passing the outcomes to the attached
 * PaymentSettlementView. There are two status paths. fetchTransactionStatusV1 queries by id and
 * maps PAID, FAILED and PENDING to a polling restart, a failure or an expiry check.
 * checkPurchaseStatus builds a V1 or V2 request from a PurchaseRequest plus a session token, and
 * maps PAID and FAILED to ending calls. Each status fetch cancels its use case before executing on
 * a new Main-dispatcher scope. Every view call uses a safe call, so it is skipped when no view is
 * attached.
 */
package app.payment.transaction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.product.state.TransactionDetailFetcher
import app.product.state.TransactionStatusFetcher
import app.product.state.TransactionStatusFlowFetcher
import app.result.Result
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.constants.PaymentMethod
import id.co.obrolia.data.remote.response.purchase.PurchaseRequest
import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionV1SettlementData
import id.co.obrolia.domain.model.entity.transaction.status.TransactionStatusData
import id.co.obrolia.domain.model.request.transaction.detail.TransactionDetailFetchingRequest
import id.co.obrolia.domain.model.request.transaction.status.TransactionStatusV1FetchingRequest
import id.co.obrolia.domain.model.request.transaction.status.TransactionStatusV2FetchingRequest
import javax.inject.Inject

class TransactionStatusPresenter @Inject constructor(
    private val getTransactionStatusUseCase: TransactionStatusFlowFetcher,
    private val getTransactionStatusFintechUseCase: TransactionStatusFetcher,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher,
    private val submitTransactionPaymentNuonUseCase: TransactionDetailFetcher,
) : BasePresenterImpl<PaymentSettlementView>() {

    /**
     * Cancels only the transaction-detail fetcher; the two status fetchers are cancelled only by
     * their own next fetch.
     */
    fun reset() {
        submitTransactionPaymentNuonUseCase.cancel()
    }

    /**
     * Chooses one progress display per method; a null method or any method not listed falls to the
     * else branch and shows OTP progress. For example, XL shows SMS-check progress and null shows
     * OTP progress.
     */
    fun showPaymentMethod(paymentMethod: PaymentMethod?) {
        when (paymentMethod) {
            PaymentMethod.OVO -> {
                view?.showOvoProgress()
            }
            PaymentMethod.OVO_NUON -> {
                view?.resumeOvoProgress()
            }
            PaymentMethod.GOPAY,
            PaymentMethod.SHOPEEPAY,
            PaymentMethod.QRIS,
            PaymentMethod.LINKAJA_NUON,
            PaymentMethod.DANA_NUON,
            PaymentMethod.GOPAY_NUON,
            PaymentMethod.SHOPEEPAY_NUON,
            PaymentMethod.QRIS_NUON -> {
                view?.showGeneralProgress()
            }
            // The LinkAja variants listed here show the expiry progress, while LINKAJA_NUON is
            // grouped above with the general progress.
            PaymentMethod.LINKAJA,
            PaymentMethod.LINKAJA_ELISA -> {
                view?.showGeneralProgressExpiry()
            }
            //carrier billing
            PaymentMethod.INDOSAT,
            PaymentMethod.SMARTFREN,
            PaymentMethod.TRI,
            PaymentMethod.XL,
            PaymentMethod.TELKOMSEL-> {
                view?.showCheckSmsProgress()
            }
            PaymentMethod.TELKOMSEL_OTP -> {
                view?.showTelkomselOtpProgress()
            }
            else -> {
                view?.showOtpProgress()
            }
        }
    }

    fun fetchTransactionDetail(transactionCode: String) {
        submitTransactionPaymentNuonUseCase.cancel()
        submitTransactionPaymentNuonUseCase.execute(
            CoroutineScope(Dispatchers.Main),
            param = TransactionDetailFetchingRequest(transactionCode = transactionCode),
            onSuccess = { result ->
            },
            onMessage = {
            }
        )
    }

    fun fetchTransactionStatusV1(transactionId: String?) {
        // A null or empty id returns without sending a request and without cancelling a fetch
        // already running.
        transactionId?.let {
            if (it.isNotEmpty()) {
                getTransactionStatusFintechUseCase.cancel()
                getTransactionStatusFintechUseCase.execute(
                    CoroutineScope(Dispatchers.Main),
                    param = TransactionStatusV1FetchingRequest(transactionId = it),
                    onSuccess = { result ->
                        if (result is Result.Success) {
                            // Only a Result.Success reaches the view; other results and all
                            // messages are dropped.
                            renderTransactionStatus(result.data)
                        }
                    },
                    onMessage = {
                    }
                )
            }
        }
    }

    /**
     * Handles a status during polling: PAID asks the view to restart polling, FAILED reports an
     * OVO failure and PENDING asks the view to check expiry. Any other status is ignored.
     */
    private fun renderTransactionStatus(transactionStatusData: TransactionStatusData) {
        when (transactionStatusData.status) {
            TransactionStatusType.PAID -> {
                view?.restartPolling()
            }
            TransactionStatusType.FAILED -> {
                view?.failOvoPayment(transactionStatusData)
            }
            TransactionStatusType.PENDING -> {
                view?.checkExpiry()
            }
            else -> {
            }
        }
    }

    /**
     * Handles a status from checkPurchaseStatus: PAID ends polling with the status and FAILED ends
     * the payment. PENDING and any other status cause no view call.
     */
    private fun renderStatusDetails(transactionStatusData: TransactionStatusData) {
        when (transactionStatusData.status) {
            TransactionStatusType.PAID -> {
                view?.endPollingWithStatus(transactionStatusData)
            }
            TransactionStatusType.FAILED -> {
                view?.endPaymentWithStatus(transactionStatusData)
            }
            else -> {
            }
        }
    }

    fun checkPurchaseStatus(purchaseRequest: PurchaseRequest) {
        // The cancel runs before the request parameter is built, so the previous fetch is already
        // cancelled even if building the parameter below throws.
        getTransactionStatusUseCase.cancel()
        getTransactionStatusUseCase.execute(
            CoroutineScope(Dispatchers.Main),
            param = if (purchaseRequest.paymentMethod?.type == PaymentMethod.DG_DIAMOND) {
                TransactionStatusV2FetchingRequest(
                    accessToken = when (val result = getAuthenticationSessionTokenUseCase.build()) {
                        is Result.Success -> {
                            result.data.accessToken
                        }
                        else -> null
                    },
                    transactionCode = purchaseRequest.transactionSettlement?.transactionCode!!
                )
            } else if (purchaseRequest.product?.productType == ProductType.DG_DIAMOND) {
                TransactionStatusV2FetchingRequest(
                    accessToken = when (val result = getAuthenticationSessionTokenUseCase.build()) {
                        is Result.Success -> {
                            result.data.accessToken
                        }
                        else -> null
                    },
                    transactionCode = purchaseRequest.transactionSettlement?.transactionCode!!
                )
            } else {
                // The transaction id is resolved before the session token is requested
                TransactionStatusV1FetchingRequest(
                    transactionId = if (purchaseRequest.transactionSettlement is TransactionV1SettlementData) {
                        (purchaseRequest.transactionSettlement as TransactionV1SettlementData).transactionId
                    } else {
                        // A TransactionV1SettlementData sends its transactionId; any other
                        // settlement type sends its transactionCode, which must then be non-null.
                        purchaseRequest.transactionSettlement?.transactionCode!!
                    },
                    accessToken = when (val result = getAuthenticationSessionTokenUseCase.build()) {
                        is Result.Success -> {
                            result.data.accessToken
                        }
                        else -> null
                    }
                )
            },
            onSuccess = { result ->
                if (result is Result.Success) {
                    // Results go to renderStatusDetails rather than renderTransactionStatus, so a
                    // PENDING result on this path produces no view call.
                    renderStatusDetails(result.data)
                }
            },
            onMessage = {
            }
        )
    }
}
