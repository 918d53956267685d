/*
 * Carries a room's notification state on top of the common base response, typed as the
 * update-status-notification response contract.
 */
package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.UpdateStatusNotificationRoomResponseInterface

data class StatusNotificationRoomResponse(
    val data: StatusRoomNotification
) : BaseResponse(), UpdateStatusNotificationRoomResponseInterface
