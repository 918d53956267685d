/*
 * A page of participant records paired with its Pagination details.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.api.Pagination

data class ChannelParticipantsResponseData(
    val data: List<ChannelParticipantResponseDataQ>,
    val pagination: Pagination
)
