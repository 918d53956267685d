/*
 * Event data class wrapping a single Channel instance for its subscribers.
 */
package com.peldavik.chat.app.infrastructures.events

import com.peldavik.chat.domain.Channel

data class ChannelCreatedEvent(
    val channel: Channel
)
