/*
 * Deserializes a redeem-status reply with Gson into two nullable strings, and getStatusData turns
 * it into the domain RedeemVoucherStatusData by mapping the raw status text to a RedeemStatusType.
 */
package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.status_redeem

import com.google.gson.annotations.SerializedName
import id.co.obrolia.data.model.redeem_voucher.status.RedeemVoucherStatusDTO
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.status_redeem.RedeemStatusType
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.status_redeem.RedeemVoucherStatusData

data class RedeemVoucherStatusResponse(

    @SerializedName("status")
    private val status: String? = null,

    @SerializedName("message")
    private val message: String? = null
): RedeemVoucherStatusDTO {
    /**
     * A reply without a "status" key makes status!! throw a NullPointerException, while a missing
     * message is simply passed on as null.
     */
    override fun getStatusData(): RedeemVoucherStatusData {
        return RedeemVoucherStatusData(
            status = RedeemStatusType.fromValue(status!!),
            message = message
        )
    }
}
