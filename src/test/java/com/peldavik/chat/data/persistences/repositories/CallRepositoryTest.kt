package com.peldavik.chat.data.persistences.repositories

import com.google.gson.Gson
import com.peldavik.chat.data.payload.api.call.StartConferenceCallRequest
import com.peldavik.chat.data.payload.api.call.StartConferenceCallResponseV2
import com.peldavik.chat.data.payload.api.call.StartVoiceCallRequest
import com.peldavik.chat.data.payload.contracts.EndVoiceCallRequestInterface
import com.peldavik.chat.data.payload.contracts.EndVoiceCallResponseInterface
import com.peldavik.chat.data.payload.contracts.StartConferenceCallRequestInterface
import com.peldavik.chat.data.payload.contracts.StartConferenceCallResponseInterface
import com.peldavik.chat.data.payload.contracts.StartVoiceCallRequestInterface
import com.peldavik.chat.data.payload.contracts.StartVoiceCallResponseInterface
import com.peldavik.chat.data.persistences.contracts.CallPersistenceInterface
import io.reactivex.Observable
import org.junit.Test

class CallRepositoryTest {

    private fun response(json: String) = Gson().fromJson(json, StartConferenceCallResponseV2::class.java)

    private class Server(val reply: StartConferenceCallResponseV2) : CallPersistenceInterface {
        override fun endVoiceCall(request: EndVoiceCallRequestInterface): Observable<out EndVoiceCallResponseInterface> =
            throw UnsupportedOperationException()
        override fun startConferenceCall(request: StartConferenceCallRequestInterface): Observable<out StartConferenceCallResponseInterface> =
            Observable.just(reply)
        override fun startVoiceCall(request: StartVoiceCallRequestInterface): Observable<out StartVoiceCallResponseInterface> =
            Observable.just(reply)
    }

    @Test
    fun conferenceAndSingleCallsBothGiveTheServerNonce() {
        val repository = CallRepository(Server(response("""{"data":{"nonce":"abc"}}""")))

        repository.startConferenceCall(StartConferenceCallRequest("room-1")).test().assertValue("abc")
        repository.startVoiceCall(StartVoiceCallRequest("user-2")).test().assertValue("abc")
    }
}
