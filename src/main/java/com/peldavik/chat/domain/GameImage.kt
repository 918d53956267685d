/*
 * Groups a game's image variants and writes them to a Parcel as five nullable strings, with no
 * presence flags.
 */
package com.peldavik.chat.domain

import android.os.Parcel
import android.os.Parcelable

data class GameImage(
    val logo: String? = null,
    val banner: String? = null,
    val default: String? = null,
    val square: String? = null,
    val thumbnail: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Parcel strings may be null, so each field is written directly in declaration order: logo,
     * banner, default, square, thumbnail.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(logo)
        writeString(banner)
        writeString(default)
        writeString(square)
        writeString(thumbnail)
    }

    class Creator : Parcelable.Creator<GameImage> {
        /**
         * Reads must follow the write order exactly, because swapping two lines would silently
         * swap two image variants.
         */
        override fun createFromParcel(source: Parcel): GameImage = GameImage(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<GameImage?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameImage> = GameImage.Creator()
    }
}
