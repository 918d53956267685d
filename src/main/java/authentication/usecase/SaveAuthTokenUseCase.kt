/*
 * Synchronous use case that takes a token-saving request and returns a Boolean result.
 */
package authentication.usecase

import app.result.ParamSyncUseCase
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest

interface SaveAuthTokenUseCase : ParamSyncUseCase<AuthenticationTokenSavingRequest, Boolean>
