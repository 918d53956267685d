/*
 * Event carrying only a Long channel id, compared by value as a data class.
 */
package com.peldavik.chat.app.infrastructures.events

data class ChannelDeletedEvent(
    val channelId: Long
)
