/*
 * Pairs a room id with the invite body; the wrapper and the body both implement the same request
 * interface.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.InviteRoomParticipantsRequestInterface

data class InviteRoomParticipantsRequest(
    val roomId: String,
    val request: InviteRoomParticipantsBodyRequest
): InviteRoomParticipantsRequestInterface
