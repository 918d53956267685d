/*
 * Pairs a room identifier with a string-to-string map, and is typed by the join-room-request
 * participants contract.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.GetJoinRoomRequestParticipantsRequestInterface

data class GetJoinRoomRequestParticipantsRequest(
    val roomId: String,
    val request: Map<String, String>
) :
    GetJoinRoomRequestParticipantsRequestInterface
