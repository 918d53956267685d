/*
 * Holds one transaction history entry as read-only values: the required product, price, status and
 * date fields, optional game-account, phone and vendor fields, and a display title.
 */
package id.co.obrolia.domain.model.entity.transaction.history

import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType

class TransactionHistoryData(
    val productName: String,
    val itemName: String,
    val code: String,
    val price: Double,
    val status: TransactionStatusType,
    val paymentMethodName: String,
    val paymentVendor: String? = null,
    val date: String,
    val itemImage: String? = null,
    val isTelco: Boolean = false,

    val productSlug: String? = null,
    val gameId: String? = null,
    val zoneId: String? = null,
    val userNameGame: String? = null,
    val phoneNumber: String? = null,

    val productType: String? = null
) {
    /**
     * Computed once at construction, so productName "Game" and itemName "Pass" give "Game : Pass".
     */
    val title = "$productName : $itemName"
}
