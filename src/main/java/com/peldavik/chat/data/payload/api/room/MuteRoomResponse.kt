/*
 * Carries a BasicResponseData in data like JoinRoomResponse and LeaveRoomResponse, and is typed to
 * callers as MuteRoomResponseInterface.
 */
package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.MuteRoomResponseInterface

data class MuteRoomResponse(
    val data: BasicResponseData
) : BaseResponse(), MuteRoomResponseInterface
