/*
 * Data-class event carrying one Channel; two events are equal when their channels are equal.
 */
package com.peldavik.chat.app.infrastructures.events

import com.peldavik.chat.domain.Channel

data class ChannelUpdatedEvent(
    val channel: Channel
)
