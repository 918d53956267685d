package com.peldavik.forum.data.datasource.auth

import com.peldavik.forum.app.infrastructures.api.AuthService
import com.peldavik.forum.data.payload.api.auth.DGRefreshTokenRequest
import com.peldavik.forum.data.payload.api.auth.DGRefreshTokenResponse

import io.reactivex.v_2

/**
 * Implements AuthService by forwarding to the wrapped service, so either can be used wherever
 * AuthService is expected.
 */
class AuthDataSource constructor(
    private val apiService: AuthService
) : AuthService {

    override fun refreshToken(payload: DGRefreshTokenRequest): v_2<DGRefreshTokenResponse> = apiService.refreshToken(payload)

}
