/*
 * Holds a single ChannelParticipantResponseData in data on top of BaseResponse, and is typed by
 * its contract interface.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.GetChannelParticipantResponseInterface

data class GetChannelParticipantResponse(val data: ChannelParticipantResponseData) :
    BaseResponse(),
    GetChannelParticipantResponseInterface
