/*
 * Use case contract turning an order-service initiating request into a Boolean result.
 */
package app.booster2

import app.result.ParamObservableUseCase
import id.co.obrolia.domain.model.request.booster.order_service.BoosterOrderServiceInitiatingRequest

interface BoosterOrderServiceInitiator : ParamObservableUseCase<BoosterOrderServiceInitiatingRequest, Boolean>
