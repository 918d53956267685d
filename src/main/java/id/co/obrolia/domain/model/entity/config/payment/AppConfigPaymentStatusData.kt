/*
 * Groups three separate sets of payment-channel flags: non-telco, telco and other.
 */
package id.co.obrolia.domain.model.entity.config.payment

class AppConfigPaymentStatusData(
    val nonTelco: AppConfigPaymentStatusItemData,
    val telco: AppConfigPaymentStatusItemData,
    val other: AppConfigPaymentStatusItemData,
)
