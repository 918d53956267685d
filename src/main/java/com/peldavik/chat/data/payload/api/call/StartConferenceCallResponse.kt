/*
 * Carries a basic result payload in the shared base response for starting a conference call.
 */
package com.peldavik.chat.data.payload.api.call

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.StartConferenceCallResponseInterface

data class StartConferenceCallResponse(
    val data: BasicResponseData
) : BaseResponse(), StartConferenceCallResponseInterface
