/*
 * Forwards an auth result to the application's auth listener: each response calls onSuccess and an
 * error calls onError, while nothing happens if no listener is set.
 */
package com.peldavik.chat.app.ui.presenters

import com.peldavik.chat.PeldavikApplication
import com.peldavik.chat.data.payload.api.auth.AuthResponse
import io.reactivex.observers.DisposableObserver

class AuthChatRoomObserver: DisposableObserver<AuthResponse>() {
    override fun onComplete() {

    }

    override fun onNext(t: AuthResponse) {
        PeldavikApplication.authListener?.onSuccess()
    }

    override fun onError(e: Throwable) {
        PeldavikApplication.authListener?.onError(e)
    }
}
