/*
 * Contract for a parameterless use case that streams profile data.
 */
package app.profile.usecase

import domain.usecase.UseCaseFlow
import id.co.obrolia.domain.model.entity.profile.ProfileData

interface ProfileDataFlowUseCase : UseCaseFlow<ProfileData>
