/*
 * Contract for booster storage: look up strings and parsed configs by key, and persist
 * acceleration error messages with a Boolean result.
 */
package app.booster

import id.co.obrolia.domain.model.entity.booster.acceleration.error_message.BoosterAccelerationErrorMessageData
import id.co.obrolia.domain.model.entity.booster.config.BoosterConfigData

interface BoosterDataSource {
    fun getBoosterString(key: String): String
    fun getBoosterConfig(key: String): BoosterConfigData

    fun saveBoosterErrorMessages(errorMessages: List<BoosterAccelerationErrorMessageData>): Boolean
}
