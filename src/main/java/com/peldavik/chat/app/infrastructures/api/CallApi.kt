/*
 * Declares the v1 call routes for starting a channel conference, starting a single voice call and
 * ending a single call. Each route POSTs a serialized request body and emits the decoded response
 * through an RxJava 2 Observable.
 */
package com.peldavik.chat.app.infrastructures.api

import com.peldavik.chat.data.payload.api.call.EndVoiceCallRequest
import com.peldavik.chat.data.payload.api.call.EndVoiceCallResponse
import com.peldavik.chat.data.payload.api.call.StartConferenceCallRequest
import com.peldavik.chat.data.payload.api.call.StartVoiceCallRequest
import com.peldavik.chat.data.payload.api.call.StartVoiceCallResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface CallApi {
    /**
     * This call decodes into StartVoiceCallResponse, the same type startVoice uses, so callers can
     * handle both start paths alike.
     */
    @POST("v1/calls/channel")
    fun conference(@Body request: StartConferenceCallRequest): Observable<StartVoiceCallResponse>

    @POST("v1/calls/single")
    fun startVoice(@Body request: StartVoiceCallRequest): Observable<StartVoiceCallResponse>

    @POST("v1/calls/single-end")
    fun endVoice(@Body request: EndVoiceCallRequest): Observable<EndVoiceCallResponse>
}
