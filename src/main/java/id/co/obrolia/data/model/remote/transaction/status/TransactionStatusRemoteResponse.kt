/*
 * Holds the status string and message of a status response. It maps them either to a transaction
 * status or, through the RedeemVoucherStatusDTO contract, to a redeem-voucher status.
 */
package id.co.obrolia.data.model.remote.transaction.status

import com.google.gson.annotations.SerializedName
import id.co.obrolia.data.model.redeem_voucher.status.RedeemVoucherStatusDTO
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.status_redeem.RedeemStatusType
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.status_redeem.RedeemVoucherStatusData
import id.co.obrolia.domain.model.entity.transaction.TransactionStatusType
import id.co.obrolia.domain.model.entity.transaction.status.TransactionStatusData

data class TransactionStatusRemoteResponse(
    @SerializedName("status")
    private val status: String? = null,
    @SerializedName("message")
    private val message: String? = null,
): TransactionStatusRemoteResponseMapper, RedeemVoucherStatusDTO {

    /**
     * Builds TransactionStatusData. A null status throws NullPointerException before
     * TransactionStatusType.fromString runs.
     */
    fun toTransactionSettlementData() = TransactionStatusData(
        status = TransactionStatusType.fromString(status!!),
        message = message,
    )

    /**
     * Reads the same status string through RedeemStatusType.fromValue instead, and a null status
     * throws here as well.
     */
    override fun getStatusData() = RedeemVoucherStatusData(
        status = RedeemStatusType.fromValue(status!!),
        message = message
    )
}
