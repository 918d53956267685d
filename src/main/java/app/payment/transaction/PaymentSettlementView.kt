/*
 * Callbacks the transaction status presenter uses to drive its screen: progress states that start
 * timed checks, an expiry check, a switch between check modes, and final statuses that end the
 * checks.
 */
package app.payment.transaction

import id.co.obrolia.domain.model.entity.transaction.status.TransactionStatusData

interface PaymentSettlementView {

    fun endPollingWithStatus(transactionStatus: TransactionStatusData)
    fun endPaymentWithStatus(transactionStatus: TransactionStatusData)

    fun showCheckSmsProgress()
    fun showOtpProgress()
    fun showTelkomselOtpProgress()
    fun showOvoProgress()
    fun resumeOvoProgress()
    fun showGeneralProgress()
    fun showGeneralProgressExpiry()

    fun checkExpiry()

    fun failOvoPayment(transactionStatus: TransactionStatusData)
    fun restartPolling()
}
