/*
 * Request body holding the user ids to add to a room.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.AddRoomParticipantsRequestInterface

data class AddRoomParticipantsBodyRequest(
    val userIds: List<String>
) : AddRoomParticipantsRequestInterface
