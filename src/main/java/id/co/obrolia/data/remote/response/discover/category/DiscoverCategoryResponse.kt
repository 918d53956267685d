/*
 * Carries one category's id, slug, image and Translation, and writes them to a Parcel field by
 * field in declaration order. The nullable id and Translation are preceded by a 0/1 flag, while
 * the two strings go through writeString, which encodes null by itself. createFromParcel performs
 * the same reads as constructor arguments, which Kotlin evaluates left to right, so each read
 * lines up with its write.
 */
package id.co.obrolia.data.remote.response.discover.category

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DiscoverCategoryResponse(
    @SerializedName("categoryId") val categoryId: Int? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("translation") val translation: Translation? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are preceded by 0 (null) or 1 (present)
        val categoryId = this.categoryId
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
        parcel.writeString(slug)
        parcel.writeString(image)
        val translation = this.translation
        if (translation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            translation.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DiscoverCategoryResponse> {
        override fun createFromParcel(parcel: Parcel) = DiscoverCategoryResponse(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) Translation.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int) = arrayOfNulls<DiscoverCategoryResponse?>(size)
    }
}
