/*
 * Open Parcelable base for the versioned voucher inquiry results; the base itself holds no fields,
 * so its parcel is one int.
 */
package id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem

import android.os.Parcel
import android.os.Parcelable

open class RedeemVoucherInquiryData : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<RedeemVoucherInquiryData> {
        override fun createFromParcel(parcel: Parcel): RedeemVoucherInquiryData {
            // Consumes the int 1 written by writeToParcel; its value is ignored.
            parcel.readInt()
            return RedeemVoucherInquiryData()
        }

        override fun newArray(size: Int): Array<RedeemVoucherInquiryData?> {
            return arrayOfNulls(size)
        }
    }
}
