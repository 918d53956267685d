/*
 * Declares token refresh as a single-shot RxJava call that takes a refresh request and emits its
 * response or fails.
 */
package com.peldavik.friend.domain.repository

import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenRequest
import com.peldavik.chat.data.payload.api.auth.DGRefreshTokenResponse
import io.reactivex.Single

interface AuthRepository {

    fun refreshToken(
        request : DGRefreshTokenRequest
    ) : Single<DGRefreshTokenResponse>

}
