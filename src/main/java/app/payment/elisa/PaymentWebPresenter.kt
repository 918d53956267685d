/*
 * Connects TransactionInteractor results to a PaymentStatusListener view. sendRequest starts an
 * inquiry, and the interactor reports back through the TransactionCallback methods here. A
 * BaseData success becomes onPaymentFinished, and a BaseData failure whose message names FAILED
 * becomes onPaymentAborted. openLinkAja builds and loads the LinkAja payment URL.
 */
package app.payment.elisa

import id.co.obrolia.base.BaseConfig
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.constants.PaymentMethod
import id.co.obrolia.constants.TransactionStatusConstant
import id.co.obrolia.domain.model.entity.payment.PaymentData
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData
import id.co.obrolia.model.BaseData
import javax.inject.Inject
import app.transaction3.TransactionCallback
import app.transaction3.TransactionInteractor

class PaymentWebPresenter @Inject constructor(): BasePresenterImpl<PaymentStatusListener>(), TransactionCallback{

    /**
     * The presenter is passed as both constructor arguments, so inquiry results come back through
     * the overrides below.
     */
    private val dispatcher = TransactionInteractor(this, this)

    override fun onLoading(state: Any?) {

    }

    override fun onSuccess(state: Any?) {
        if(state is BaseData) {
            view?.onPaymentFinished()
        }
    }

    override fun onFailure(failureState: Any) {
        if(failureState is BaseData)
            handleFailureStatus(failureState)
    }

    override fun onClientFailure(clientFailureState: Any) {

    }

    private fun handleFailureStatus(data: BaseData){
        val errorMessage = data.errorMessage
        // errorMessage must be non-null and spelled exactly like a TransactionStatusConstant name,
        // or this line throws; every constant other than FAILED is ignored.
        val errorType = TransactionStatusConstant.valueOf(errorMessage!!)

        when(errorType){
            TransactionStatusConstant.FAILED -> view?.onPaymentAborted()

            else -> {
            }
        }
    }

    fun sendRequest(token: String?, invoice: String?, key:String?, invoiceNo:String?){
        dispatcher.inquire(token, invoice, key, invoiceNo)
    }

    fun openLinkAja(paymentData: PaymentData?, pgpTokenData: TransactionSettlementData?){
        if(paymentData?.type == PaymentMethod.LINKAJA){
            val origin = "${BaseConfig.linkPaymentLinkAja()}?token=${pgpTokenData?.pgpToken}"
            view?.loadUrl(origin)
        }
    }
}
