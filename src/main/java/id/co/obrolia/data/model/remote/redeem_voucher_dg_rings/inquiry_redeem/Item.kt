/*
 * Gson target for the nested item object of the inquiry response; every field is private and
 * nullable, with no accessors here.
 */
package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.inquiry_redeem

import com.google.gson.annotations.SerializedName

/**
 * Price is a String here, unlike the Double price on DataInquiryRedeem, and productRefDenom is the
 * one field whose JSON key is snake_case.
 */
data class Item(
    @SerializedName("codeItemDTU")
    private val codeItemDTU: String? = null,

    @SerializedName("id")
    private val id: String? = null,

    @SerializedName("image")
    private val image: String? = null,

    @SerializedName("isActive")
    private val isActive: Int? = null,

    @SerializedName("isForYou")
    private val isForYou: Int? = null,

    @SerializedName("isPromo")
    private val isPromo: Int? = null,

    @SerializedName("name")
    private val name: String? = null,

    @SerializedName("price")
    private val price: String? = null,

    @SerializedName("product_ref_denom")
    private val productRefDenom: String? = null,

    @SerializedName("promoType")
    private val promoType: String? = null,

    @SerializedName("promotion")
    private val promotion: String? = null,

    @SerializedName("slug")
    private val slug: String? = null
)
