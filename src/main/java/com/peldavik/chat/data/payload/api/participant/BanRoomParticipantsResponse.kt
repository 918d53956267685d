/*
 * Wraps a ban reply's BasicResponseData body, adding the shared BaseResponse fields and the ban
 * contract type.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.BanRoomParticipantsResponseInterface

data class BanRoomParticipantsResponse(
    val data: BasicResponseData
) : BaseResponse(), BanRoomParticipantsResponseInterface
