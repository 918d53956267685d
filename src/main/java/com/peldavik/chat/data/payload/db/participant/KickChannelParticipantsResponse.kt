package com.peldavik.chat.data.payload.db.participant

import com.peldavik.chat.data.payload.contracts.KickChannelParticipantsResponseInterface
import annotations.Generated

@Generated
data class KickChannelParticipantsResponse(
    val id: Long
) : KickChannelParticipantsResponseInterface
