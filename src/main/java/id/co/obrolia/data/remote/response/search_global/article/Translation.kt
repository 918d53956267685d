/*
 * Wraps a list of locale and name pairs and parcels it as a count followed by each Data in order.
 * Category embeds one of these inline.
 */
package id.co.obrolia.data.remote.response.search_global.article

import android.os.Parcel
import android.os.Parcelable

class Translation(
        val data: List<Data>
) : Parcelable {
    // Parcel layout: element count followed by each Data written in place
    constructor(source: Parcel) : this(
        source.readInt().let { size ->
            ArrayList<Data>(size).apply { repeat(size) { add(Data.CREATOR.createFromParcel(source)) } }
        }
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Translation) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Uses the list's hashCode, which combines each element's hash in order. The same entries in a
     * different order therefore hash differently, as List equality also treats them as different.
     */
    override fun hashCode(): Int {
        var result = data.hashCode()
        return result
    }

    override fun toString(): String {
        return "Translation(data=$data)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The size must come first, because the reader allocates the list and loops based on it.
        // An empty list writes only 0 and reads back as an empty ArrayList.
        writeInt(data.size)
        data.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Translation> = object : Parcelable.Creator<Translation> {
            override fun createFromParcel(source: Parcel): Translation = Translation(source)
            override fun newArray(size: Int): Array<Translation?> = arrayOfNulls(size)
        }
    }
}
