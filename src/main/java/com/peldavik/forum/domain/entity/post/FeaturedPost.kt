/*
 * Lets a featured post's six text fields cross Android component boundaries: writeToParcel
 * flattens them in declaration order, and the static CREATOR, which the platform finds under that
 * name, reads them back in the same order to rebuild the post.
 */
package com.peldavik.forum.domain.entity.post

import android.os.Parcel
import android.os.Parcelable

data class FeaturedPost(
        val userName: String,
        val avatar: String,
        val baseUrl: String?,
        val linkFeaturedPost: String,
        val title: String,
        val buttonCaption: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(avatar)
        parcel.writeString(baseUrl)
        parcel.writeString(linkFeaturedPost)
        parcel.writeString(title)
        parcel.writeString(buttonCaption)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeaturedPost> = Creator()
    }

    class Creator : Parcelable.Creator<FeaturedPost> {
        /**
         * Only baseUrl may come back null here; every other read is asserted non-null, so a parcel
         * holding null in any of those fields throws a NullPointerException.
         */
        override fun createFromParcel(create: Parcel): FeaturedPost {
            return FeaturedPost(
                    userName = create.readString()!!,
                    avatar = create.readString()!!,
                    baseUrl = create.readString(),
                    linkFeaturedPost = create.readString()!!,
                    title = create.readString()!!,
                    buttonCaption = create.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FeaturedPost?> {
            return arrayOfNulls(size)
        }
    }
}
