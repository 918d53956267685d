/*
 * Carries a basic result payload in the shared base response for ending a voice call.
 */
package com.peldavik.chat.data.payload.api.call

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.EndVoiceCallResponseInterface

data class EndVoiceCallResponse(
    val data: BasicResponseData
) : BaseResponse(), EndVoiceCallResponseInterface
