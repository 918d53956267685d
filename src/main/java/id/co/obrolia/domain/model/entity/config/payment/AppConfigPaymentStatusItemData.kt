/*
 * Holds one set of Boolean flags, one per payment channel. All default to false except telkomsel,
 * which defaults to true; subclasses override the open flags and pass their values here by
 * position.
 */
package id.co.obrolia.domain.model.entity.config.payment

/**
 * telkomselPin and telkomselOnly are private with no getter, so they are stored but cannot be read
 * from outside.
 */
open class AppConfigPaymentStatusItemData(
    open val gopay: Boolean = false,
    open val qris: Boolean = false,
    open val indosat: Boolean = false,
    open val linkAja: Boolean = false,
    open val linkAjaElisa: Boolean = false,
    open val ovo: Boolean = false,
    open val shopeePay: Boolean = false,
    open val smartfren: Boolean = false,
    open val telkomsel: Boolean = true,
    private val telkomselPin: Boolean = false,
    open val tri: Boolean = false,
    open val xl: Boolean = false,
    private val telkomselOnly: Boolean = false,
    open val byU: Boolean = false,
    open val lorleTec: Boolean = false,
    open val telkomselSMS: Boolean = false,
    open val linkAjaNuon: Boolean = false,
    open val qrisNuon: Boolean = false,
    open val ovoNuon: Boolean = false,
    open val shopeePayNuon: Boolean = false,
    open val danaNuon: Boolean = false,
    open val gopayNuon: Boolean = false,
)
