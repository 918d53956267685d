/*
 * Wraps one RoomDetailResponseData in data, the same shape as GetRoomResponse but typed as
 * GetRoomByUniqueIdResponseInterface.
 */
package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.GetRoomByUniqueIdResponseInterface

data class GetRoomByUniqueIdResponse(
    val data: RoomDetailResponseData
) : BaseResponse(), GetRoomByUniqueIdResponseInterface
