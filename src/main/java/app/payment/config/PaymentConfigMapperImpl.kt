/*
 * Turns a set of on/off payment flags into an ordered list of payment options, each pairing a
 * payment method with its logo. The one method checks every flag in a fixed sequence and appends
 * an entry for each flag that is true, so the output order is always the order of the checks
 * below, never the order of the input. If every flag is false, the result is an empty list. A flag
 * produces at most one entry, and several flags can map to the same logo.
 */
package app.payment.config

import id.co.obrolia.R
import id.co.obrolia.constants.PaymentMethod
import id.co.obrolia.domain.model.entity.config.payment.AppConfigPaymentStatusItemData
import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData
import javax.inject.Inject

class PaymentConfigMapperImpl @Inject constructor() : PaymentConfigMapper {
    /**
     * Example: with only qris and linkAja set, the checks run linkAja first and qris later, so the
     * result is [LINKAJA, QRIS] with their two logos.
     */
    override fun buildPaymentConfigs(config: AppConfigPaymentStatusItemData): List<PaymentConfigData> {
        // Builds a fresh list on each call, so the caller owns it and separate calls share no
        // state.
        val configs: MutableList<PaymentConfigData> = mutableListOf()

        if (config.linkAja) {
            configs += PaymentConfigData(
                type = PaymentMethod.LINKAJA,
                imageResource = R.drawable.image_logo_payment_linkaja
            )
        }

        // Uses the same logo as plain LinkAja, so the two entries can only be told apart by their
        // type.
        if (config.linkAjaElisa) {
            configs += PaymentConfigData(
                type = PaymentMethod.LINKAJA_ELISA,
                imageResource = R.drawable.image_logo_payment_linkaja
            )
        }

        if (config.gopay) {
            configs += PaymentConfigData(
                type = PaymentMethod.GOPAY,
                imageResource = R.drawable.image_logo_payment_gopay
            )
        }

        if (config.qris) {
            configs += PaymentConfigData(
                type = PaymentMethod.QRIS,
                imageResource = R.drawable.image_logo_payment_qris
            )
        }

        if (config.shopeePay) {
            configs += PaymentConfigData(
                type = PaymentMethod.SHOPEEPAY,
                imageResource = R.drawable.image_logo_payment_shopee_pay
            )
        }

        if (config.ovo) {
            configs += PaymentConfigData(
                type = PaymentMethod.OVO,
                imageResource = R.drawable.image_logo_payment_ovo
            )
        }

        if (config.xl) {
            configs += PaymentConfigData(
                type = PaymentMethod.XL,
                imageResource = R.drawable.image_logo_payment_xl
            )
        }

        if (config.indosat) {
            configs += PaymentConfigData(
                type = PaymentMethod.INDOSAT,
                imageResource = R.drawable.image_logo_payment_indosat
            )
        }

        if (config.tri) {
            configs += PaymentConfigData(
                type = PaymentMethod.TRI,
                imageResource = R.drawable.image_logo_payment_tri
            )
        }

        if (config.smartfren) {
            configs += PaymentConfigData(
                type = PaymentMethod.SMARTFREN,
                imageResource = R.drawable.image_logo_payment_smartfren
            )
        }

        // The byU flag yields the BYU_OTP method type.
        if (config.byU) {
            configs += PaymentConfigData(
                type = PaymentMethod.BYU_OTP,
                imageResource = R.drawable.image_logo_payment_byu
            )
        }

        // The telkomsel flag yields TELKOMSEL_OTP, while telkomselSMS below yields plain
        // TELKOMSEL. Both use one logo, so enabling both adds two entries that look the same.
        if (config.telkomsel) {
            configs += PaymentConfigData(
                type = PaymentMethod.TELKOMSEL_OTP,
                imageResource = R.drawable.image_logo_payment_telkomsel
            )
        }

        if (config.telkomselSMS) {
            configs += PaymentConfigData(
                type = PaymentMethod.TELKOMSEL,
                imageResource = R.drawable.image_logo_payment_telkomsel
            )
        }

        // The lorleTec flag maps to DG_DIAMOND and uses the ic_dg_rings icon rather than a payment
        // logo.
        if (config.lorleTec) {
            configs += PaymentConfigData(
                type = PaymentMethod.DG_DIAMOND,
                imageResource = R.drawable.ic_dg_rings
            )
        }

        // The Nuon flags that follow each add a separate method type. Each reuses the logo of the
        // matching non-Nuon method.
        if (config.linkAjaNuon) {
            configs += PaymentConfigData(
                type = PaymentMethod.LINKAJA_NUON,
                imageResource = R.drawable.image_logo_payment_linkaja
            )
        }

        if (config.qrisNuon) {
            configs += PaymentConfigData(
                type = PaymentMethod.QRIS_NUON,
                imageResource = R.drawable.image_logo_payment_qris
            )
        }

        if (config.ovoNuon) {
            configs += PaymentConfigData(
                type = PaymentMethod.OVO_NUON,
                imageResource = R.drawable.image_logo_payment_ovo
            )
        }

        if (config.shopeePayNuon) {
            configs += PaymentConfigData(
                type = PaymentMethod.SHOPEEPAY_NUON,
                imageResource = R.drawable.image_logo_payment_shopee_pay
            )
        }

        if (config.danaNuon) {
            configs += PaymentConfigData(
                type = PaymentMethod.DANA_NUON,
                imageResource = R.drawable.image_logo_payment_dana
            )
        }

        if (config.gopayNuon) {
            configs += PaymentConfigData(
                type = PaymentMethod.GOPAY_NUON,
                imageResource = R.drawable.image_logo_payment_gopay
            )
        }

        // Returned as a List, so callers see it as read-only even though it was built mutably.
        return configs
    }

}
