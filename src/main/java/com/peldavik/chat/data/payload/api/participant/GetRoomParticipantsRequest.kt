/*
 * Holds a room identifier and a string-to-string map, the same fields as the banned and suspended
 * requests.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.GetRoomParticipantsRequestInterface

data class GetRoomParticipantsRequest(
    val roomId: String,
    val request: Map<String, String>
) :
    GetRoomParticipantsRequestInterface
