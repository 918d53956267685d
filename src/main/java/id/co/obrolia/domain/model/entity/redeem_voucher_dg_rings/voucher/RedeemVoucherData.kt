/*
 * Carries a token and its vouchers through a Parcel: the token, then the voucher count, then each
 * voucher written with its class name so readParcelable can find the matching creator.
 */
package id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher

import android.os.Parcel
import android.os.Parcelable

class RedeemVoucherData(
    val token: String,
    val vouchers: List<VoucherData>
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeInt(vouchers.size)
        vouchers.map { parcel.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<RedeemVoucherData> {
        override fun createFromParcel(parcel: Parcel): RedeemVoucherData {
            return RedeemVoucherData(
                parcel.readString()!!,
                MutableList(parcel.readInt()){
                    parcel.readParcelable<VoucherData>(RedeemVoucherData::class.java.classLoader)!!
                }
            )
        }

        override fun newArray(size: Int): Array<RedeemVoucherData?> {
            return arrayOfNulls(size)
        }

    }
}
