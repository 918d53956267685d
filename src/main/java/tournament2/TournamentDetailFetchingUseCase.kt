/*
 * Declares a flow-based use case that takes a TournamentDetailFetchingRequest and yields
 * TournamentDetailJoinedData.
 */
package tournament2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.tournament.joined.TournamentDetailJoinedData
import id.co.obrolia.domain.model.request.tournament.detail.TournamentDetailFetchingRequest

interface TournamentDetailFetchingUseCase :
    UseCaseFlowWithParam<TournamentDetailFetchingRequest, TournamentDetailJoinedData>
