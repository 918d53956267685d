/*
 * Event grouping a Channel with a string roomId and a type string.
 */
package com.peldavik.chat.app.infrastructures.events

import com.peldavik.chat.domain.Channel

data class ChannelModerationEvent(
    val channel: Channel,
    val roomId: String,
    val type: String
)
