/*
 * Holds one game search result that can be passed between Android components as a Parcelable, and
 * gets its default response mapping from SearchGameDataMapper.
 */
package id.co.obrolia.model.search_global

import android.os.Parcel
import android.os.Parcelable

open class SearchGameData(
    var id: String? = null,
    var name: String? = null,
    var logo: String? = null,
    var banner: String? = null,
    var slug: String? = null,
    var category: String? = null,
    var followers: Int = 0,
    var viewType: Int = 100
) : Parcelable, SearchGameDataMapper {

    /**
     * Reads six strings and then two ints in exactly the order writeToParcel writes them; any new
     * field must be added at the same position on both sides.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * viewType is written as well, so a parcelled copy keeps it even though the response mapper
     * never sets it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(logo)
        parcel.writeString(banner)
        parcel.writeString(slug)
        parcel.writeString(category)
        parcel.writeInt(followers)
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchGameData> {
        override fun createFromParcel(parcel: Parcel): SearchGameData {
            return SearchGameData(parcel)
        }

        override fun newArray(size: Int): Array<SearchGameData?> {
            return arrayOfNulls(size)
        }
    }
}
