package com.peldavik.chat.data.payload.db.participant

import com.peldavik.chat.data.payload.contracts.GetChannelParticipantsResponseInterface
import com.peldavik.chat.data.payload.db.entities.ChannelParticipant
import annotations.Generated

@Generated
data class GetChannelParticipantsResponse(
    val data: List<ChannelParticipant>
) : GetChannelParticipantsResponseInterface
