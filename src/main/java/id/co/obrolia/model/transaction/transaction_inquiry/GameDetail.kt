/*
 * Holds a game result flag and username and flattens them into an Android Parcel so the value can
 * move between components. The Parcel constructor reads the fields back in exactly the order
 * writeToParcel writes them.
 */
package id.co.obrolia.model.transaction.transaction_inquiry

import android.os.Parcel
import android.os.Parcelable

data class GameDetail(
    var success: Int? = null,
    var username: String? = null
) : Parcelable {
    // A nullable int is stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied to a local so the null check smart-casts; e.g. success=5 writes 1 then 5.
        val value = success
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
        parcel.writeString(username)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GameDetail> {
        override fun createFromParcel(parcel: Parcel) = GameDetail(parcel)

        override fun newArray(size: Int) = arrayOfNulls<GameDetail>(size)
    }
}
