/*
 * Holds the availability flags for each payment method that Gson fills from a "Payment" JSON
 * object, and both GameVoucher and Others embed this type. Each flag is a nullable Boolean that
 * defaults to null. This keeps a missing key distinct from an explicit false, so whoever reads
 * these flags must decide how to treat null.
 */
package id.co.obrolia.data.model.remote.config.configurable

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys by exact spelling, so a key sent as "telkomselSms" would leave telkomselSMS
 * null. Names with the Nuon suffix are separate keys with their own flags, independent of the
 * unsuffixed flag with the same base name: for example, gopayNuon can be true while gopay is
 * false.
 */
data class Payment (
    @SerializedName("gopay")
    private val gopay: Boolean? = null,
    @SerializedName("qris")
    private val qris: Boolean? = null,
    @SerializedName("indosat")
    private val indosat: Boolean? = null,
    @SerializedName("linkAja")
    private val linkAja: Boolean? = null,
    @SerializedName("linkAjaElisa")
    private val linkAjaElisa:Boolean? = null,
    @SerializedName("ovo")
    private val ovo:Boolean? = null,
    @SerializedName("shopeePay")
    private val shopeePay: Boolean? = null,
    @SerializedName("smartfren")
    private val smartfren: Boolean? = null,
    @SerializedName("telkomsel")
    private val telkomsel: Boolean? = null,
    @SerializedName("telkomselPin")
    private val telkomselPin: Boolean? = null,
    @SerializedName("telkomselOnly")
    private val telkomselOnly: Boolean? = null,
    @SerializedName("tri")
    private val tri: Boolean? = null,
    @SerializedName("xl")
    private val xl: Boolean? = null,
    @SerializedName("byU")
    private val byU: Boolean? = null,
    @SerializedName("lorleTec")
    private val lorleTec: Boolean? = null,
    @SerializedName("telkomselSMS")
    private val telkomselSMS: Boolean? = null,
    @SerializedName("linkAjaNuon")
    private val linkAjaNuon: Boolean? = null,
    @SerializedName("qrisNuon")
    private val qrisNuon: Boolean? = null,
    @SerializedName("ovoNuon")
    private val ovoNuon: Boolean? = null,
    @SerializedName("shopeePayNuon")
    private val shopeePayNuon: Boolean? = null,
    @SerializedName("danaNuon")
    private val danaNuon: Boolean? = null,
    @SerializedName("gopayNuon")
    private val gopayNuon: Boolean? = null,
)
