/*
 * Contract for fetching a profile's CIAM data from a fetching request as a flow of results.
 */
package app.profile.usecase

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.profile.ProfileCiamData
import id.co.obrolia.domain.model.request.profile.ProfileCiamFetchingRequest

interface GetProfileCiamUseCase : UseCaseFlowWithParam<ProfileCiamFetchingRequest,ProfileCiamData>
