/*
 * Parameterless flow use case that supplies booster server configuration data.
 */
package app.booster2

import domain.usecase.UseCaseFlow
import id.co.obrolia.domain.model.entity.booster.config.BoosterServerConfigData

interface BoosterServerConfigProvider :
    UseCaseFlow<BoosterServerConfigData>
