/*
 * Carries a BasicResponseData in data, the same wrapper shape as LeaveRoomResponse and
 * MuteRoomResponse, typed as JoinRoomResponseInterface.
 */
package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.JoinRoomResponseInterface

data class JoinRoomResponse(
    val data: BasicResponseData
): BaseResponse(), JoinRoomResponseInterface
