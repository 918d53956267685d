/*
 * ObservableUseCase contract narrowed to BoosterPingTestData results, adding no members.
 */
package app.booster2

import app.result.ObservableUseCase
import id.co.obrolia.domain.model.entity.booster.ping_test.BoosterPingTestData

interface BoosterPingTestUseCase : ObservableUseCase<BoosterPingTestData>
