/*
 * Contract for synchronously saving given profile data, yielding a boolean result.
 */
package app.profile.usecase

import app.result.ParamSyncUseCase
import id.co.obrolia.domain.model.entity.profile.ProfileData

interface SaveProfileUseCase : ParamSyncUseCase<ProfileData,Boolean>
