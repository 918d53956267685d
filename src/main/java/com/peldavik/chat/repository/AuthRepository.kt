package com.peldavik.chat.repository

import com.peldavik.chat.data.payload.api.auth.AuthRequest
import com.peldavik.chat.data.payload.api.auth.AuthResponse
import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenRequest
import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenResponse
import com.peldavik.chat.data.persistences.contracts.RepositoryInterface
import io.reactivex.m_2
import rx.c_2

interface AuthRepository : RepositoryInterface {
    /**
     * Returns the rx.c_2 type, while the other methods return io.reactivex.m_2. Callers cannot
     * combine them without converting.
     */
    fun updatePeldavikUserData(): c_2<Boolean>

    fun refreshToken(request: DGRefreshTokenRequest): m_2<DGRefreshTokenResponse>

    fun authChatRoom(request: AuthRequest): m_2<AuthResponse>

    fun updateDataAuth(): m_2<AuthResponse>
}
