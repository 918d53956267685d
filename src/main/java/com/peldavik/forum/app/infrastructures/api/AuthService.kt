/*
 * Retrofit endpoint that posts a DGRefreshTokenRequest body and emits the DGRefreshTokenResponse
 * as an RxJava Single.
 */
package com.peldavik.forum.app.infrastructures.api

import com.peldavik.forum.data.payload.api.auth.DGRefreshTokenRequest
import com.peldavik.forum.data.payload.api.auth.DGRefreshTokenResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthService {
    @POST("user/api/v2/user/refresh-token")
    fun refreshToken(@Body tokenRequest: DGRefreshTokenRequest): Single<DGRefreshTokenResponse>
}
