/*
 * Immutable pair of numeric room and channel ids, compared by value.
 */
package com.peldavik.chat.domain

data class RoomChannel(
        val roomId: Long,
        val channelId: Long
)
