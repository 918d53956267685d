/*
 * Passes a refresh-token request straight to DGAuthPersistenceInterface and returns its Observable
 * unchanged, with no mapping, so callers receive the raw DGRefreshTokenResponse and any error as
 * emitted.
 */
package com.peldavik.chat.data.persistences.repositories

import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenRequest
import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenResponse
import com.peldavik.chat.data.persistences.contracts.DGAuthPersistenceInterface
import com.peldavik.chat.data.persistences.contracts.RepositoryInterface
import io.reactivex.Observable

class DGAuthRepository(
    private val persistence: DGAuthPersistenceInterface
): RepositoryInterface {
    fun refreshToken(payload:DGRefreshTokenRequest):Observable<DGRefreshTokenResponse>{
        return persistence.refreshToken(payload)
    }
}
