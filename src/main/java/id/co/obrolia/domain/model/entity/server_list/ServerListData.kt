/*
 * Server list entry that extends ServerData with an optional server name and a game username,
 * passing title before id to the ServerData constructor. It is parcelled as four strings in a
 * fixed order.
 */
package id.co.obrolia.domain.model.entity.server_list

import android.os.Parcel
import android.os.Parcelable
import id.co.obrolia.domain.model.entity.game.server.ServerData

class ServerListData(
    override val id: String,
    override val title: String,
    val serverName: String?,
    val gameUsername: String
) : ServerData(title, id) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(serverName)
        out.writeString(gameUsername)
    }

    companion object CREATOR : Parcelable.Creator<ServerListData> {
        override fun createFromParcel(parcel: Parcel): ServerListData {
            // Reads in the order writeToParcel wrote: id, title, serverName, gameUsername. Only
            // serverName may come back null; a null in any other slot throws through !!.
            return ServerListData(parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ServerListData?> {
            return arrayOfNulls(size)
        }
    }
}
