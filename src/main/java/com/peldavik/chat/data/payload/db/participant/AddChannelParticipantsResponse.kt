package com.peldavik.chat.data.payload.db.participant

import com.peldavik.chat.data.payload.contracts.AddChannelParticipantsResponseInterface
import annotations.Generated

@Generated
data class AddChannelParticipantsResponse(
    val id: Long
) : AddChannelParticipantsResponseInterface
