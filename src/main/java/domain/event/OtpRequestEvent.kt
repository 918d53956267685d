package domain.event

import id.co.obrolia.domain.model.entity.transaction.otp.TransactionOtpData

/**
 * Posted when the payment page asks for an OTP step; the purchase host opens the OTP page with it.
 */
data class OtpRequestEvent(val transactionOtp: TransactionOtpData?)
