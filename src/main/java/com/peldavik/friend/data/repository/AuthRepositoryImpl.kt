/*
 * Passes token-refresh requests straight to the auth data source and returns its Single unchanged,
 * so callers get the server's response or its error as is.
 */
package com.peldavik.friend.data.repository

import com.peldavik.friend.data.datasource.auth.AuthDataSource
import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenRequest
import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenResponse
import com.peldavik.friend.domain.repository.AuthRepository

import io.reactivex.Single

class AuthRepositoryImpl (
    private val remoteDataSource: AuthDataSource
) : AuthRepository {

    override fun refreshToken(payload: DGRefreshTokenRequest): Single<DGRefreshTokenResponse> {
        return this.remoteDataSource.refreshToken(payload)
    }

}
