/*
 * Declares a synchronous use case whose result is authentication token data.
 */
package authentication.usecase

import app.result.SyncUseCase
import id.co.obrolia.domain.model.entity.authentication.token.AuthenticationTokenData

interface AuthenticationTokenFetcher : SyncUseCase<AuthenticationTokenData>
