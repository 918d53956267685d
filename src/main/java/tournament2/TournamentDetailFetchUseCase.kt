/*
 * Declares the contract for fetching a tournament's detail: a flow-returning use case taking a
 * TournamentDetailFetchRequest and yielding TournamentDetailData.
 */
package tournament2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.tournament.detail.TournamentDetailData
import id.co.obrolia.domain.model.request.tournament.detail.TournamentDetailFetchRequest

interface TournamentDetailFetchUseCase : UseCaseFlowWithParam<TournamentDetailFetchRequest, TournamentDetailData>
