/*
 * Parcelable model for a previously used phone number with a selection flag. The Parcel
 * constructor mirrors writeToParcel field by field and decodes isSelected from two ints.
 */
package id.co.obrolia.model.transaction.transaction_inquiry

import android.os.Parcel
import android.os.Parcelable

data class HistoryPhoneNumberData(
    var phone: String? = null,
    var isSelected: Boolean? = false
) : Parcelable {
    // A nullable boolean is stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        val selected = isSelected
        // Null writes a single 0; otherwise 1 is followed by 1 for true or 0 for false, so true
        // becomes the pair 1,1 and false becomes 1,0.
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (selected) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HistoryPhoneNumberData> {
        override fun createFromParcel(parcel: Parcel): HistoryPhoneNumberData {
            return HistoryPhoneNumberData(parcel)
        }

        override fun newArray(size: Int): Array<HistoryPhoneNumberData?> {
            return arrayOfNulls(size)
        }
    }
}
