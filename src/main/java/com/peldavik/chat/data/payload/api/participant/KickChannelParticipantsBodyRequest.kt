/*
 * Holds the participant ids to remove from a channel, typed as a channel kick request.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.KickChannelParticipantsRequestInterface

data class KickChannelParticipantsBodyRequest(
    val participantIds: List<String>
): KickChannelParticipantsRequestInterface
