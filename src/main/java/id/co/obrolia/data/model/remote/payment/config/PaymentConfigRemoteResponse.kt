/*
 * Converts a Gson-parsed payment configuration into the domain payment-status model. The response
 * holds three optional groups of payment-method flags: game voucher, telco and others.
 * toPaymentStatusData maps each group into one AppConfigPaymentStatusItemData. A missing group or
 * flag becomes false, except telkomsel, which becomes true.
 */
package id.co.obrolia.data.model.remote.payment.config

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.config.payment.AppConfigPaymentStatusData
import id.co.obrolia.domain.model.entity.config.payment.AppConfigPaymentStatusItemData

/**
 * Gson fills these fields from the named JSON keys, and any key absent from the payload leaves its
 * field null. Because the fields are private, toPaymentStatusData is the only way other code reads
 * them.
 */
data class PaymentConfigRemoteResponse(
    @SerializedName("gameVoucher")
    private val gameVoucher: GameVoucher? = null,
    @SerializedName("others")
    private val others: Others? = null,
    @SerializedName("telco")
    private val telco: Telco? = null
) : PaymentConfigDTO {
    /**
     * Every flag is passed by position, so the order must match the AppConfigPaymentStatusItemData
     * constructor exactly. All the arguments are Boolean, so swapping two of them still compiles
     * but moves one method's status onto another. For example, if the payload has no "telco"
     * object, the telco item has every flag false except telkomsel, which is true. telkomselPin,
     * telkomselOnly and telkomselSMS still default to false.
     */
    override fun toPaymentStatusData(): AppConfigPaymentStatusData {
        // The groups are passed in the order game voucher, telco, others, which is not their
        // declaration order. A consumer that indexes these items by position depends on this
        // order.
        return AppConfigPaymentStatusData(
            AppConfigPaymentStatusItemData(
                gameVoucher?.gopay ?: false,
                gameVoucher?.qris ?: false,
                gameVoucher?.indosat ?: false,
                gameVoucher?.linkAja ?: false,
                gameVoucher?.linkAjaElisa ?: false,
                gameVoucher?.ovo ?: false,
                gameVoucher?.shopeePay ?: false,
                gameVoucher?.smartfren ?: false,
                gameVoucher?.telkomsel ?: true,
                gameVoucher?.telkomselPin ?: false,
                gameVoucher?.tri ?: false,
                gameVoucher?.xl ?: false,
                gameVoucher?.telkomselOnly ?: false,
                gameVoucher?.byU ?: false,
                gameVoucher?.lorleTec ?: false,
                gameVoucher?.telkomselSMS ?: false,
                gameVoucher?.linkAjaNuon ?: false,
                gameVoucher?.qrisNuon ?: false,
                gameVoucher?.ovoNuon ?: false,
                gameVoucher?.shopeePayNuon ?: false,
                gameVoucher?.danaNuon ?: false,
                gameVoucher?.gopayNuon ?: false
            ),
            AppConfigPaymentStatusItemData(
                telco?.gopay ?: false,
                telco?.qris ?: false,
                telco?.indosat ?: false,
                telco?.linkAja ?: false,
                telco?.linkAjaElisa ?: false,
                telco?.ovo ?: false,
                telco?.shopeePay ?: false,
                telco?.smartfren ?: false,
                telco?.telkomsel ?: true,
                telco?.telkomselPin ?: false,
                telco?.tri ?: false,
                telco?.xl ?: false,
                telco?.telkomselOnly ?: false,
                telco?.byU ?: false,
                telco?.lorleTec ?: false,
                telco?.telkomselSMS ?: false,
                telco?.linkAjaNuon ?: false,
                telco?.qrisNuon ?: false,
                telco?.ovoNuon ?: false,
                telco?.shopeePayNuon ?: false,
                telco?.danaNuon ?: false,
                telco?.gopayNuon ?: false
            ),
            AppConfigPaymentStatusItemData(
                others?.gopay ?: false,
                others?.qris ?: false,
                others?.indosat ?: false,
                others?.linkAja ?: false,
                others?.linkAjaElisa ?: false,
                others?.ovo ?: false,
                others?.shopeePay ?: false,
                others?.smartfren ?: false,
                others?.telkomsel ?: true,
                others?.telkomselPin ?: false,
                others?.tri ?: false,
                others?.xl ?: false,
                others?.telkomselOnly ?: false,
                others?.byU ?: false,
                others?.lorleTec ?: false,
                others?.telkomselSMS ?: false,
                others?.linkAjaNuon ?: false,
                others?.qrisNuon ?: false,
                others?.ovoNuon ?: false,
                others?.shopeePayNuon ?: false,
                others?.danaNuon ?: false,
                others?.gopayNuon ?: false
            )
        )
    }

}
