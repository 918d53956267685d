package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.AddChannelParticipantsRequestInterface

internal data class AddChannelParticipantsBodyRequest(
    val userIds: List<String>
) : AddChannelParticipantsRequestInterface
