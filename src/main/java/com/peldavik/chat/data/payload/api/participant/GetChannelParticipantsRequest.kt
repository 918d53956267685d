/*
 * Pairs a room and a channel identifier with a string-to-string map for the channel participants
 * list request.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.GetChannelParticipantsRequestInterface

data class GetChannelParticipantsRequest(
    val roomId: String,
    val channelId: String,
    val request: Map<String, String>
) :
    GetChannelParticipantsRequestInterface
