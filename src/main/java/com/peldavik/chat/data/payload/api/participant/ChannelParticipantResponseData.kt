/*
 * Wraps a single participant record under the data key.
 */
package com.peldavik.chat.data.payload.api.participant

data class ChannelParticipantResponseData(
    val data: ChannelParticipantResponseDataQ
)
