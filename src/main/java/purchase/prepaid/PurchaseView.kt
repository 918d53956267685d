/*
 * Callbacks a prepaid purchase screen implements for labels, receipts and fetch errors.
 */
package purchase.prepaid

interface PurchaseView {
    fun showPrepaidLabel(source: String)
    fun showFetchError()
    fun showReceiptSuccess()
    fun showEmptyLabel()
}
