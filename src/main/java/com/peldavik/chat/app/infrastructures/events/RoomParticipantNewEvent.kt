/*
 * Carries the whole Participant object rather than ids, so handlers receive the full domain value.
 */
package com.peldavik.chat.app.infrastructures.events

import com.peldavik.chat.domain.Participant

data class RoomParticipantNewEvent(
        val participant: Participant
)
