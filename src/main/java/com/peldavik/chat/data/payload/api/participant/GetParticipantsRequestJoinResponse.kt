/*
 * Uses the same RoomParticipantListResponseData payload as the banned and suspended responses and
 * differs from them only in its contract interface.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.GetParticipantsRequestJoinResponseInterface

data class GetParticipantsRequestJoinResponse(val data: RoomParticipantListResponseData) :
    BaseResponse(),
    GetParticipantsRequestJoinResponseInterface
