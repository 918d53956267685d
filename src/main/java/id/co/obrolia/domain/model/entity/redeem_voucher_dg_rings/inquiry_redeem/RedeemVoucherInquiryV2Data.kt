/*
 * Inquiry result carrying only a transaction code; its parcel is that one string, with no base
 * marker since writeToParcel does not call the parent.
 */
package id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem

import android.os.Parcel
import android.os.Parcelable

class RedeemVoucherInquiryV2Data(
    val transactionCode: String
) : RedeemVoucherInquiryData() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(transactionCode)
    }

    companion object CREATOR : Parcelable.Creator<RedeemVoucherInquiryV2Data> {
        override fun createFromParcel(parcel: Parcel): RedeemVoucherInquiryV2Data {
            // The !! throws if the string read back is null.
            return RedeemVoucherInquiryV2Data(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RedeemVoucherInquiryV2Data?> {
            return arrayOfNulls(size)
        }
    }
}
