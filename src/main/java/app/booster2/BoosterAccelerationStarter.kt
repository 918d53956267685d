/*
 * Use case contract that turns a start-acceleration request into a stream of acceleration data
 * results.
 */
package app.booster2

import app.result.ParamObservableUseCase
import id.co.obrolia.domain.model.entity.booster.acceleration.BoosterAccelerationData
import id.co.obrolia.domain.model.request.booster.acceleration.BoosterStartAccelerationRequest

interface BoosterAccelerationStarter :
    ParamObservableUseCase<BoosterStartAccelerationRequest, BoosterAccelerationData>
