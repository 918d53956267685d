/*
 * Wraps the mention-list payload in a response with the BaseResponse fields and the
 * GetMentionResponseInterface contract.
 */
package com.peldavik.chat.data.payload.api.channel

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.GetMentionResponseInterface

data class GetMentionResponse(
        val data: MentionResponseData
) : BaseResponse(), GetMentionResponseInterface
