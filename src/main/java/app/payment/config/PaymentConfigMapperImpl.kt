package app.payment.config

import id.co.obrolia.R
import id.co.obrolia.constants.PaymentMethod
import id.co.obrolia.domain.model.entity.config.payment.AppConfigPaymentStatusItemData
import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData
import javax.inject.Inject

class PaymentConfigMapperImpl @Inject constructor() : PaymentConfigMapper {
    /**
     * Adds one entry per enabled flag, in the order of the checks below, so moving a check moves
     * its entry in the list; with every flag off the result is empty.
     */
    override fun buildPaymentConfigs(config: AppConfigPaymentStatusItemData): List<PaymentConfigData> {
        val configs: MutableList<PaymentConfigData> = mutableListOf()

        if (config.linkAja) {
            configs += PaymentConfigData(
                method = PaymentMethod.LINKAJA,
                icon = R.drawable.image_logo_payment_linkaja
            )
        }

        // Shares the LinkAja logo with LINKAJA and LINKAJA_NUON, so only the method value tells
        // these entries apart.
        if (config.linkAjaElisa) {
            configs += PaymentConfigData(
                method = PaymentMethod.LINKAJA_ELISA,
                icon = R.drawable.image_logo_payment_linkaja
            )
        }

        if (config.gopay) {
            configs += PaymentConfigData(
                method = PaymentMethod.GOPAY,
                icon = R.drawable.image_logo_payment_gopay
            )
        }

        if (config.qris) {
            configs += PaymentConfigData(
                method = PaymentMethod.QRIS,
                icon = R.drawable.image_logo_payment_qris
            )
        }

        if (config.shopeePay) {
            configs += PaymentConfigData(
                method = PaymentMethod.SHOPEEPAY,
                icon = R.drawable.image_logo_payment_shopee_pay
            )
        }

        if (config.ovo) {
            configs += PaymentConfigData(
                method = PaymentMethod.OVO,
                icon = R.drawable.image_logo_payment_ovo
            )
        }

        if (config.xl) {
            configs += PaymentConfigData(
                method = PaymentMethod.XL,
                icon = R.drawable.image_logo_payment_xl
            )
        }

        if (config.indosat) {
            configs += PaymentConfigData(
                method = PaymentMethod.INDOSAT,
                icon = R.drawable.image_logo_payment_indosat
            )
        }

        if (config.tri) {
            configs += PaymentConfigData(
                method = PaymentMethod.TRI,
                icon = R.drawable.image_logo_payment_tri
            )
        }

        if (config.smartfren) {
            configs += PaymentConfigData(
                method = PaymentMethod.SMARTFREN,
                icon = R.drawable.image_logo_payment_smartfren
            )
        }

        // The byU flag maps to BYU_OTP, not to a method named after the flag.
        if (config.byU) {
            configs += PaymentConfigData(
                method = PaymentMethod.BYU_OTP,
                icon = R.drawable.image_logo_payment_byu
            )
        }

        // Keep these two mappings as they are: telkomsel gives TELKOMSEL_OTP while telkomselSMS
        // gives the plain TELKOMSEL method; both use the same logo.
        if (config.telkomsel) {
            configs += PaymentConfigData(
                method = PaymentMethod.TELKOMSEL_OTP,
                icon = R.drawable.image_logo_payment_telkomsel
            )
        }

        if (config.telkomselSMS) {
            configs += PaymentConfigData(
                method = PaymentMethod.TELKOMSEL,
                icon = R.drawable.image_logo_payment_telkomsel
            )
        }

        // Uses ic_dg_rings rather than an image_logo_payment_ drawable like the others.
        if (config.lorleTec) {
            configs += PaymentConfigData(
                method = PaymentMethod.DG_DIAMOND,
                icon = R.drawable.ic_dg_rings
            )
        }

        // The Nuon entries reuse the logos of their base methods and differ from them only by
        // method.
        if (config.linkAjaNuon) {
            configs += PaymentConfigData(
                method = PaymentMethod.LINKAJA_NUON,
                icon = R.drawable.image_logo_payment_linkaja
            )
        }

        if (config.qrisNuon) {
            configs += PaymentConfigData(
                method = PaymentMethod.QRIS_NUON,
                icon = R.drawable.image_logo_payment_qris
            )
        }

        if (config.ovoNuon) {
            configs += PaymentConfigData(
                method = PaymentMethod.OVO_NUON,
                icon = R.drawable.image_logo_payment_ovo
            )
        }

        if (config.shopeePayNuon) {
            configs += PaymentConfigData(
                method = PaymentMethod.SHOPEEPAY_NUON,
                icon = R.drawable.image_logo_payment_shopee_pay
            )
        }

        if (config.danaNuon) {
            configs += PaymentConfigData(
                method = PaymentMethod.DANA_NUON,
                icon = R.drawable.image_logo_payment_dana
            )
        }

        if (config.gopayNuon) {
            configs += PaymentConfigData(
                method = PaymentMethod.GOPAY_NUON,
                icon = R.drawable.image_logo_payment_gopay
            )
        }

        // A new list is built on every call, so callers never share state through it.
        return configs
    }

}
