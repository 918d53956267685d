/*
 * Retrofit interface with one POST call: the RefreshTokenRequest is sent as the body, and the
 * parsed TokenResponse arrives once through an RxJava Single.
 */
package com.peldavik.commons.core.network.retrofit.api

import io.reactivex.Single
import app.network.request.RefreshTokenRequest
import app.network.model.TokenResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface RefreshTokenService {
    @POST("user/api/v2/user/refresh-token")
    fun refreshToken(@Body body: RefreshTokenRequest): Single<TokenResponse>
}
