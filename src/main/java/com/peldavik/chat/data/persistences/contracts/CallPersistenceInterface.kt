/*
 * Declares the call source with three operations: ending a voice call, starting a conference call
 * and starting a voice call. Each takes one request contract and emits a response contract through
 * an RxJava Observable. Unlike the channel contracts, no appId or room id is passed separately, so
 * anything identifying the call must travel inside the request.
 */
package com.peldavik.chat.data.persistences.contracts

import com.peldavik.chat.data.payload.contracts.EndVoiceCallRequestInterface
import com.peldavik.chat.data.payload.contracts.EndVoiceCallResponseInterface
import com.peldavik.chat.data.payload.contracts.StartConferenceCallRequestInterface
import com.peldavik.chat.data.payload.contracts.StartConferenceCallResponseInterface
import com.peldavik.chat.data.payload.contracts.StartVoiceCallRequestInterface
import com.peldavik.chat.data.payload.contracts.StartVoiceCallResponseInterface
import io.reactivex.Observable

interface CallPersistenceInterface {

    fun endVoiceCall(
        request: EndVoiceCallRequestInterface
    ) : Observable<out EndVoiceCallResponseInterface>

    fun startConferenceCall(
        request: StartConferenceCallRequestInterface
    ) : Observable<out StartConferenceCallResponseInterface>

    fun startVoiceCall(
        request: StartVoiceCallRequestInterface
    ) : Observable<out StartVoiceCallResponseInterface>

}
