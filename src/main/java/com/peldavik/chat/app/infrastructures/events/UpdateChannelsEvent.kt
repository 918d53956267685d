/*
 * Channel update event; every field defaults, giving false flags and null rooms.
 */
package com.peldavik.chat.app.infrastructures.events

import com.peldavik.chat.domain.ChatRoom

data class UpdateChannelsEvent(
    val forceRefresh: Boolean = false,
    val general: Boolean = false,
    val chatRoom: List<ChatRoom>? = null
)
