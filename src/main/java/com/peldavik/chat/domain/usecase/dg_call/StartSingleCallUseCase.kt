/*
 * Starts a one-to-one voice call only if the server echoes back a challenge that this class
 * generated. The random string is encrypted with the call key and IV and set on the
 * StartVoiceCallRequest before CallRepository.startVoiceCall is called. The reply is decrypted
 * twice in map and compared with the original string.
 */
package com.peldavik.chat.domain.usecase.dg_call

import app.crypto.CryptoStrategy
import com.peldavik.chat.app.infrastructures.exception.CallException
import com.peldavik.chat.app.misc.RandomStringGenerator
import com.peldavik.chat.data.payload.api.call.StartVoiceCallRequest
import com.peldavik.chat.data.payload.contracts.StartVoiceCallRequestInterface
import com.peldavik.chat.data.persistences.repositories.CallRepository
import com.peldavik.commons.core.security.config.SecurityConfig
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class StartSingleCallUseCase(
    private val repository: CallRepository,
    private val encrypter: CryptoStrategy,
    compositeDisposable: CompositeDisposable,
    threadExecutor: ThreadExecutor,
    postThreadExecutor: PostThreadExecutor,
) : ObservableUseCase<Boolean, StartVoiceCallRequestInterface>(
    compositeDisposable,
    threadExecutor,
    postThreadExecutor,
) {
    override fun build(param: StartVoiceCallRequestInterface): Observable<Boolean> {
        val secretKey = SecurityConfig.secretKeyCall()
        val ivKey = SecurityConfig.ivKeyCall()
        // The generated string stays in this local and is checked against the reply once the
        // repository emits.
        val strRandomCreate = RandomStringGenerator.generate(20)
        val strRandomEncrypt = encrypter.encrypt(strRandomCreate, secretKey, ivKey)
        (param as StartVoiceCallRequest).strRandom = strRandomEncrypt
        // build casts param to StartVoiceCallRequest just before this call, so any other
        // implementation fails synchronously with ClassCastException. The strRandom field of the
        // passed request is overwritten.
        return repository.startVoiceCall(param)
            .map { strRandomDecrypt ->
                val strRandomDecryptEncrypt = encrypter.decrypt(
                    strRandomDecrypt,
                    secretKey, ivKey
                )
                // Failures inside decrypt are turned into stream errors by map, so subscribers
                // never see a partial result.
                val strRandomCheck = encrypter.decrypt(
                    strRandomDecryptEncrypt,
                    secretKey, ivKey
                )

                // A mismatch turns the emission into a CallException error, so subscribers see
                // true only after the reply, decrypted twice, equals the generated string.
                if (strRandomCheck != strRandomCreate) {
                    throw CallException("You cannot make this call")
                }
                // A successful check always maps to true; there is no false path.
                return@map true
            }
    }

}
