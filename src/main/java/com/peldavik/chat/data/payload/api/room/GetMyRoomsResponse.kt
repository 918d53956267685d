/*
 * Carries one RoomListResponseData under data, extends BaseResponse and is typed to callers as
 * GetMyRoomsResponseInterface.
 */
package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.GetMyRoomsResponseInterface

data class GetMyRoomsResponse(
    val data: RoomListResponseData
): BaseResponse(), GetMyRoomsResponseInterface
