/*
 * Pairs a room id with the room kick body; unlike a channel kick, it takes no channel id.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.KickRoomParticipantsRequestInterface

data class KickRoomParticipantsRequest(
    val roomId: String,
    val request: KickRoomParticipantsBodyRequest
): KickRoomParticipantsRequestInterface
