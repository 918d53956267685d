/*
 * Holds the list of user id strings for a room invite, typed as an invite request.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.InviteRoomParticipantsRequestInterface

data class InviteRoomParticipantsBodyRequest(
    val userIds: List<String>
): InviteRoomParticipantsRequestInterface
