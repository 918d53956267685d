/*
 * Binds the room-participant body to its room id; the wrapper and the body implement the same
 * interface.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.AddRoomParticipantsRequestInterface

data class AddRoomParticipantsRequest(
    val roomId: String,
    val request: AddRoomParticipantsBodyRequest
) : AddRoomParticipantsRequestInterface
