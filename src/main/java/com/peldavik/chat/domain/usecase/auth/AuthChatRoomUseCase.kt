package com.peldavik.chat.domain.usecase.auth

import com.peldavik.chat.data.payload.api.auth.AuthRequest
import com.peldavik.chat.data.payload.api.auth.AuthResponse
import com.peldavik.chat.repository.AuthRepository
import com.peldavik.chat.usecase.BaseUseCase
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi

import e80.a_2

import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver

import s40.b_2

import session.ChatSession

class AuthChatRoomUseCase(
    private val repository: AuthRepository,
    compositeDisposable: b_2,
    observerScheduler: Scheduler
) : BaseUseCase(compositeDisposable, observerScheduler) {

    /**
     * For callers that already hold an AuthRequest; no nonce is fetched here.
     */
    fun execute(
        observer: DisposableObserver<AuthResponse>,
        payload: AuthRequest
    ) {
        runObservable(observer, repository.authChatRoom(payload))
    }

    // Fetches a JWT nonce first, then runs the chat room authentication built from it.
    fun execute(observer: DisposableObserver<AuthResponse>) {
        PeldavikApi.getInstance().getJWTNonce()
            .map {
                // map yields the auth Observable without subscribing to it; the runObservable call
                // in doOnNext is what starts the request.
                repository.authChatRoom(AuthRequest(it.nonce))
            }
            .doOnNext {
                // ChatSession.initialized is set once this hand-off returns, not when auth itself
                // answers; nonce errors reach the empty handler and are dropped.
                runObservable(observer, it)
            }
            .subscribeOn(m80.a_2.c())
            .observeOn(a_2.b())
            .subscribe({ ChatSession.initialized = true }, {})
    }

}
