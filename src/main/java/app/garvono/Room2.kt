/*
 * Holds a room's id, name, avatar URL, creator and numeric creator id, all nullable and mutable.
 */
package app.garvono

import java.net.URL

data class Room2(
    var roomId: String? = "",
    var roomName: String? = "",
    var avatar: URL? = null,
    var creator: String? = "",
    var creatorId: Long? = null
) {
    override fun toString(): String {
        return "DGRoom(id=$roomId, name=$roomName, avatar=$avatar, creator=$creator, creatorId=$creatorId)"
    }
}
