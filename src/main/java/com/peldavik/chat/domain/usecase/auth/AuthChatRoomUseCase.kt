package com.peldavik.chat.domain.usecase.auth

import com.peldavik.chat.data.payload.api.auth.AuthRequest
import com.peldavik.chat.data.payload.api.auth.AuthResponse
import com.peldavik.chat.repository.AuthRepository
import com.peldavik.chat.usecase.BaseUseCase
import com.peldavik.sdk.chat.core.data.remote.PeldavikApi

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import io.reactivex.Scheduler
import io.reactivex.observers.DisposableObserver

import io.reactivex.disposables.CompositeDisposable

import session.ChatSession

class AuthChatRoomUseCase(
    private val repository: AuthRepository,
    compositeDisposable: CompositeDisposable,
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
                // answers; nonce errors are passed on to the observer's onError.
                runObservable(observer, it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ChatSession.initialized = true }, { observer.onError(it) })
    }

}
