package app.garvono

import com.peldavik.call.dg.DgCall

/**
 * toString labels it GarvoNoEventConferenceJoined instead of the class name.
 */
data class ConferenceJoinedEvent(
    val roomId: String?,
    val data: Map<String, Any>?,
    val type: DgCall.Type?
) {
    override fun toString(): String {
        return "GarvoNoEventConferenceJoined(roomId=${roomId}, data=${data}, type=${type})"
    }
}
