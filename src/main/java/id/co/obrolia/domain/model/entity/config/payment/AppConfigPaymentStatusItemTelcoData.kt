package id.co.obrolia.domain.model.entity.config.payment

/**
 * This uses the same positional hand-off as the other subclass. The base lists lorleTec before
 * telkomselSMS, the reverse of this constructor, and the super call follows the base. Defaults
 * match the base: telkomsel is true and everything else is false.
 */
class AppConfigPaymentStatusItemTelcoData(
    override val gopay: Boolean = false,
    override val qris: Boolean = false,
    override val indosat: Boolean = false,
    override val linkAja: Boolean = false,
    override val linkAjaElisa: Boolean = false,
    override val ovo: Boolean = false,
    override val shopeePay: Boolean = false,
    override val smartfren: Boolean = false,
    override val telkomsel: Boolean = true,
    private val telkomselPin: Boolean = false,
    override val tri: Boolean = false,
    override val xl: Boolean = false,
    private val telkomselOnly: Boolean = false,
    override val byU: Boolean = false,
    override val telkomselSMS: Boolean = false,
    override val lorleTec: Boolean = false,
    override val linkAjaNuon: Boolean = false,
    override val qrisNuon: Boolean = false,
    override val ovoNuon: Boolean = false,
    override val shopeePayNuon: Boolean = false,
    override val danaNuon: Boolean = false,
    override val gopayNuon: Boolean = false,
) : AppConfigPaymentStatusItemData(
    gopay,
    qris,
    indosat,
    linkAja,
    linkAjaElisa,
    ovo,
    shopeePay,
    smartfren,
    telkomsel,
    telkomselPin,
    tri,
    xl,
    telkomselOnly,
    byU,
    lorleTec,
    telkomselSMS,
    linkAjaNuon,
    qrisNuon,
    ovoNuon,
    shopeePayNuon,
    danaNuon,
    gopayNuon
)
