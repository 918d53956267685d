/*
 * Holds user ids, not participant ids as the channel kick body does, for a room kick.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.KickRoomParticipantsRequestInterface

data class KickRoomParticipantsBodyRequest(
    val userIds: List<String>
): KickRoomParticipantsRequestInterface
