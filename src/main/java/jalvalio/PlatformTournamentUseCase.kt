/*
 * Use case contract that maps a tournament collection request to a flow of platform data lists.
 */
package jalvalio

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.platform.PlatformData
import id.co.obrolia.domain.model.request.platform.tournament.PlatformTournamentCollectionFetchingRequest

interface PlatformTournamentUseCase :
    UseCaseFlowWithParam<PlatformTournamentCollectionFetchingRequest,List<PlatformData>>
