/*
 * Request body holding only the target user's ID, as a Long.
 */
package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.contracts.RemoveRoomAdminRequestInterface

data class RemoveRoomAdminRequest(val targetUserId: Long) :
  RemoveRoomAdminRequestInterface
