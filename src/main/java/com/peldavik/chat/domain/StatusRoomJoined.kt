/*
 * Suspension and ban statuses; each is active only when its code equals 403.
 */
package com.peldavik.chat.domain

data class StatusRoomJoined(
        val statusSuspend: StatusRoomJoinedItem,
        val statusBanned: StatusRoomJoinedItem
) {
    fun isBanned() = statusBanned.code == 403
    fun isSuspend() = statusSuspend.code == 403
}
