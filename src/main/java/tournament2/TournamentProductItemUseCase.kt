/*
 * Declares the contract for loading tournament product data: a flow-returning use case that takes
 * a TournamentProductItemRequest and yields TournamentProductData results.
 */
package tournament2

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_product.TournamentProductData
import id.co.obrolia.domain.model.request.tournament.join_paid_tournament.TournamentProductItemRequest

interface TournamentProductItemUseCase : UseCaseFlowWithParam<TournamentProductItemRequest, TournamentProductData>
