/*
 * Implements the auth persistence contract by forwarding each call straight to AuthApi, returning
 * the service's Observable unchanged so subscription, threading and error handling stay with the
 * caller.
 */
package com.peldavik.chat.app.infrastructures.persistences.api

import com.peldavik.chat.app.infrastructures.api.AuthApi
import com.peldavik.chat.data.payload.api.auth.AuthRequest
import com.peldavik.chat.data.payload.api.auth.AuthResponse
import com.peldavik.chat.data.persistences.contracts.AuthPersistenceInterface
import io.reactivex.Observable

class AuthApiPersistence(private val apiService: AuthApi): AuthPersistenceInterface {
    override fun auth(payload: AuthRequest): Observable<AuthResponse> =
            apiService.auth(payload)

    override fun update(): Observable<AuthResponse> =
            apiService.update()

}
