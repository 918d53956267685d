/*
 * One block relation, pairing the blocker with the blocked party, each a
 * ParticipantBlockedDataItemQ.
 */
package com.peldavik.chat.data.payload.api.participant

data class ParticipantBlockedDataItem(
    val blocker: ParticipantBlockedDataItemQ,
    val blocked: ParticipantBlockedDataItemQ,
)
