/*
 * Carries one selectable entry (id, name and slug) with a mutable selection flag and a view type
 * that defaults to 100. It is Parcelable so it can be passed between Android components. The
 * parcel constructor must read the fields in the same order that writeToParcel writes them.
 */
package id.co.obrolia.model.player_number

import android.os.Parcel
import android.os.Parcelable

class PlayerNumberData(
    val id: String? = null,
    val name: String? = null,
    val slug: String? = null,
    var isSelected : Boolean = false,
    val viewType : Int = 100
): Parcelable
{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(slug)
        // Stored as 1 or 0, and read back with any nonzero value meaning true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerNumberData> {
        override fun createFromParcel(parcel: Parcel): PlayerNumberData {
            return PlayerNumberData(parcel)
        }

        override fun newArray(size: Int): Array<PlayerNumberData?> {
            return arrayOfNulls(size)
        }
    }
}
