/*
 * Response to adding channel participants, extending BaseResponse and carrying its result in a
 * BasicResponseData field.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.AddChannelParticipantsResponseInterface

data class AddChannelParticipantsResponse(
    val data: BasicResponseData
) : BaseResponse(), AddChannelParticipantsResponseInterface
