/*
 * Retrofit definition for token refresh: refreshToken POSTs a DGRefreshTokenRequest body to the
 * relative path and emits the parsed DGRefreshTokenResponse once, as a Single.
 */
package com.peldavik.friend.app.infrastructures.api

import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenRequest
import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthService {
    @POST("user/api/v2/user/refresh-token")
    fun refreshToken(@Body body: DGRefreshTokenRequest): Single<DGRefreshTokenResponse>

}
