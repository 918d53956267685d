/*
 * Wraps a nullable list of DiscoverCategoryResponse and writes it into a Parcel by hand: a
 * presence flag, then the item count, then each item's own writeToParcel output back to back.
 * CREATOR reads these values in the same order and hands each item to
 * DiscoverCategoryResponse.CREATOR, so this layout must stay in step with that class's layout.
 */
package id.co.obrolia.data.remote.response.discover.category

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DiscoverCategoryListResponse(
    @SerializedName("data") val data: List<DiscoverCategoryResponse>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = this.data
        // 0 marks a null list, 1 is followed by the size and the items
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            // Items get no null flag because the list type does not allow null entries.
            for (response in data) {
                response.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DiscoverCategoryListResponse> {
        override fun createFromParcel(parcel: Parcel): DiscoverCategoryListResponse {
            val list: ArrayList<DiscoverCategoryResponse>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                // Reads exactly the count that was written: a size of 3 consumes three item
                // records, and a size of 0 skips the loop, which gives an empty list rather than
                // null.
                while (i != size) {
                    list.add(DiscoverCategoryResponse.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return DiscoverCategoryListResponse(list)
        }

        override fun newArray(size: Int) = arrayOfNulls<DiscoverCategoryListResponse?>(size)
    }
}
