/*
 * Declares the parameterised observable use case that fetches available boost data for a fetching
 * request.
 */
package app.game

import app.result.ParamObservableUseCase
import id.co.obrolia.domain.model.entity.game.boost.GameBoostAvailableData
import id.co.obrolia.domain.model.request.game.boost.GameBoostAvailableFetchingRequest

interface GameBoostAvailableUseCase :
    ParamObservableUseCase<GameBoostAvailableFetchingRequest, GameBoostAvailableData>
