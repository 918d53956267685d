/*
 * Declares the coroutine Flow use case that loads tournament games for a fetching request.
 */
package app.game

import domain.usecase.UseCaseFlowWithParam
import id.co.obrolia.domain.model.entity.game.game.GameData
import id.co.obrolia.domain.model.request.game.tournament.GameTournamentCollectionFetchingRequest

interface GameTournamentCollectionUseCase : UseCaseFlowWithParam<GameTournamentCollectionFetchingRequest, List<GameData>>
