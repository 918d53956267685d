package app.garvono

import com.peldavik.call.dg.DgCall

/**
 * toString labels it GarvoNoEventConferenceTerminated instead of the class name.
 */
data class ConferenceTerminatedEvent(
    val roomId: String?,
    val data: Map<String, Any>?,
    val type: DgCall.Type?
) {
    override fun toString(): String {
        return "GarvoNoEventConferenceTerminated(roomId=${roomId}, data=${data}, type=${type})"
    }
}
