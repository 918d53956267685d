/*
 * Event carrying three Long ids, for room, channel and participant, in that order.
 */
package com.peldavik.chat.app.infrastructures.events

data class ChannelParticipantKickedEvent(
    val roomId: Long,
    val channelId: Long,
    val participantId: Long
)
