/*
 * Settlement result holding only the transaction code, overriding the base property; it writes and
 * reads one string, the same layout as the base class, under its own CREATOR type.
 */
package id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem

import android.os.Parcel
import android.os.Parcelable

class RedeemVoucherSettlementV2Data(
    override val transactionCode: String
) : RedeemVoucherSettlementData(transactionCode) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(transactionCode)
    }

    companion object CREATOR : Parcelable.Creator<RedeemVoucherSettlementV2Data> {
        override fun createFromParcel(parcel: Parcel): RedeemVoucherSettlementV2Data {
            // Throws if the stored string is null.
            return RedeemVoucherSettlementV2Data(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RedeemVoucherSettlementV2Data?> {
            return arrayOfNulls(size)
        }
    }
}
