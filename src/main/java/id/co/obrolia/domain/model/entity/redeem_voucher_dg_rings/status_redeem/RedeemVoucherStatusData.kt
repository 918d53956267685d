/*
 * Holds a redeem status and an optional message, and moves both through a Parcel in a fixed order:
 * status, then message.
 */
package id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.status_redeem

import android.os.Parcel
import android.os.Parcelable

data class RedeemVoucherStatusData(
    val status: RedeemStatusType,
    val message: String?
): Parcelable {
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum name, not its value, is written, so valueOf restores the exact constant;
        // WAITING stays WAITING although its value equals PENDING's.
        parcel.writeString(status.name)
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<RedeemVoucherStatusData> {
        override fun createFromParcel(parcel: Parcel): RedeemVoucherStatusData{
            return RedeemVoucherStatusData(
                RedeemStatusType.valueOf(parcel.readString()!!),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RedeemVoucherStatusData?> {
            return arrayOfNulls(size)
        }

    }
}
