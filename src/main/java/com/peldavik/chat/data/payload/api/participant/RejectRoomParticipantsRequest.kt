/*
 * Pairs a room id with the reject body; the wrapper and the body share one request contract.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.RejectRoomParticipantsRequestInterface

data class RejectRoomParticipantsRequest(
    val roomId: String,
    val request: RejectRoomParticipantsBodyRequest
) : RejectRoomParticipantsRequestInterface
