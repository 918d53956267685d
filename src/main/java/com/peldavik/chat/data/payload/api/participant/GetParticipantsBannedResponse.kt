/*
 * Holds a RoomParticipantListResponseData in data on top of BaseResponse; the empty body adds
 * nothing further.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.GetParticipantsBannedInterface

data class GetParticipantsBannedResponse(val data: RoomParticipantListResponseData) :
    BaseResponse(),
    GetParticipantsBannedInterface {
}
