package token

import app.network.model.TokenResponse
import app.network.request.RefreshTokenRequest
import com.peldavik.commons.core.network.retrofit.api.RefreshTokenService
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Trades a refresh token for a new token pair.
 */
@Singleton
class RefreshTokenRepository @Inject constructor(
    private val service: RefreshTokenService
) {
    fun refreshToken(request: RefreshTokenRequest): Single<TokenResponse> = service.refreshToken(request)
}
