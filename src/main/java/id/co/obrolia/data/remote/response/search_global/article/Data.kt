/*
 * Pairs a locale with a name and parcels the two strings in a fixed order. Translation writes and
 * reads a list of these inline.
 */
package id.co.obrolia.data.remote.response.search_global.article

import android.os.Parcel
import android.os.Parcelable

class Data(
        val locale: String,
        val name: String
) : Parcelable {
    /**
     * Reads locale and then name, matching writeToParcel. The !! makes a null string in the parcel
     * throw rather than produce a Data.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Data) return false
        if (locale != other.locale) return false
        if (name != other.name) return false

        return true
    }

    /**
     * The factor 31 makes the order matter, so swapping locale and name gives a different hash.
     */
    override fun hashCode(): Int {
        var result = locale.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "Data(locale=$locale, name=$name)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(locale)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
            override fun createFromParcel(source: Parcel): Data = Data(source)
            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }
}
