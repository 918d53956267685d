/*
 * Lets a game record (id, name, optional slug) travel between Android components: writeToParcel
 * flattens the fields and the static CREATOR rebuilds a Game from them.
 */
package com.peldavik.forum.domain.entity.game

import android.os.Parcel
import android.os.Parcelable

data class Game(
        var id: Int,
        var name: String,
        var slug: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in Creator.createFromParcel, and a null slug is
     * written as a null string so it reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(slug)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Game> =  Creator()
    }

    class Creator : Parcelable.Creator<Game> {
        override fun createFromParcel(create: Parcel): Game {
            return Game(
                    id = create.readInt(),
                    name = create.readString()!!,
                    slug = create.readString()
            )
        }

        override fun newArray(size: Int): Array<Game?> {
            return arrayOfNulls(size)
        }
    }
}
