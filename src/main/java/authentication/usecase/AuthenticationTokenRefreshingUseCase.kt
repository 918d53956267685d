/*
 * Declares token refreshing as an observable use case that produces token data.
 */
package authentication.usecase

import app.result.ObservableUseCase
import id.co.obrolia.domain.model.entity.authentication.token.AuthenticationTokenData

interface AuthenticationTokenRefreshingUseCase :
    ObservableUseCase<AuthenticationTokenData>
