/*
 * Starts a conference call behind a challenge round trip. build makes a random string, encrypts it
 * with the call key and IV from SecurityConfig, and stores it on the request. It then sends the
 * request through CallRepository.startConferenceCall. The map step compares the reply with the
 * original string and emits true on a match.
 */
package com.peldavik.chat.domain.usecase.dg_call

import app.crypto.CryptoStrategy
import com.peldavik.chat.app.infrastructures.exception.CallException
import com.peldavik.chat.app.misc.RandomStringGenerator
import com.peldavik.chat.data.payload.api.call.StartConferenceCallRequest
import com.peldavik.chat.data.payload.contracts.StartConferenceCallRequestInterface
import com.peldavik.chat.data.persistences.repositories.CallRepository
import com.peldavik.commons.core.security.config.SecurityConfig
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class StartConferenceCallUseCase(
    private val repository: CallRepository,
    private val encrypter: CryptoStrategy,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor,
) : ObservableUseCase<Boolean, StartConferenceCallRequestInterface>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor,
) {
    override fun build(param: StartConferenceCallRequestInterface): Observable<Boolean> {
        val secretKey = SecurityConfig.secretKeyCall()
        val ivKey = SecurityConfig.ivKeyCall()
        // strRandomCreate is captured by the map lambda below as the value the decrypted reply
        // must equal.
        val strRandomCreate = RandomStringGenerator.generate(20)
        val strRandomEncrypt = encrypter.encrypt(strRandomCreate, secretKey, ivKey)
        (param as StartConferenceCallRequest).strRandom = strRandomEncrypt
        // The preceding cast requires param to be a StartConferenceCallRequest; any other
        // implementation throws ClassCastException from build itself, before an Observable is
        // returned. The caller's request object is also changed in place.
        return repository.startConferenceCall(param)
            .map { strRandomDecrypt ->
                val strRandomDecryptEncrypt = encrypter.decrypt(
                    strRandomDecrypt,
                    secretKey, ivKey
                )
                // An exception thrown by either decrypt call becomes an onError through RxJava's
                // map, just like the CallException below.
                val strRandomCheck = encrypter.decrypt(
                    strRandomDecryptEncrypt,
                    secretKey, ivKey
                )

                // Succeeds only if decrypting the reply twice with the same key and IV yields the
                // generated string; otherwise the stream errors with CallException.
                if (strRandomCheck != strRandomCreate) {
                    throw CallException("You cannot make this call")
                }
                // true is the only value ever emitted; a failed check surfaces as an error, never
                // as false.
                return@map true
            }
    }

}
