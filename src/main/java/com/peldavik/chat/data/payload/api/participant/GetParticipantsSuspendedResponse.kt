/*
 * Holds a RoomParticipantListResponseData in data on top of BaseResponse, and is typed by the
 * suspended-participants contract.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.GetParticipantsSuspendedInterface

data class GetParticipantsSuspendedResponse(val data: RoomParticipantListResponseData) :
    BaseResponse(),
    GetParticipantsSuspendedInterface
