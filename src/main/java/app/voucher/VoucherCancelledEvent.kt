package app.voucher

/**
 * Posted when the voucher sheet is dismissed without a pick (VoucherDialog.onDismiss).
 */
class VoucherCancelledEvent
