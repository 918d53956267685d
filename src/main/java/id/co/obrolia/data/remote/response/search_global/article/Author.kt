/*
 * Holds an article author's full name, profile picture and user name, and moves them through an
 * Android Parcel. The Parcel constructor reads the three strings in the same order that
 * writeToParcel writes them, and CREATOR hands that constructor to the platform. Equality and
 * hashing cover all three fields.
 */
package id.co.obrolia.data.remote.response.search_global.article

import android.os.Parcel
import android.os.Parcelable

class Author(
        private val fullName: String,
        private val profilePicture: String,
        private val userName: String
) : Parcelable {
    /**
     * Each readString is forced non-null with !!, so a parcel with a null string in any of these
     * slots throws instead of building an Author.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Author) return false
        if (fullName != other.fullName) return false
        if (profilePicture != other.profilePicture) return false
        if (userName != other.userName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fullName.hashCode()
        result = 31 * result + profilePicture.hashCode()
        result = 31 * result + userName.hashCode()
        return result
    }

    override fun toString(): String {
        return "Author(fullName=$fullName, profilePicture=$profilePicture, userName=$userName)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(fullName)
        writeString(profilePicture)
        writeString(userName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Author> = object : Parcelable.Creator<Author> {
            override fun createFromParcel(source: Parcel): Author = Author(source)
            override fun newArray(size: Int): Array<Author?> = arrayOfNulls(size)
        }
    }
}
