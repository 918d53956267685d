/*
 * Synchronous use case that maps a String parameter to booster configuration data.
 */
package app.booster2

import app.result.ParamSyncUseCase
import id.co.obrolia.domain.model.entity.booster.config.BoosterConfigData

interface BoosterConfigFetcher : ParamSyncUseCase<String, BoosterConfigData>
