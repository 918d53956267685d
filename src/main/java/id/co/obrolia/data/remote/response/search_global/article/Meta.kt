/*
 * Holds page metadata as four strings (canonical URL, description, keyword and title) and parcels
 * them in that order. DataX writes and reads a Meta inline within its own parcel.
 */
package id.co.obrolia.data.remote.response.search_global.article

import android.os.Parcel
import android.os.Parcelable

class Meta(
        private val canonicalURL: String,
        private val description: String,
        private val keyword: String,
        private val title: String
) : Parcelable {
    /**
     * All four reads are strings, so an ordering mistake is not caught by type. The sequence must
     * stay canonicalURL, description, keyword, title to match writeToParcel.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Meta) return false
        if (canonicalURL != other.canonicalURL) return false
        if (description != other.description) return false
        if (keyword != other.keyword) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Starts from canonicalURL and folds in each later field with factor 31. Because of this, a
     * Meta with two fields swapped still hashes differently.
     */
    override fun hashCode(): Int {
        var result = canonicalURL.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + keyword.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "Meta(canonicalURL=$canonicalURL, description=$description, keyword=$keyword, title=$title)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(canonicalURL)
        writeString(description)
        writeString(keyword)
        writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Meta> = object : Parcelable.Creator<Meta> {
            override fun createFromParcel(source: Parcel): Meta = Meta(source)
            override fun newArray(size: Int): Array<Meta?> = arrayOfNulls(size)
        }
    }
}
