package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.GetChannelParticipantsResponseInterface
import app.response.SingleDataResponse

/**
 * Not a data class, so equality is by identity; payload type comes from SingleDataResponse.
 */
class GetChannelParticipantsResponse : SingleDataResponse<ChannelParticipantResponseDataQ>(),
    GetChannelParticipantsResponseInterface
