/*
 * Models the reply to suspending room participants, combining fields inherited from BaseResponse
 * with a BasicResponseData payload and the suspend response contract.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.SuspendRoomParticipantsResponseInterface

data class SuspendRoomParticipantsResponse(val data : BasicResponseData) : BaseResponse(),
    SuspendRoomParticipantsResponseInterface {

}
