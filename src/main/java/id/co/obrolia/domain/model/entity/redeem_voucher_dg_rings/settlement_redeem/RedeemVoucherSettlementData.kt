/*
 * Open Parcelable settlement result keyed by a transaction code, which subclasses override as
 * their own property. The base parcel is just that string, read back by CREATOR.
 */
package id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.settlement_redeem

import android.os.Parcel
import android.os.Parcelable

open class RedeemVoucherSettlementData(
    open val transactionCode: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(transactionCode)
    }

    companion object CREATOR : Parcelable.Creator<RedeemVoucherSettlementData> {
        override fun createFromParcel(parcel: Parcel): RedeemVoucherSettlementData {
            // Throws on a null string, so only non-null codes round-trip.
            return RedeemVoucherSettlementData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RedeemVoucherSettlementData?> {
            return arrayOfNulls(size)
        }
    }
}
