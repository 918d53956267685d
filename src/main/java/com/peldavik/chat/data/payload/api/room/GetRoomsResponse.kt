/*
 * Wraps a RoomListResponseData in data and shares GetRoomsResponseInterface with
 * GetRecommendedRoomsResponse, whose data is a plain list.
 */
package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.GetRoomsResponseInterface

data class GetRoomsResponse(
    val data: RoomListResponseData
): BaseResponse(), GetRoomsResponseInterface
