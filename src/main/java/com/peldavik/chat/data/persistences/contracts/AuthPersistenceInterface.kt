/*
 * Declares two auth calls, each emitting an AuthResponse through an RxJava Observable; only auth
 * takes a request.
 */
package com.peldavik.chat.data.persistences.contracts

import com.peldavik.chat.data.payload.api.auth.AuthRequest
import com.peldavik.chat.data.payload.api.auth.AuthResponse
import io.reactivex.Observable

interface AuthPersistenceInterface {
    fun update() : Observable<AuthResponse>

    fun auth(request: AuthRequest) : Observable<AuthResponse>

}
