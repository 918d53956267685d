/*
 * Inquiry result holding inquiry and transaction ids plus optional game details. Its parcel is two
 * strings, a presence int and, when set, the nested GameDetailData fields; CREATOR reads that
 * order back.
 */
package id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem

import android.os.Parcel
import android.os.Parcelable

class RedeemVoucherInquiryV1Data(
    val inquiryId: String,
    val transactionId: String,
    val gameDetailData: GameDetailData?
) : RedeemVoucherInquiryData() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(inquiryId)
        out.writeString(transactionId)

        // Writes 0 for null so the reader skips the nested object; 1 means its fields follow.
        if (gameDetailData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            gameDetailData.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RedeemVoucherInquiryV1Data> {
        override fun createFromParcel(parcel: Parcel): RedeemVoucherInquiryV1Data {
            val inquiryId = parcel.readString()!!
            val transactionId = parcel.readString()!!

            // Any nonzero flag counts as present, then GameDetailData consumes its two strings.
            val hasUserDetailObj = parcel.readInt() != 0
            val userDetail = if(hasUserDetailObj) GameDetailData.createFromParcel(parcel) else null

            return RedeemVoucherInquiryV1Data(inquiryId, transactionId, userDetail)
        }

        override fun newArray(size: Int): Array<RedeemVoucherInquiryV1Data?> {
            return arrayOfNulls(size)
        }
    }
}
