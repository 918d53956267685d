package app.garvono

import com.peldavik.call.dg.DgCall

/**
 * toString labels it GarvoNoEventConferenceWillJoin instead of the class name.
 */
data class ConferenceWillJoinEvent(
    val roomId: String?,
    val data: Map<String, Any>?,
    val type: DgCall.Type?
) {
    override fun toString(): String {
        return "GarvoNoEventConferenceWillJoin(roomId=${roomId}, data=${data}, type=${type})"
    }
}
