/*
 * Use case contract that turns a game collection fetching request into a list of booster game
 * data.
 */
package app.booster2

import app.result.ParamObservableUseCase
import id.co.obrolia.domain.model.entity.booster.game.BoosterGameData
import id.co.obrolia.domain.model.request.booster.game.BoosterGameCollectionFetchingRequest

interface BoosterGameCollectionFetcher :
    ParamObservableUseCase<BoosterGameCollectionFetchingRequest, List<BoosterGameData>>
