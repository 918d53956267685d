/*
 * Holds a name and locale and parcels them as two strings in that order; createFromParcel reads
 * them back in the same order, so swapping either side would exchange the values.
 */
package id.co.obrolia.data.remote.response.discover.category

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Translation(
    @SerializedName("name") val name: String? = null,
    @SerializedName("locale") val locale: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flag is written here, because DiscoverCategoryResponse writes its own flag
        // before embedding these strings.
        parcel.writeString(name)
        parcel.writeString(locale)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Translation> {
        override fun createFromParcel(parcel: Parcel) = Translation(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Translation?>(size)
    }
}
