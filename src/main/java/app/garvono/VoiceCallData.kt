/*
 * Bundles a call's room name, target and call type with an optional room and channel. toString
 * labels it DGVoice.
 */
package app.garvono

import com.peldavik.call.dg.DgCall

data class VoiceCallData(
    var roomName: String,
    var target: String,
    var callType: DgCall.Type,
    var room: Room2?,
    var channel: Channel2?
) {
    override fun toString(): String {
        return "DGVoice(roomName=$roomName, target=$target, callType=$callType, dgRoom=$room, dgChannel=$channel)"
    }
}
