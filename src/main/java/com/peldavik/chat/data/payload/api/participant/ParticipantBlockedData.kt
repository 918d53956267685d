/*
 * Wraps a list of blocker and blocked pairs under a single data field.
 */
package com.peldavik.chat.data.payload.api.participant

data class ParticipantBlockedData(
    val data: List<ParticipantBlockedDataItem>,
)
