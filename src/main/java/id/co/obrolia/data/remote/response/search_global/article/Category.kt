/*
 * Describes an article category and parcels it together with its nested Translation. writeToParcel
 * writes the id and three strings, then passes the rest to Translation. The Parcel constructor
 * reads everything back in that same order and calls Translation.CREATOR on the same parcel, so
 * the nested list follows inline.
 */
package id.co.obrolia.data.remote.response.search_global.article

import android.os.Parcel
import android.os.Parcelable

class Category(
        private val categoryId: Int,
        private val image: String,
        private val orderNumber: String,
        private val slug: String,
        val translation: Translation
) : Parcelable {
    /**
     * The read order must mirror writeToParcel exactly, because image, orderNumber and slug are
     * all strings. Swapping two readString calls would not fail; it would put image into slug, for
     * example.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            Translation.CREATOR.createFromParcel(source)
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Category) return false
        if (categoryId != other.categoryId) return false
        if (image != other.image) return false
        if (orderNumber != other.orderNumber) return false
        if (slug != other.slug) return false
        if (translation != other.translation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = categoryId
        result = 31 * result + image.hashCode()
        result = 31 * result + orderNumber.hashCode()
        result = 31 * result + slug.hashCode()
        result = 31 * result + translation.hashCode()
        return result
    }

    override fun toString(): String {
        return "Category(categoryId=$categoryId, image=$image, orderNumber=$orderNumber, slug=$slug, translation=$translation)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(categoryId)
        writeString(image)
        writeString(orderNumber)
        writeString(slug)
        // The translation is written inline on the same parcel, not as a separate Parcelable
        // entry, so the reader must call createFromParcel directly rather than readParcelable.
        translation.writeToParcel(this, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            override fun createFromParcel(source: Parcel): Category = Category(source)
            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }
}
