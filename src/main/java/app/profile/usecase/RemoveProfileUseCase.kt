/*
 * Contract for synchronously removing the profile, yielding a boolean result.
 */
package app.profile.usecase

import app.result.SyncUseCase

interface RemoveProfileUseCase : SyncUseCase<Boolean>
