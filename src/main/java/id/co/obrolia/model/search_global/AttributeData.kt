/*
 * Holds one name/value pair that can be passed between Android components as a Parcelable, and
 * inherits default response mapping through AttributeDataMapper.
 */
package id.co.obrolia.model.search_global

import android.os.Parcel
import android.os.Parcelable

open class AttributeData(
    var name: String? = null,
    var value: String? = null
) : Parcelable, AttributeDataMapper {

    /**
     * Reads the two strings in the same order writeToParcel writes them; reordering either side
     * would swap name and value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttributeData> {
        override fun createFromParcel(parcel: Parcel): AttributeData {
            return AttributeData(parcel)
        }

        override fun newArray(size: Int): Array<AttributeData?> {
            return arrayOfNulls(size)
        }
    }
}
