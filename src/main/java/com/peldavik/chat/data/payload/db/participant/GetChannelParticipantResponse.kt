package com.peldavik.chat.data.payload.db.participant

import com.peldavik.chat.data.payload.contracts.GetChannelParticipantResponseInterface
import com.peldavik.chat.data.payload.db.entities.ChannelParticipant
import annotations.Generated

@Generated
data class GetChannelParticipantResponse(
    val data: ChannelParticipant
) : GetChannelParticipantResponseInterface
