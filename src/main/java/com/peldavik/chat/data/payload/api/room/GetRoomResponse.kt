/*
 * Wraps one RoomDetailResponseData in data, extends BaseResponse and implements
 * GetRoomResponseInterface for callers.
 */
package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.GetRoomResponseInterface

data class GetRoomResponse(
    val data: RoomDetailResponseData
) : BaseResponse(), GetRoomResponseInterface
