/*
 * Parses a v2 voucher settlement response with Gson, nesting the product, item and fintechInfo
 * models beside price, payment name, message and transactionDate. It maps the response to domain
 * settlement data through RedeemVoucherSettlementDTO.
 */
package id.co.obrolia.data.model.redeem_voucher.settlement.v2

import com.google.gson.annotations.SerializedName
import id.co.obrolia.data.model.redeem_voucher.settlement.RedeemVoucherSettlementDTO
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem.RedeemVoucherSettlementData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem.RedeemVoucherSettlementV2Data

data class RedeemVoucherSettlementV2RemoteResponse(
    @SerializedName("product")
    private var product: Product? = null,
    @SerializedName("item")
    private var item: Item? = null,
    @SerializedName("price")
    private var price: Double? = null,
    @SerializedName("paymentName")
    private var paymentName: String? = null,
    @SerializedName("fintechInfo")
    private var fintechInfo: FintechInfo? = null,
    @SerializedName("transactionCode")
    private var transactionCode: String? = null,
    @SerializedName("message")
    private var message: String? = null,
    @SerializedName("transactionDate")
    private var transactionDate: String,
) : RedeemVoucherSettlementDTO {
    /**
     * Passes only transactionCode on to RedeemVoucherSettlementV2Data, and a missing or null
     * transactionCode makes the !! throw a NullPointerException here, whatever the other fields
     * hold.
     */
    override fun toSettlementData(): RedeemVoucherSettlementData {
        return RedeemVoucherSettlementV2Data(
            transactionCode = transactionCode!!,
        )
    }
}
