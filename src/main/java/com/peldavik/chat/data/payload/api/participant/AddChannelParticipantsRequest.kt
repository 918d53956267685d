/*
 * Binds the channel-participant body to its room and channel ids; the wrapper and the body
 * implement the same request interface.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.AddChannelParticipantsRequestInterface

data class AddChannelParticipantsRequest(
    val roomId: String,
    val channelId: String,
    val request: AddChannelParticipantsBodyRequest
) : AddChannelParticipantsRequestInterface
