/*
 * Implements AuthService by handing each call to an injected AuthService, so it can stand wherever
 * that interface is expected.
 */
package com.peldavik.forum.data.datasource.auth

import com.peldavik.forum.app.infrastructures.api.AuthService
import com.peldavik.forum.data.payload.api.auth.DGRefreshTokenRequest
import com.peldavik.forum.data.payload.api.auth.DGRefreshTokenResponse

import io.reactivex.Single

class AuthDataSource constructor(
    private val apiService: AuthService
) : AuthService {

    /**
     * Passes the request through and returns the service's Single unchanged.
     */
    override fun refreshToken(payload: DGRefreshTokenRequest): Single<DGRefreshTokenResponse> = apiService.refreshToken(payload)

}
