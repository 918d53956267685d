/*
 * Request body holding the user ids to add to a channel.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.AddChannelParticipantsRequestInterface

data class AddChannelParticipantsBodyRequest(
    val userIds: List<String>
) : AddChannelParticipantsRequestInterface
