/*
 * Specializes the generic data response to the nonce payload and implements both the voice-start
 * and conference-start contracts, so either call path can accept it.
 */
package com.peldavik.chat.data.payload.api.call

import com.peldavik.chat.data.payload.contracts.StartConferenceCallResponseInterface
import com.peldavik.chat.data.payload.contracts.StartVoiceCallResponseInterface
import response.DataResponse

class StartConferenceCallResponseV2 : DataResponse<StartCallDataResponse>(),
    StartVoiceCallResponseInterface,
    StartConferenceCallResponseInterface
