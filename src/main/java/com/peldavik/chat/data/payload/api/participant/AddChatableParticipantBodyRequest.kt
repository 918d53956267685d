/*
 * Request body listing the participants to add, each with its own canChat flag.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.AddChatableParticipantsRequestInterface

data class AddChatableParticipantBodyRequest(
    val participants: List<AddChatableParticipantData>
) : AddChatableParticipantsRequestInterface
