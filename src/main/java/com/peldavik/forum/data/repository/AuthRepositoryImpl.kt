/*
 * Passes token refresh requests straight through to the injected auth data source and returns its
 * reactive response unchanged, with no mapping or caching.
 */
package com.peldavik.forum.data.repository

import com.peldavik.forum.data.datasource.auth.AuthDataSource
import com.peldavik.forum.data.payload.api.auth.DGRefreshTokenRequest
import com.peldavik.forum.data.payload.api.auth.DGRefreshTokenResponse
import com.peldavik.forum.domain.repository.AuthRepository
import io.reactivex.Single

class AuthRepositoryImpl(private val remoteDataSource: AuthDataSource) : AuthRepository {

  override fun refreshToken(payload: DGRefreshTokenRequest): Single<DGRefreshTokenResponse> =
    remoteDataSource.refreshToken(payload)
}
