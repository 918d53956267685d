/*
 * Declares booster settings access: a boolean call that takes a list of acceleration error
 * messages, and key lookups that may return null.
 */
package app.booster3

import id.co.obrolia.domain.model.entity.booster.acceleration.error_message.BoosterAccelerationErrorMessageData
import id.co.obrolia.domain.model.entity.booster.config.BoosterConfigData

interface BoosterConfigRepository {

    fun hasErrorMessages(errorMessages: List<BoosterAccelerationErrorMessageData>): Boolean

    fun getBoosterConfig(key: String): BoosterConfigData?

    fun getConfigString(key: String): String?
}
