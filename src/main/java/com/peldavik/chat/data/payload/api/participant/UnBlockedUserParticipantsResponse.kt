package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.UnBlockUserParticipantsResponseInterface
import annotations.Generated

@Generated
data class UnBlockedUserParticipantsResponse(
    val data: BasicResponseData
): BaseResponse(), UnBlockUserParticipantsResponseInterface
