/*
 * Use case contract turning an acc-service initiating request into a Boolean result.
 */
package app.booster2

import app.result.ParamObservableUseCase
import id.co.obrolia.domain.model.request.booster.acc_service.BoosterAccServiceInitiatingRequest

interface BoosterAccServiceInitiator : ParamObservableUseCase<BoosterAccServiceInitiatingRequest, Boolean>
