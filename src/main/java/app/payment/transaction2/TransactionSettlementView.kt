/*
 * Declares the UI operations of a transaction settlement screen: loading and button state,
 * messages, payment details such as instructions, QR code, phone number and expiry, transaction
 * status and dialogs, one callback per settlement state, extra bonuses and navigation back.
 */
package app.payment.transaction2

import id.co.obrolia.constants.PaymentMethod
import id.co.obrolia.domain.model.entity.extra_bonus.ExtraBonusData
import id.co.obrolia.domain.model.entity.transaction.settlement.TransactionSettlementData
import id.co.obrolia.domain.model.entity.transaction.status.TransactionStatusData
import id.co.obrolia.model.transaction.phone_number_history.PhoneNumberHistoryData

/**
 * Transaction Settlement View interface
 */
interface TransactionSettlementView {
    // UI state
    fun setLoading(loading: Boolean)

    fun setButtonEnabled(enabled: Boolean)

    fun showMessage(message: String)

    /**
     * Unlike showMessage, this accepts a null message.
     */
    fun showErrorMessage(message: String?)

    // Payment data
    fun showPhoneNumberHistory(history: List<PhoneNumberHistoryData>?)

    /**
     * The instruction comes with the payment method as a plain String, whereas
     * showSettlementForMethod takes the PaymentMethod enum.
     */
    fun showPaymentInstruction(instruction: String, paymentMethod: String)

    /**
     * The payment URL may be null.
     */
    fun showPaymentUrl(url: String?)

    fun showQrCode(qr: String)

    fun showPhoneNumber(number: String)

    /**
     * The expiry timestamp is a nullable Long, and no time unit is stated here.
     */
    fun showExpiryTime(timestamp: Long?)

    // Transaction state
    fun showTransactionStatus(status: TransactionStatusData)

    fun dismissDialog()

    fun showRetryDialog()

    fun refreshView()

    // Settlement states
    fun showSettlementDetail(settlement: TransactionSettlementData)

    fun showSettlementReady(settlement: TransactionSettlementData)

    fun showSettlementPending(settlement: TransactionSettlementData)

    fun showSettlementPaid(settlement: TransactionSettlementData)

    fun showSettlementExpired(settlement: TransactionSettlementData)

    fun showSettlementCancelled(settlement: TransactionSettlementData)

    fun showSettlementFailed(settlement: TransactionSettlementData)

    fun showSettlementRefund(settlement: TransactionSettlementData)

    fun showSettlementSuccess(settlement: TransactionSettlementData)

    fun showEmptyState()

    /**
     * Takes both the enum method and the settlement data so the display can vary by payment
     * method.
     */
    fun showSettlementForMethod(
        method: PaymentMethod,
        settlement: TransactionSettlementData,
    )

    /**
     * Receives a non-null list, which may be empty.
     */
    fun showExtraBonuses(bonuses: List<ExtraBonusData>)

    fun showSnackbar(message: String)

    fun navigateBack()
}
