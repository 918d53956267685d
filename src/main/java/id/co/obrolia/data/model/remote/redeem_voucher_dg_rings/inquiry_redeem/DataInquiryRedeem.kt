/*
 * Gson turns the redeem inquiry response into this class, and toRedeemVoucherInquiryData then
 * converts it into the domain RedeemVoucherInquiryV1Data. The conversion reads only inquiryId,
 * transactionId, gameId and the nested gameDetail's user name. The other fields, including the
 * nested item and product objects, are filled by deserialization but not read by the mapping.
 */
package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.inquiry_redeem

import com.google.gson.annotations.SerializedName
import id.co.obrolia.data.model.redeem_voucher.inquiry.RedeemVoucherInquiryDTO
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.GameDetailData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.RedeemVoucherInquiryData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.RedeemVoucherInquiryV1Data

/**
 * Every property defaults to null, so a key missing from the JSON leaves its property null instead
 * of stopping deserialization.
 */
data class DataInquiryRedeem(
    @SerializedName("codeGopay")
    private val codeGopay: String? = null,

    @SerializedName("codeVoucher")
    private val codeVoucher: String? = null,

    @SerializedName("email")
    private val email: String? = null,

    @SerializedName("gameDetail")
    private val gameDetail: GameDetail? = null,

    @SerializedName("gameId")
    private val gameId: String? = null,

    @SerializedName("inquiryId")
    private val inquiryId: String? = null,

    @SerializedName("item")
    private val item: Item? = null,

    @SerializedName("paymentId")
    private val paymentId: String? = null,

    @SerializedName("paymentName")
    private val paymentName: String? = null,

    @SerializedName("phoneNumber")
    private val phoneNumber: String? = null,

    @SerializedName("price")
    private val price: Double? = null,

    @SerializedName("product")
    private val product: Product? = null,

    @SerializedName("redeemToken")
    private val redeemToken: String? = null,

    @SerializedName("token")
    private val token: String? = null,

    @SerializedName("totalPrice")
    private val totalPrice: Double? = null,

    @SerializedName("transactionCode")
    private val transactionCode: String? = null,

    @SerializedName("transactionId")
    private val transactionId: String? = null,

    @SerializedName("uniquePriceId")
    private val uniquePriceId: String? = null,

    @SerializedName("userNameGame")
    private val userNameGame: String? = null,

    @SerializedName("voucherId")
    private val voucherId: String? = null,

    @SerializedName("zoneId")
    private val zoneId: String? = null,
) : RedeemVoucherInquiryDTO {
    // Requires inquiryId and transactionId in the response: the !! assertions throw
    // NullPointerException when either is null, so a response without them fails here rather than
    // during parsing.
    override fun toRedeemVoucherInquiryData(): RedeemVoucherInquiryData {
        return RedeemVoucherInquiryV1Data(
            inquiryId = inquiryId!!,
            transactionId = transactionId!!,
            gameDetailData =
            if (gameDetail != null && gameId != null)
                GameDetailData(
                    userName = gameDetail.getUserName(),
                    gameId = gameId
                )
            else null
        )
    }
}
