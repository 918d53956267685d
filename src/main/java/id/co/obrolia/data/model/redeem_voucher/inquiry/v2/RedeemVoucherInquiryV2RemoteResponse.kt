/*
 * Parses a v2 voucher inquiry response with Gson, nesting the product, item and game identity
 * models beside price and payment name. It converts the response into the domain inquiry result
 * through the RedeemVoucherInquiryDTO contract.
 */
package id.co.obrolia.data.model.redeem_voucher.inquiry.v2

import com.google.gson.annotations.SerializedName
import id.co.obrolia.data.model.redeem_voucher.inquiry.RedeemVoucherInquiryDTO
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.RedeemVoucherInquiryData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.RedeemVoucherInquiryV2Data

data class RedeemVoucherInquiryV2RemoteResponse(
    @SerializedName("product")
    private val product: Product? = null,
    @SerializedName("item")
    private val item: Item? = null,
    @SerializedName("gameIdentity")
    private val gameIdentity: GameIdentity? = null,
    @SerializedName("price")
    private val price: Double? = null,
    @SerializedName("paymentName")
    private val paymentName: String? = null,
    @SerializedName("transactionCode")
    private val transactionCode: String? = null
) : RedeemVoucherInquiryDTO {
    /**
     * Only transactionCode reaches the returned RedeemVoucherInquiryV2Data, and the !! throws a
     * NullPointerException when the JSON lacks transactionCode or sends it as null.
     */
    override fun toRedeemVoucherInquiryData(): RedeemVoucherInquiryData {
        return RedeemVoucherInquiryV2Data(
            transactionCode!!,
        )
    }
}
