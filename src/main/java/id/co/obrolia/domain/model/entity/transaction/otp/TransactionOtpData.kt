/*
 * Carries four optional strings for a transaction OTP step through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must list the fields in the same order, because a
 * Parcel is read back by position.
 */
package id.co.obrolia.domain.model.entity.transaction.otp

import android.os.Parcel
import android.os.Parcelable

class TransactionOtpData(
    val reqId: String? = null,
    val phone: String? = null,
    val email: String? = null,
    val phoneGifting: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Any field may be null; writeString records the null and readString returns it, so
        // nothing here throws on missing values.
        parcel.writeString(reqId)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(phoneGifting)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionOtpData> {
        override fun createFromParcel(parcel: Parcel): TransactionOtpData {
            return TransactionOtpData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransactionOtpData?> {
            return arrayOfNulls(size)
        }
    }
}
