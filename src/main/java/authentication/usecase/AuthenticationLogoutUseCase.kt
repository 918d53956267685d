/*
 * Declares logout as a synchronous use case that yields a Boolean result.
 */
package authentication.usecase

import app.result.SyncUseCase

interface AuthenticationLogoutUseCase : SyncUseCase<Boolean>
