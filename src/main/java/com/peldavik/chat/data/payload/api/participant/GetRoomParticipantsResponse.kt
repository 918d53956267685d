package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.GetRoomParticipantsResponseInterface
import app.response.SingleDataResponse

/**
 * Plain class, so instances compare by identity, not by their payload.
 */
class GetRoomParticipantsResponse : SingleDataResponse<RoomParticipantResponseData>(),
    GetRoomParticipantsResponseInterface
