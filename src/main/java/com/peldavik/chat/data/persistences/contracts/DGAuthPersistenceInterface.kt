package com.peldavik.chat.data.persistences.contracts

import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenRequest
import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenResponse
import io.reactivex.Observable

interface DGAuthPersistenceInterface {
    /**
     * Uses its own request and response types, separate from AuthPersistenceInterface.
     */
    fun refreshToken(request: DGRefreshTokenRequest) : Observable<DGRefreshTokenResponse>
}
