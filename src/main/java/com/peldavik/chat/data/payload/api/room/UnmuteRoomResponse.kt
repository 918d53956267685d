/*
 * Unmute-room response that adds a basic data payload to the common base response and exposes it
 * through its contract type.
 */
package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.UnmuteRoomResponseInterface

data class UnmuteRoomResponse(
    val data: BasicResponseData
) : BaseResponse(), UnmuteRoomResponseInterface
