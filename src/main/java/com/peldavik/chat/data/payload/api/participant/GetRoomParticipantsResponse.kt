/*
 * Declares no members of its own; its content comes from PagedDataResponse, with items typed as
 * RoomParticipantResponseData.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.GetRoomParticipantsResponseInterface
import com.peldavik.chat.data.payload.api.PagedDataResponse

class GetRoomParticipantsResponse : PagedDataResponse<RoomParticipantResponseData>(),
    GetRoomParticipantsResponseInterface
