/*
 * Carries a basic result payload in the shared base response for starting a voice call.
 */
package com.peldavik.chat.data.payload.api.call

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.StartVoiceCallResponseInterface

data class StartVoiceCallResponse(
    val data: BasicResponseData
) : BaseResponse(), StartVoiceCallResponseInterface
