/*
 * Carries the room, channel and user identifiers that together pick out a single channel
 * participant.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.GetChannelParticipantRequestInterface

data class GetChannelParticipantRequest(
    val roomId: String,
    val channelId: String,
    val userId: String
) :
    GetChannelParticipantRequestInterface
