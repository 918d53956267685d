/*
 * Mirrors CallApi's conference and single-call start routes under the v2 prefix. It reuses
 * CallApi's request types but decodes both replies into StartConferenceCallResponseV2.
 */
package com.peldavik.chat.app.infrastructures.api

import com.peldavik.chat.data.payload.api.call.StartConferenceCallRequest
import com.peldavik.chat.data.payload.api.call.StartConferenceCallResponseV2
import com.peldavik.chat.data.payload.api.call.StartVoiceCallRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface CallApiV2 {
    @POST("v2/calls/channel")
    fun conference(@Body request: StartConferenceCallRequest): Observable<StartConferenceCallResponseV2>

    /**
     * Here even the single voice call decodes into the conference response type.
     */
    @POST("v2/calls/single")
    fun startVoice(@Body request: StartVoiceCallRequest): Observable<StartConferenceCallResponseV2>
}
