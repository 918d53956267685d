/*
 * Response to adding chatable participants, extending BaseResponse and carrying its result in a
 * BasicResponseData field.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.AddChatableParticipantsResponseInterface

data class AddChatableParticipantsResponse(
    val data: BasicResponseData
) : BaseResponse(), AddChatableParticipantsResponseInterface
