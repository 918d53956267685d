/*
 * Shares GetRoomsResponseInterface with GetRoomsResponse, but data here is a plain List of
 * RoomResponseData, not RoomListResponseData.
 */
package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.GetRoomsResponseInterface

data class GetRecommendedRoomsResponse(
    val data: List<RoomResponseData>
) : BaseResponse(), GetRoomsResponseInterface
