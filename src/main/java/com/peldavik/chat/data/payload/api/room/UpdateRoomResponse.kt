/*
 * Update-room response that holds the base response fields plus the updated room's data, typed by
 * its contract.
 */
package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.UpdateRoomResponseInterface

data class UpdateRoomResponse(
    val data: RoomResponseData
) : BaseResponse(), UpdateRoomResponseInterface
