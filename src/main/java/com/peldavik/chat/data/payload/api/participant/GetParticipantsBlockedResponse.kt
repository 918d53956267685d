/*
 * Holds a ParticipantBlockedData, unlike the banned and suspended responses, which carry
 * RoomParticipantListResponseData.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.GetParticipantsBlockedResponseInterface

data class GetParticipantsBlockedResponse(val data: ParticipantBlockedData) :
    BaseResponse(),
    GetParticipantsBlockedResponseInterface
