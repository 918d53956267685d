/*
 * Declares the Retrofit auth calls, each returning an RxJava 2 Observable that emits the decoded
 * AuthResponse.
 */
package com.peldavik.chat.app.infrastructures.api

import com.peldavik.chat.data.payload.api.auth.AuthRequest
import com.peldavik.chat.data.payload.api.auth.AuthResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface AuthApi {
    @POST("v1/peldavik/auth")
    fun auth(@Body request: AuthRequest): Observable<AuthResponse>
    @PUT("v1/peldavik/update")
    fun update(): Observable<AuthResponse>
}
