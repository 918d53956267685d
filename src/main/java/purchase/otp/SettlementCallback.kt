/*
 * Declares the calls a settlement screen receives: nullable settlement data, error and info text,
 * loading changes, and a dismissal request.
 */
package purchase.otp

import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData

interface SettlementCallback {
    fun showSettlementData(data: TransactionSettlementData?)
    fun showErrorMessage(message: String)
    fun showInfoMessage(message: String)
    fun hideLoading()
    fun setLoading(isLoading: Boolean)
    fun onDismissRequested()
}
