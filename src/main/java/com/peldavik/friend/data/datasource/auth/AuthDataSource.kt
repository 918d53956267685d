/*
 * Implements AuthService by handing each token refresh request straight to the wrapped AuthService
 * and returning its Single unchanged.
 */
package com.peldavik.friend.data.datasource.auth

import com.peldavik.friend.app.infrastructures.api.AuthService
import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenRequest
import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenResponse

import io.reactivex.Single

class AuthDataSource(private val apiService: AuthService): AuthService {

    /**
     * No retry, caching or error mapping happens in this method.
     */
    override fun refreshToken(payload: DGRefreshTokenRequest): Single<DGRefreshTokenResponse> {
        return apiService.refreshToken(payload)
    }
}
