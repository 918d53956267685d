/*
 * Declares clearing stored authentication as a synchronous use case yielding Boolean.
 */
package authentication.usecase

import app.result.SyncUseCase

interface RemoveAuthenticationTokenUseCase : SyncUseCase<Boolean>
