/*
 * Wraps a RoomListResponseData in data, the same payload type that GetMyRoomsResponse and
 * GetRoomsResponse use.
 */
package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.GetRoomsInCommonResponseInterface

data class GetRoomsInCommonResponse (
    val data: RoomListResponseData
): BaseResponse(), GetRoomsInCommonResponseInterface
