package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.StatusBlockUserParticipantsResponseInterface

/**
 * Reply to a block-status check; the item is reached through data.peldavik.
 */
data class CheckParticipantBlockedResponse(
    val data: CheckParticipantBlockedResponseData
) : BaseResponse(), StatusBlockUserParticipantsResponseInterface
