/*
 * Wraps CallPersistenceInterface and reduces each call response to a simple value: true for ending
 * a call, or the nonce for starting one.
 */
package com.peldavik.chat.data.persistences.repositories

import com.peldavik.chat.data.payload.api.call.StartConferenceCallResponseV2
import com.peldavik.chat.data.payload.contracts.EndVoiceCallRequestInterface
import com.peldavik.chat.data.payload.contracts.StartConferenceCallRequestInterface
import com.peldavik.chat.data.payload.contracts.StartVoiceCallRequestInterface
import com.peldavik.chat.data.persistences.contracts.CallPersistenceInterface
import com.peldavik.chat.data.persistences.contracts.RepositoryInterface
import io.reactivex.Observable

class CallRepository(
    private val persistence: CallPersistenceInterface
) : RepositoryInterface{

    /**
     * The response body is ignored: any emitted response becomes true, and failures arrive only as
     * stream errors.
     */
    fun endVoiceCall(payload: EndVoiceCallRequestInterface): Observable<Boolean> {
        return persistence.endVoiceCall(payload).map { true }
    }

    /**
     * The response is read as StartConferenceCallResponseV2, and its nonce is emitted. This is
     * null when data is null.
     */
    fun startConferenceCall(payload: StartConferenceCallRequestInterface): Observable<String?> {
        return persistence.startConferenceCall(payload).map { (it as StartConferenceCallResponseV2).data?.nonce }
    }

    /**
     * A voice-call start is read with the same StartConferenceCallResponseV2 shape as a conference
     * start.
     */
    fun startVoiceCall(payload: StartVoiceCallRequestInterface): Observable<String?> {
        return persistence.startVoiceCall(payload).map { (it as StartConferenceCallResponseV2).data?.nonce }
    }


}
