package com.peldavik.chat.data.persistences.contracts

import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenRequest
import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenResponse
import io.reactivex.m_2

interface DGAuthPersistenceInterface {
    /**
     * Uses its own request and response types, separate from AuthPersistenceInterface.
     */
    fun refreshToken(request: DGRefreshTokenRequest) : m_2<DGRefreshTokenResponse>
}
