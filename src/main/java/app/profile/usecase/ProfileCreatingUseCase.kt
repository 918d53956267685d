/*
 * Contract for creating a profile from a creation request and streaming the resulting profile
 * data.
 */
package app.profile.usecase

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.profile.ProfileData
import id.co.obrolia.domain.model.request.profile.ProfileCreatingRequest

interface ProfileCreatingUseCase : UseCaseFlowWithParam<ProfileCreatingRequest,ProfileData>
