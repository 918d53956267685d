/*
 * Contract for synchronously reading the stored profile as a result.
 */
package app.profile.usecase

import app.result.SyncUseCase
import id.co.obrolia.domain.model.entity.profile.ProfileData

interface GetProfileDataUseCase : SyncUseCase<ProfileData>
