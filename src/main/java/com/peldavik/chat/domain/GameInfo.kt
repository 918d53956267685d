/*
 * Carries a game's id, name, image set and platforms without a room count, exposes them through
 * FilterInterface, and parcels them as id, name, a flag plus an optional GameImage, then a counted
 * list of GamePlatform. Because it has no room-count slot, its parcel layout differs from Game's,
 * and a parcel written by one does not line up with the other's Creator.
 */
package com.peldavik.chat.domain

import android.os.Parcel
import android.os.Parcelable
import com.peldavik.chat.domain.entity.FilterInterface

data class GameInfo(
    val id: Long = 0,
    val name: String = "",
    val image: GameImage? = null,
    val platforms: MutableList<GamePlatform> = mutableListOf()
) : FilterInterface, Parcelable {
    override fun getIdFilter() = id.toInt()
    override fun getTitleFilter() = name
    override fun getGameLogo() = image?.logo
    override fun getGameBanner() = image?.banner
    override fun getType() = "game"
    override fun getPlatformFilter(): List<GamePlatform> = platforms

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(name)
        // A 0 flag marks a missing image, and the Creator tests for 0 to restore null.
        if (image == null) {
            writeInt(0)
        } else {
            writeInt(1)
            image.writeToParcel(this, flags)
        }
        writeInt(platforms.size)
        for (platform in platforms) {
            platform.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<GameInfo> {
        /**
         * readString()!! expects a non-null name, which writeToParcel supplies because name is a
         * non-null String.
         */
        override fun createFromParcel(source: Parcel): GameInfo = GameInfo(
            source.readLong(),
            source.readString()!!,
            if (source.readInt() == 0) null else GameImage.CREATOR.createFromParcel(source),
            MutableList(source.readInt()) { GamePlatform.CREATOR.createFromParcel(source) }
        )

        override fun newArray(size: Int): Array<GameInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameInfo> = GameInfo.Creator()
    }
}
