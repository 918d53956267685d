/*
 * Represents one platform by id and title, reports type "platform" with no logo, banner or nested
 * platforms through FilterInterface, and parcels only the id and title. Game and GameInfo write
 * this form inline inside their own parcels.
 */
package com.peldavik.chat.domain

import android.os.Parcel
import android.os.Parcelable
import com.peldavik.chat.domain.entity.FilterInterface

data class GamePlatform(
    val id: Long = 0,
    val title: String = ""
) : FilterInterface, Parcelable {
    override fun getIdFilter() = id.toInt()
    override fun getTitleFilter() = title
    override fun getType(): String = "platform"
    override fun getGameLogo(): String? = null
    override fun getGameBanner(): String? = null
    override fun getPlatformFilter(): List<GamePlatform> = emptyList()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(title)
    }

    class Creator : Parcelable.Creator<GamePlatform> {
        /**
         * Reads exactly two values, so that the enclosing parcel's cursor lands on the next
         * platform or field.
         */
        override fun createFromParcel(source: Parcel): GamePlatform = GamePlatform(
            source.readLong(),
            source.readString()!!
        )

        override fun newArray(size: Int): Array<GamePlatform?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GamePlatform> = GamePlatform.Creator()
    }
}
