/*
 * Implements the call persistence contract by splitting calls across two services.
 */
package com.peldavik.chat.app.infrastructures.persistences.api

import com.peldavik.chat.app.infrastructures.api.CallApi
import com.peldavik.chat.app.infrastructures.api.CallApiV2
import com.peldavik.chat.data.payload.api.call.EndVoiceCallRequest
import com.peldavik.chat.data.payload.api.call.EndVoiceCallResponse
import com.peldavik.chat.data.payload.api.call.StartConferenceCallRequest
import com.peldavik.chat.data.payload.api.call.StartConferenceCallResponseV2
import com.peldavik.chat.data.payload.api.call.StartVoiceCallRequest
import com.peldavik.chat.data.payload.contracts.EndVoiceCallRequestInterface
import com.peldavik.chat.data.payload.contracts.StartConferenceCallRequestInterface
import com.peldavik.chat.data.payload.contracts.StartVoiceCallRequestInterface
import com.peldavik.chat.data.persistences.contracts.CallPersistenceInterface
import io.reactivex.Observable

/**
 * Ending a voice call goes to CallApi, while starting a voice or conference call goes to
 * CallApiV2, so both start methods return StartConferenceCallResponseV2. Every method narrows its
 * interface payload to one concrete request class before forwarding.
 */
class CallApiPersistence(private val apiService: CallApi, private val apiServiceV2: CallApiV2) : CallPersistenceInterface {

    /**
     * Payload must be an EndVoiceCallRequest, or the cast throws ClassCastException.
     */
    override fun endVoiceCall(payload: EndVoiceCallRequestInterface): Observable<EndVoiceCallResponse> =
            apiService.endVoice(payload as EndVoiceCallRequest)


    override fun startConferenceCall(payload: StartConferenceCallRequestInterface): Observable<StartConferenceCallResponseV2> =
            apiServiceV2.conference(payload as StartConferenceCallRequest)

    /**
     * Payload must be a StartVoiceCallRequest; the response type is the same one used for
     * conference calls.
     */
    override fun startVoiceCall(payload: StartVoiceCallRequestInterface): Observable<StartConferenceCallResponseV2> =
            apiServiceV2.startVoice(payload as StartVoiceCallRequest)
}
