package com.peldavik.friend.data.datasource.auth

import com.peldavik.friend.app.infrastructures.api.AuthService
import com.peldavik.friend.data.payload.api.auth.DGRefreshTokenRequest
import com.peldavik.friend.data.payload.api.auth.DGRefreshTokenResponse

import io.reactivex.v_2

/**
 * Implements AuthService by forwarding each call unchanged to the injected apiService, with no
 * mapping.
 */
class AuthDataSource(private val apiService: AuthService): AuthService {

    override fun refreshToken(payload: DGRefreshTokenRequest): v_2<DGRefreshTokenResponse> {
        return apiService.refreshToken(payload)
    }
}
