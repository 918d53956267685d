/*
 * Addresses a channel by both a room id and a channel id, alongside the body that lists the
 * participant ids to remove.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.KickChannelParticipantsRequestInterface

data class KickChannelParticipantsRequest(
    val roomId: String,
    val channelId: String,
    val request: KickChannelParticipantsBodyRequest
): KickChannelParticipantsRequestInterface
