/*
 * Pairs a room identifier with a string-to-string map, the same shape as the other room-level
 * requests here.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.GetRoomParticipantsBannedRequestInterface

data class GetRoomParticipantsBannedRequest(
    val roomId: String,
    val request: Map<String, String>
) :
    GetRoomParticipantsBannedRequestInterface
