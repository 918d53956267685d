/*
 * Maps one JSON object onto nullable Boolean flags for Gson, each read from the key named in its
 * SerializedName annotation, which here always matches the property name.
 */
package id.co.obrolia.data.model.remote.payment.config

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin emits a no-argument constructor that Gson can use; a
 * key missing from the JSON then stays null, distinct from an explicit false. Code reading a flag
 * must choose how null counts, for example by testing == true.
 */
data class Others(
    @SerializedName("byU")
    val byU: Boolean? = null,
    @SerializedName("gopay")
    val gopay: Boolean? = null,
    @SerializedName("indosat")
    val indosat: Boolean? = null,
    @SerializedName("linkAja")
    val linkAja: Boolean? = null,
    @SerializedName("linkAjaElisa")
    val linkAjaElisa: Boolean? = null,
    @SerializedName("ovo")
    val ovo: Boolean? = null,
    @SerializedName("qris")
    val qris: Boolean? = null,
    @SerializedName("shopeePay")
    val shopeePay: Boolean? = null,
    @SerializedName("smartfren")
    val smartfren: Boolean? = null,
    @SerializedName("telkomsel")
    val telkomsel: Boolean? = null,
    @SerializedName("telkomselOnly")
    val telkomselOnly: Boolean? = null,
    @SerializedName("telkomselPin")
    val telkomselPin: Boolean? = null,
    @SerializedName("tri")
    val tri: Boolean? = null,
    @SerializedName("xl")
    val xl: Boolean? = null,
    @SerializedName("lorleTec")
    val lorleTec: Boolean? = null,
    @SerializedName("telkomselSMS")
    val telkomselSMS: Boolean? = null,
    //nuon
    @SerializedName("linkAjaNuon")
    val linkAjaNuon: Boolean? = null,
    @SerializedName("qrisNuon")
    val qrisNuon: Boolean? = null,
    @SerializedName("ovoNuon")
    val ovoNuon: Boolean? = null,
    @SerializedName("shopeePayNuon")
    val shopeePayNuon: Boolean? = null,
    @SerializedName("danaNuon")
    val danaNuon: Boolean? = null,
    @SerializedName("gopayNuon")
    val gopayNuon: Boolean? = null
)
