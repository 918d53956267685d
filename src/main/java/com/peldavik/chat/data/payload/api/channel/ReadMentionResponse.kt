/*
 * Wraps a single boolean outcome of reading mentions with the BaseResponse fields.
 */
package com.peldavik.chat.data.payload.api.channel

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.ReadMentionResponseInterface

data class ReadMentionResponse(
        val data: Boolean
) : BaseResponse(), ReadMentionResponseInterface
