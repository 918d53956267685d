/*
 * Implements the DG auth persistence contract by forwarding the refresh token request to DGAuthApi
 * and returning its Observable unchanged.
 */
package com.peldavik.chat.app.infrastructures.persistences.api

import com.peldavik.chat.app.infrastructures.api.DGAuthApi
import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenRequest
import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenResponse
import com.peldavik.chat.data.persistences.contracts.DGAuthPersistenceInterface
import io.reactivex.Observable

class DGAuthApiPersistence(private val apiService: DGAuthApi): DGAuthPersistenceInterface {
    override fun refreshToken(payload: DGRefreshTokenRequest): Observable<DGRefreshTokenResponse> =
            apiService.refreshToken(payload)

}
