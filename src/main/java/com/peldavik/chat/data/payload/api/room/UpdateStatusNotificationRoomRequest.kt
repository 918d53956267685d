/*
 * Request body holding the new notification status string for a room.
 */
package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.contracts.UpdateStatusNotificationRoomRequestInterface

data class UpdateStatusNotificationRoomRequest(
    val status: String
) : UpdateStatusNotificationRoomRequestInterface
