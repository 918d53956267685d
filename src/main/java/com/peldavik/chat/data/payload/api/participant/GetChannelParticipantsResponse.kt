/*
 * Declares no members of its own; its content comes from PagedDataResponse, with items typed as
 * ChannelParticipantResponseDataQ.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.GetChannelParticipantsResponseInterface
import com.peldavik.chat.data.payload.api.PagedDataResponse

class GetChannelParticipantsResponse : PagedDataResponse<ChannelParticipantResponseDataQ>(),
    GetChannelParticipantsResponseInterface
