/*
 * ObservableUseCase contract narrowed to BoosterAccelerationData results, adding no members.
 */
package app.booster2

import app.result.ObservableUseCase
import id.co.obrolia.domain.model.entity.booster.acceleration.BoosterAccelerationData

interface BoosterAccelerationUseCase : ObservableUseCase<BoosterAccelerationData>
