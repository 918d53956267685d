/*
 * Declares the observable use case that streams the available game boosts.
 */
package app.game

import app.result.ObservableUseCase
import id.co.obrolia.domain.model.entity.game.boost.GameBoostAvailableData

interface GameBoostAvailableStream : ObservableUseCase<List<GameBoostAvailableData>>
