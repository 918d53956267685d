/*
 * Picks the checkout page for a payment type and hands its URL to the attached PaymentView.
 * showPaymentUrl stores the settlement data and loads either a URL built from BaseConfig with the
 * checkout value as token, or the checkout URL itself; the TransactionCallback methods are left
 * empty.
 */
package app.payment.elisa

import app.product.state.TransactionStatusFetcher
import app.transaction3.TransactionCallback
import authentication.usecase.AuthenticationTokenFetcher
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.constants.PaymentMethod
import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData
import javax.inject.Inject

class ElisaPaymentPresenter @Inject constructor(
    private val getTransactionStatusFintechUseCase: TransactionStatusFetcher,
    private val getAuthenticationSessionTokenUseCase: AuthenticationTokenFetcher
) : BasePresenterImpl<PaymentView>(), TransactionCallback {

    private var settlementData: TransactionSettlementData? = null

    fun showPaymentUrl(data: PaymentData?, settlement: TransactionSettlementData?) {
        // Any other type loads nothing and keeps the previous settlementData.
        when (data?.type) {
            PaymentMethod.LINKAJA_ELISA -> {
                settlementData = settlement
                // The checkoutUrl is sent as the token query parameter, giving for example
                // <base>?token=abc.
                view?.loadUrl("${BaseConfig.linkPaymentLinkAja()}?token=${settlement?.fintechData?.checkoutUrl}")
            }
            PaymentMethod.QRIS_NUON -> {
                settlementData = settlement
                // A missing checkoutUrl loads an empty string.
                view?.loadUrl(settlement?.fintechData?.checkoutUrl.orEmpty())
            }
            else -> {}
        }
    }

    override fun onLoading(any: Any?) {
    }

    override fun onClientFailure(clientFailureState: Any) {
    }

    override fun onFailure(failureState: Any) {
    }

    override fun onSuccess(any: Any?) {
    }
}
