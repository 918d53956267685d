/*
 * Holds a game's id, title, room count, image set and platforms, exposes them through
 * FilterInterface, and writes them to an Android Parcel. writeToParcel and
 * Creator.createFromParcel must keep the same order: id, title, a presence flag then the room
 * count, a presence flag then the nested GameImage, then a platform count followed by each
 * GamePlatform.
 */
package com.peldavik.chat.domain

import android.os.Parcel
import android.os.Parcelable
import com.peldavik.chat.domain.entity.FilterInterface

data class Game(
    var id: Long = 0,
    val title: String = "",
    val totalRooms: Int? = 0,
    val image: GameImage? = null,
    val platforms: MutableList<GamePlatform> = mutableListOf()
) : FilterInterface, Parcelable {
    /**
     * Narrows the Long id with toInt, which keeps only its low 32 bits.
     */
    override fun getIdFilter() = id.toInt()
    override fun getTitleFilter(): String = title
    override fun getGameLogo(): String? = image?.logo
    override fun getGameBanner(): String? = image?.banner
    override fun getType(): String = "game"
    override fun getPlatformFilter(): List<GamePlatform> = platforms

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(title)
        // A nullable field gets a 0/1 flag first so the reader knows whether a value follows; a
        // null count writes only the 0.
        if (totalRooms == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(totalRooms)
        }
        if (image == null) {
            writeInt(0)
        } else {
            writeInt(1)
            image.writeToParcel(this, flags)
        }
        // The size goes first because the Creator uses it to build the list and read exactly that
        // many platforms.
        writeInt(platforms.size)
        for (platform in platforms) {
            platform.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<Game> {
        override fun createFromParcel(source: Parcel): Game = Game(
            source.readLong(),
            source.readString()!!,
            if (source.readInt() != 0) source.readInt() else null,
            if (source.readInt() != 0) GameImage.CREATOR.createFromParcel(source) else null,
            MutableList(source.readInt()) { GamePlatform.CREATOR.createFromParcel(source) }
        )

        override fun newArray(size: Int): Array<Game?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Game> = Game.Creator()
    }
}
