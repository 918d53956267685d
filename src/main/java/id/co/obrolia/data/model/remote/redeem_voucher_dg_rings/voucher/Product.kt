/*
 * Holds one product record as Gson reads it from JSON, each key bound by its @SerializedName.
 * Every parameter defaults to null, so a key missing from the payload leaves its field null. The
 * serverIdOptions list carries the server choices, and toServerData turns each one into a
 * ServerData.
 */
package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.voucher

import com.google.gson.annotations.SerializedName

/**
 * Several fields are private, so other code gets no getter for them, though they still count in
 * equals, hashCode and toString. Flag fields stay Int? as sent, not Boolean.
 */
data class Product(
    @SerializedName("codeProductDTU")
    private val codeProductDTU: String? = null,
    @SerializedName("gameName")
    private val gameName: String? = null,
    @SerializedName("isActive")
    private val isActive: Int? = null,
    @SerializedName("isAlphaNumeric")
    val isAlphaNumeric: Int? = null,
    @SerializedName("isMaintenance")
    private val isMaintenance: Int? = null,
    @SerializedName("isServerIdRequired")
    val isServerIdRequired: Int? = null,
    @SerializedName("isVoucher")
    val isVoucher: Int? = null,
    @SerializedName("isZoneId")
    val isZoneId: Int? = null,
    @SerializedName("productBanner")
    private val productBanner: String? = null,
    @SerializedName("productImage")
    val productImage: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("isNeedCheckServer")
    val isNeedCheckServer: Int? = null,
    @SerializedName("serverIdOptions")
    val serverIdOptions: List<ProductServerCollectionRemoteResponseItem>? = null,
    @SerializedName("productType")
    val productType: String? = null,
    @SerializedName("maxLengthUsername")
    val maxLengthUsername: Long? = null,
    @SerializedName("isNeedUsername")
    val isNeedUsername: Int? = null,
    @SerializedName("isNeedServerName")
    val isNeedServerName: Int? = null,
)
