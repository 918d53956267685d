/*
 * Wraps a joined-room status payload in the common base response and its contract type.
 */
package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.StatusJoinedRoomResponseInterface

data class StatusJoinedRoomResponse(
    val data: StatusJoinedRoomResponseData
) : BaseResponse(), StatusJoinedRoomResponseInterface
