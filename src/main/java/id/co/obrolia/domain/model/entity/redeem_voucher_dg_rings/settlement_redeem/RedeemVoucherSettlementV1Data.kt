/*
 * Settlement result adding a transaction id and optional game details to the overridden
 * transaction code. writeToParcel lays out code, id, a 0/1 presence flag and the nested
 * GameDetailData fields, and CREATOR must read them in exactly that order; any shift misaligns
 * every later field.
 */
package id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.GameDetailData

class RedeemVoucherSettlementV1Data(
    override val transactionCode: String,
    val transactionId: String,
    val gameDetailData: GameDetailData?
) : RedeemVoucherSettlementData(transactionCode) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(transactionCode)
        out.writeString(transactionId)

        // Null details write only the 0 flag, leaving just code, id and flag in the parcel.
        if (gameDetailData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            gameDetailData.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RedeemVoucherSettlementV1Data> {
        override fun createFromParcel(parcel: Parcel): RedeemVoucherSettlementV1Data {
            val transactionCode = parcel.readString()!!
            val transactionId = parcel.readString()!!

            // Nonzero means present; GameDetailData then reads user name and game id.
            val hasUserDetailObj = parcel.readInt() != 0
            val userDetail = if(hasUserDetailObj) GameDetailData.createFromParcel(parcel) else null

            return RedeemVoucherSettlementV1Data(transactionCode, transactionId, userDetail)
        }

        override fun newArray(size: Int): Array<RedeemVoucherSettlementV1Data?> {
            return arrayOfNulls(size)
        }
    }
}
