package com.peldavik.chat.repository

import com.peldavik.chat.data.payload.api.auth.AuthRequest
import com.peldavik.chat.data.payload.api.auth.AuthResponse
import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenRequest
import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenResponse
import com.peldavik.chat.data.persistences.contracts.RepositoryInterface
import io.reactivex.Observable

interface AuthRepository : RepositoryInterface {
    /**
     * Returns the rx.Observable type, while the other methods return io.reactivex.Observable. Callers cannot
     * combine them without converting.
     */
    fun updatePeldavikUserData(): rx.Observable<Boolean>

    fun refreshToken(request: DGRefreshTokenRequest): Observable<DGRefreshTokenResponse>

    fun authChatRoom(request: AuthRequest): Observable<AuthResponse>

    fun updateDataAuth(): Observable<AuthResponse>
}
