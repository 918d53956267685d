/*
 * Declares the token refresh call: it takes one DGRefreshTokenRequest and emits one
 * DGRefreshTokenResponse, or an error, through an RxJava Single.
 */
package com.peldavik.forum.domain.repository

import com.peldavik.forum.data.payload.api.auth.DGRefreshTokenRequest
import com.peldavik.forum.data.payload.api.auth.DGRefreshTokenResponse

import io.reactivex.Single

interface AuthRepository {
    fun refreshToken(request: DGRefreshTokenRequest): Single<DGRefreshTokenResponse>
}
