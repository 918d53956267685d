/*
 * Parcelable server entry with a title and an id, parceled as title then id.
 */
package id.co.obrolia.domain.model.entity.game.server

import android.os.Parcel
import android.os.Parcelable

open class ServerData(
    open val title: String,
    open val id: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ServerData> {

        override fun createFromParcel(source: Parcel): ServerData {
            // Reads in write order, and a null string fails the !! check.
            return ServerData(
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ServerData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(id)
    }
}
