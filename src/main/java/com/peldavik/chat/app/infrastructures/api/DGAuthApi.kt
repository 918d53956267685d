/*
 * Declares a single POST that sends a serialized DGRefreshTokenRequest and emits the decoded
 * DGRefreshTokenResponse.
 */
package com.peldavik.chat.app.infrastructures.api

import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenRequest
import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface DGAuthApi {
    /**
     * This path has no v1 prefix and resolves against whatever base URL the building Retrofit
     * instance holds.
     */
    @POST("user/api/v2/user/refresh-token")
    fun refreshToken(@Body request: DGRefreshTokenRequest): Observable<DGRefreshTokenResponse>
}
