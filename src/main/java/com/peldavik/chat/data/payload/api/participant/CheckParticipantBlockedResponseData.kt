package com.peldavik.chat.data.payload.api.participant

/**
 * The status item is nested one level deeper, under the peldavik key.
 */
data class CheckParticipantBlockedResponseData(
    val peldavik: CheckParticipantBlockedResponseDataItem
)
