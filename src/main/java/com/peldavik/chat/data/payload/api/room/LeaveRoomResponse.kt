/*
 * Carries a BasicResponseData in data like JoinRoomResponse and MuteRoomResponse, and is typed to
 * callers as LeaveRoomResponseInterface.
 */
package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.LeaveRoomResponseInterface

data class LeaveRoomResponse(
    val data: BasicResponseData
) : BaseResponse(), LeaveRoomResponseInterface
