/*
 * Callbacks the transaction detail presenter invokes: one per purchase state, two for version
 * check outcomes, plus the detail and MSISDN display.
 */
package app.transaction.detail

import id.co.obrolia.domain.model.entity.transaction.detail.TransactionDetailData

interface TransactionDetailView {
    fun showDiamondPurchase()
    fun showTelcoPurchase()
    fun showOtherPurchase()
    fun showPurchaseDisabled()
    fun showUpdateRequired()
    fun showVersionError()

    fun showTransactionDetail(response: TransactionDetailData)

    fun showMsisdn(msisdn: String)
}
