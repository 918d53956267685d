/*
 * Binds the chatable-participant body to the room and channel it targets; the wrapper and the body
 * implement one shared interface.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.AddChatableParticipantsRequestInterface

data class AddChatableParticipantRequest(
    val roomId: String,
    val channelId: String,
    val request: AddChatableParticipantBodyRequest
) : AddChatableParticipantsRequestInterface
