/*
 * Implements the booster repository by forwarding each call unchanged to one injected local data
 * source, adding no caching or checks of its own.
 */
package app.booster3

import app.booster.BoosterDataSource
import id.co.obrolia.domain.model.entity.booster.acceleration.error_message.BoosterAccelerationErrorMessageData
import id.co.obrolia.domain.model.entity.booster.config.BoosterConfigData
import javax.inject.Inject

class BoosterConfigRepositoryImpl @Inject constructor(
    private val boosterLocalService: BoosterDataSource
) : BoosterConfigRepository {

    override fun hasErrorMessages(param: List<BoosterAccelerationErrorMessageData>): Boolean {
        // Forwards the list to the data source's save call and returns whatever boolean that save
        // reports.
        return boosterLocalService.saveBoosterErrorMessages(param)
    }

    override fun getBoosterConfig(key: String): BoosterConfigData? {
        return boosterLocalService.getBoosterConfig(key)
    }

    override fun getConfigString(key: String): String? {
        return boosterLocalService.getBoosterString(key)
    }
}
