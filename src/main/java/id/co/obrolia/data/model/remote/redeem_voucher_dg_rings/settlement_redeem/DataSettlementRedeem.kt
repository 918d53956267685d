/*
 * Models a redeem-settlement response that Gson fills by the JSON keys named in each annotation,
 * with every field nullable and private. Through RedeemVoucherSettlementDTO it turns itself into
 * domain settlement data. Only the transaction code, id, game id and the game detail's user name
 * are passed on. Every other field stays inside this object.
 */
package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.settlement_redeem

import com.google.gson.annotations.SerializedName
import id.co.obrolia.data.model.redeem_voucher.settlement.RedeemVoucherSettlementDTO
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.GameDetailData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem.RedeemVoucherSettlementData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem.RedeemVoucherSettlementV1Data

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Any key missing from the response leaves its property null.
 */
data class DataSettlementRedeem(

    @SerializedName("email")
    private val email: String? = null,

    @SerializedName("emailGifting")
    private val emailGifting: String? = null,

    @SerializedName("flagGifting")
    private val flagGifting: Int? = null,

    @SerializedName("gameDetail")
    private val gameDetail: GameDetail? = null,

    @SerializedName("gameId")
    private val gameId: String? = null,

    @SerializedName("id")
    private val id: String? = null,

    @SerializedName("inquiryToken")
    private val inquiryToken: String? = null,

    @SerializedName("item")
    private val item: Item? = null,

    @SerializedName("paymentMethodId")
    private val paymentMethodId: String? = null,

    @SerializedName("paymentName")
    private val paymentName: String? = null,

    @SerializedName("pgpToken")
    private val pgpToken: String? = null,

    @SerializedName("phoneGifting")
    private val phoneGifting: String? = null,

    @SerializedName("phoneNumber")
    private val phoneNumber: String? = null,

    @SerializedName("price")
    private val price: Double? = null,

    @SerializedName("product")
    private val product: Product? = null,

    @SerializedName("settlementId")
    private val settlementId: String? = null,

    @SerializedName("status")
    private val status: String? = null,

    @SerializedName("totalPrice")
    private val totalPrice: Double? = null,

    @SerializedName("transaction")
    private val transaction: String? = null,

    @SerializedName("transactionCode")
    private val transactionCode: String? = null,

    @SerializedName("uniquePriceId")
    private val uniquePriceId: String? = null,

    @SerializedName("userGameName")
    private val userGameName: String? = null,

    @SerializedName("zoneId")
    private val zoneId: String? = null

): RedeemVoucherSettlementDTO {
    // Returns a RedeemVoucherSettlementV1Data typed as RedeemVoucherSettlementData.
    // transactionCode and id must be present: if either is missing or null in the JSON, the !!
    // throws NullPointerException. If gameDetail is absent, userName is passed as null; gameId
    // comes from the top level, not from gameDetail.
    override fun toSettlementData(): RedeemVoucherSettlementData {
        return RedeemVoucherSettlementV1Data(
            this.transactionCode!!,
            this.id!!,
            GameDetailData(userName = this.gameDetail?.userName , gameId = this.gameId )
        )
    }
}
