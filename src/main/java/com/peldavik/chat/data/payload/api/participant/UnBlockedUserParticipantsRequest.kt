package com.peldavik.chat.data.payload.api.participant

import com.google.gson.annotations.SerializedName
import com.peldavik.chat.data.payload.contracts.UnBlockUserParticipantsRequestInterface
import annotations.Generated

@Generated
data class UnBlockedUserParticipantsRequest(
    @SerializedName("user_id")
    val userId: String,
) : UnBlockUserParticipantsRequestInterface
