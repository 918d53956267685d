/*
 * Response to adding room participants, extending BaseResponse with a BasicResponseData result
 * field.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.AddRoomParticipantsResponseInterface

data class AddRoomParticipantsResponse(
    val data: BasicResponseData
) : BaseResponse(), AddRoomParticipantsResponseInterface
